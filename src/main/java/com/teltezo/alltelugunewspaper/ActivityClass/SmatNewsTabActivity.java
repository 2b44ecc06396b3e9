/*
 * Reads a "newsName" string extra, shows it as the action bar title, and fills a ViewPager with
 * one page per section of the matching news source. Most sources get WebViewFragments built by
 * newInstance1 from fixed URLs, while "OneIndia Telugu" gets RssFeedFragments built by newInstance
 * from feed URLs and tab indexes. Each fragment is added to a SmartNewsViewPagerAdapter with its
 * Telugu tab title, in call order. The adapter is set on the pager, and the pager is then handed
 * to the TabsFragment found in the layout. onCreate has to set the content view and newsName
 * before setupViewPager runs.
 */
package com.teltezo.alltelugunewspaper.ActivityClass;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.teltezo.alltelugunewspaper.AdapterClass.SmartNewsViewPagerAdapter;
import com.teltezo.alltelugunewspaper.Fragment.RssFeedFragment;
import com.teltezo.alltelugunewspaper.Fragment.TabsFragment;
import com.teltezo.alltelugunewspaper.Fragment.WebViewFragment;
import com.teltezo.alltelugunewspaper.R;

/**
 * Screen that lists one news source's sections as swipeable pages under a tab strip.
 */
public class SmatNewsTabActivity extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Static, so it is shared by every instance of this activity. Each newInstance1 call
     * overwrites it, so after setupViewPager it holds the fragment for the last web tab added.
     */
    static WebViewFragment webViewFragment;
    /**
     * The trimmed "newsName" extra. It picks the branch in setupViewPager and is also the visible
     * title.
     */
    String newsName;
    LinearLayout linearLayout = null;

    /**
     * Looks up both views by id. onCreate looks up the pager on its own and reads the tabs id as a
     * fragment instead.
     */
    private void bindId() {
        tabLayout = findViewById(R.id.tabs);

        viewPager = findViewById(R.id.viewpager);

    }

    /**
     * Builds an RSS page. The feed link and the tab index are put into the fragment's arguments
     * rather than a constructor, because arguments are kept when the framework recreates the
     * fragment.
     */
    public static RssFeedFragment newInstance(String link, int position) {

        RssFeedFragment fragment = new RssFeedFragment();
        // Supply index input as an argument.
        Bundle args = new Bundle();
        args.putString("link", link);
        // For "OneIndia Telugu" the caller passes 0 to 7 in call order, so each feed's position
        // equals its tab index.
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Builds a web page for one URL and also keeps it in the static field before returning it.
     */
    public static WebViewFragment newInstance1(String url) {

        webViewFragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        webViewFragment.setArguments(args);
        return webViewFragment;

    }

    private void setupViewPager(ViewPager pager) {

        // A fresh adapter is made on every call. The first addFragment call becomes the first tab,
        // the second call the second tab, and so on.
        SmartNewsViewPagerAdapter adapter = new SmartNewsViewPagerAdapter(getSupportFragmentManager(), this);

        // Names are matched ignoring case, so the trimmed extra must equal one of these strings
        // apart from letter case. Any other name makes no addFragment call at all.
        if (newsName.equalsIgnoreCase("andhrajyothy")) {

            // This branch makes 17 tabs. The other branches make 11 (eenadu), 8 (OneIndia Telugu),
            // 9 (greatandhara), 8 (andhrabhoomi) and 12 (webdunia).
            adapter.addFragment(newInstance1("http://www.andhrajyothy.com/pages/andhrapradesh"), "ఆంధ్రప్రదేశ్");
            adapter.addFragment(newInstance1("http://www.andhrajyothy.com/pages/telangana"), "తెలంగాణ");
            adapter.addFragment(newInstance1("http://www.andhrajyothy.com/pages/national"), "జాతీయం");
            adapter.addFragment(newInstance1("http://www.andhrajyothy.com/pages/sports"), "క్రీడాజ్యోతి");
            adapter.addFragment(newInstance1("http://www.andhrajyothy.com/pages/chitrajyothy"), "చిత్రజ్యోతే");
            adapter.addFragment(newInstance1("http://www.andhrajyothy.com/pages/navya"), "నవ్య");
            adapter.addFragment(newInstance1("http://www.andhrajyothy.com/pages/editorial"), "సంపాదకీయ");
            adapter.addFragment(newInstance1("http://www.andhrajyothy.com/pages/business"), "వ్యాపార");
            adapter.addFragment(newInstance1("http://nri.andhrajyothy.com/"), "పర్యటన");
            adapter.addFragment(newInstance1("http://www.andhrajyothy.com/pages/photogallery"), "ఫోటోలు");
            adapter.addFragment(newInstance1("http://www.andhrajyothy.com/pages/horoscope"), "రాశిఫలాలు");
            adapter.addFragment(newInstance1("http://www.andhrajyothy.com/pages/videogallery"), "వీడియోలను");
            adapter.addFragment(newInstance1("http://www.andhrajyothy.com/pages/cooking"), "వంటకాలు");
            adapter.addFragment(newInstance1("http://www.andhrajyothy.com/pages/openheart"), "ఒపెంహీమేర్ట్");
            adapter.addFragment(newInstance1("http://edu.andhrajyothy.com/"), "ఎడ్యుకేషన్");
            adapter.addFragment(newInstance1("http://lit.andhrajyothy.com/"), "సాహిత్యం");
            adapter.addFragment(newInstance1("http://health.andhrajyothy.com/"), "ఆరోగ్య");


        } else if (newsName.equalsIgnoreCase("eenadu")) {
            adapter.addFragment(newInstance1("http://www.eenadu.net/andhra-pradesh-news.aspx"), "ఆంధ్రప్రదేశ్");
            adapter.addFragment(newInstance1("http://www.eenadu.net/telangana-news.aspx"), "తెలంగాణ");
            adapter.addFragment(newInstance1("http://www.eenadu.net/national-international/national-international-news.aspx"), "జాతీయ - అంతర్జాతీయ");
            adapter.addFragment(newInstance1("http://www.eenadu.net/crime-news/crime-news.aspx"), "క్రైమ్");
            adapter.addFragment(newInstance1("http://www.eenadu.net/business/business-news.aspx"), "బిజినెస్");
            adapter.addFragment(newInstance1("http://www.eenadu.net/sports/sports.aspx"), "క్రీడలు");
            adapter.addFragment(newInstance1("http://www.eenadu.net/movies/latest-movie-news.aspx"), "సినిమా");
            adapter.addFragment(newInstance1("http://www.eenadu.net/vasundhara/vasundhara.aspx"), "వసుంధర");
            adapter.addFragment(newInstance1("http://gallery.eenadu.net/photos.aspx"), "ఫోటోలు");
            adapter.addFragment(newInstance1("http://www.eenadu.net/videos/videos.aspx"), "వీడియోస్");
            adapter.addFragment(newInstance1("http://www.eenadu.net/nri/nri.aspx#"), "వార్తలు");

        } else if (newsName.equalsIgnoreCase("OneIndia Telugu")) {
            // Only this source uses RSS fragments, so only here does each page carry an index as
            // well as a link.
            adapter.addFragment(newInstance("https://telugu.oneindia.com/rss/telugu-fb.xml", 0), "హోమ్");
            adapter.addFragment(newInstance("https://telugu.oneindia.com/rss/telugu-feature-fb.xml", 1), "వార్తలు");
            adapter.addFragment(newInstance("https://telugu.oneindia.com/rss/telugu-grapevine-fb.xml", 2), "తెలుగు గ్రేప్విన్");
            adapter.addFragment(newInstance("https://telugu.oneindia.com/rss/telugu-jyotishyam-fb.xml", 3), "తెలుగు జ్యోతిష్యం");
            adapter.addFragment(newInstance("https://telugu.oneindia.com/rss/telugu-news-fb.xml", 4), "తెలుగు వార్తలు");
            adapter.addFragment(newInstance("https://telugu.oneindia.com/rss/telugu-nri-fb.xml", 5), "తెలుగు-ఎన్నారె\u0c56");
            adapter.addFragment(newInstance("https://telugu.oneindia.com/rss/telugu-sports-fb.xml", 6), "క్రీడలు");
            adapter.addFragment(newInstance("https://telugu.oneindia.com/rss/telugu-talk-of-the-day-fb.xml", 7), "తెలుగు రోజువారీ");

        } else if (newsName.equalsIgnoreCase("greatandhara")) {
            adapter.addFragment(newInstance1("https://telugu.greatandhra.com/index.php"), "హోమ్");
            adapter.addFragment(newInstance1("https://telugu.greatandhra.com/catviews.php?cat=16"), "రాజకీయాలు");
            adapter.addFragment(newInstance1("https://telugu.greatandhra.com/movies.php"), "సినిమా");
            adapter.addFragment(newInstance1("https://telugu.greatandhra.com/reviews.php"), "సినిమారివ్యూ");
            adapter.addFragment(newInstance1("https://telugu.greatandhra.com/mbs.php"), "ఎంబీయస్");
            adapter.addFragment(newInstance1("https://telugu.greatandhra.com/interviews.php"), "ఇంటర్వ్యూ");
            adapter.addFragment(newInstance1("http://epaper.greatandhra.com/"), "ఏ-పేపర్");
            adapter.addFragment(newInstance1("http://www.janmakundali.com/weeklyhoroscope.php?cat_id="), "వారఫలాలు");
            adapter.addFragment(newInstance1("http://www.janmakundali.com/panchangam/c/0/0"), "పంచాంగం");

        } else if (newsName.equalsIgnoreCase("andhrabhoomi")) {
            adapter.addFragment(newInstance1("http://www.andhrabhoomi.net/"), "హోమ్");
            adapter.addFragment(newInstance1("http://www.andhrabhoomi.net/nation"), "జాతీయ");
            adapter.addFragment(newInstance1("http://www.andhrabhoomi.net/category/135"), "అంతర్జాతీయ");
            adapter.addFragment(newInstance1("http://www.andhrabhoomi.net/andhrapradesh"), "AP - ఆంధ్రప్రదేశ్");
            adapter.addFragment(newInstance1("http://www.andhrabhoomi.net/telangana"), "Spicy - తెలంగాణ");
            adapter.addFragment(newInstance1("http://www.andhrabhoomi.net/crime-legal"), "క్రైమ్ / లీగల్");
            adapter.addFragment(newInstance1("http://www.andhrabhoomi.net/sports"), "క్రిందభూమి");
            adapter.addFragment(newInstance1("http://www.andhrabhoomi.net/business"), "వ్యాపార");

        } else if (newsName.equalsIgnoreCase("webdunia")) {
            adapter.addFragment(newInstance1("http://telugu.webdunia.com/news-in-telugu"), "వార్తలు");
            adapter.addFragment(newInstance1("http://telugu.webdunia.com/panchang-telugu"), "పంచాంగం");
            adapter.addFragment(newInstance1("http://telugu.webdunia.com/telugu-cinema"), "తెలుగు సినిమా");
            adapter.addFragment(newInstance1("http://telugu.webdunia.com/health"), "ఆరోగ్య");
            adapter.addFragment(newInstance1("http://telugu.webdunia.com/cricket-news-update"), "క్రికెట్");
            adapter.addFragment(newInstance1("http://telugu.webdunia.com/astrology-telugu"), "జ్యోతిషశాస్త్రం");
            adapter.addFragment(newInstance1("http://telugu.webdunia.com/romance-talk#204"), "శృంగారం");
            adapter.addFragment(newInstance1("http://telugu.webdunia.com/religion-news"), "ఆధ్యాత్మికం");
            adapter.addFragment(newInstance1("http://telugu.webdunia.com/yoga"), "యోగా");
            adapter.addFragment(newInstance1("http://telugu.webdunia.com/funny-humour"), "హాస్యం");
            adapter.addFragment(newInstance1("http://astrology.webdunia.com/telugu/predictions/Predictions.aspx?rashiId=1&rashiMode=1"), "దినఫలాలు");
            adapter.addFragment(newInstance1("http://telugu.webdunia.com/photo-gallery/list"), "ఫోటోలు");
        }
        // The adapter is set even when no branch matched, in which case nothing was added to it.
        pager.setAdapter(adapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the framework can restore fragments before this activity
        // adds its own state.
        super.onCreate(savedInstanceState);
        // Inflating the layout here is what lets the fragment lookup and findViewById below find
        // their targets.
        setContentView(R.layout.activity_smat_news_tab);


        // getExtras() is null when the intent carries no extras, and then this line throws. The
        // launching intent must put a "newsName" string; it is trimmed, as "greatandhara " comes
        // with a trailing space.
        newsName = getIntent().getExtras().getString("newsName").trim();

        // Relies on the activity's theme providing an action bar; getSupportActionBar returns null
        // otherwise and this call would throw.
        getSupportActionBar().setTitle(newsName);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The fragment is fetched by the tabs id from the inflated layout. If it is absent the
        // lookup gives null and setViewPager below throws; if it is another type the cast throws.
        TabsFragment tabsFragment = (TabsFragment) getSupportFragmentManager().findFragmentById(R.id.tabs);
        // The pager has to be found before setupViewPager, which dereferences it to set the
        // adapter.
        viewPager = findViewById(R.id.viewpager);


        // The adapter goes on first, so the pager already holds every page of the chosen source
        // when the TabsFragment receives it.
        setupViewPager(viewPager);
        tabsFragment.setViewPager(viewPager);
    }
}
