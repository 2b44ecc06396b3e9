/*
 * Follows taps from the home list into the screen each paper opens, a single WebView or a set of
 * section tabs, and checks titles, tab counts, first loaded URLs and the up-navigation target.
 */
package com.teltezo.alltelugunewspaper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.teltezo.alltelugunewspaper.ActivityClass.MainActivity;
import com.teltezo.alltelugunewspaper.ActivityClass.SmatNewsTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static com.teltezo.alltelugunewspaper.MainActivityTest.rows;
import static com.teltezo.alltelugunewspaper.MainActivityTest.start;
import static com.teltezo.alltelugunewspaper.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmatNewsTabActivityTest {
    /** Taps the paper on the home screen and starts the page that the tap asks for. */
    static AppCompatActivity open(String paper) throws Exception {
        MainActivity main = start("1");
        // indexOf needs the row's exact text; the tap's intent decides which activity class is
        // built next.
        Intent intent = tap(main, rows(main).indexOf(paper));
        AppCompatActivity page = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(AppCompatActivity.class), intent).setup().get();
        // Idling runs work posted during setup before the screen is inspected.
        shadowOf(getMainLooper()).idle();
        return page;
    }

    static int tabCount(Activity page) {
        return ((TabLayout) page.findViewById(R.id.tabs)).getTabCount();
    }

    @Test
    public void webOnlyPaperOpensItsSiteInAWebView() throws Exception {
        AppCompatActivity page = open("Sakshi");
        assertEquals("Sakshi", page.getSupportActionBar().getTitle());
        // Robolectric's WebView records the last URL loaded instead of fetching it.
        assertEquals("https://www.sakshi.com/", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void eenaduShowsItsSectionsAsTabs() throws Exception {
        AppCompatActivity page = open("eenadu");
        assertEquals("eenadu", page.getSupportActionBar().getTitle());
        TabLayout tabs = page.findViewById(R.id.tabs);
        // Eleven sections, one tab each, titled from the pager adapter.
        assertEquals(11, tabs.getTabCount());
        assertEquals("ఆంధ్రప్రదేశ్", tabs.getTabAt(0).getText());
        // The pager's first child is the first tab's page, a WebView because WebViewFragment
        // returns the WebView as its view.
        WebView first = (WebView) ((ViewPager) page.findViewById(R.id.viewpager)).getChildAt(0);
        assertEquals("http://www.eenadu.net/andhra-pradesh-news.aspx", shadowOf(first).getLastLoadedUrl());
    }

    @Test
    public void greatandharaAndOneIndiaShowTheirTabs() throws Exception {
        assertEquals(9, tabCount(open("greatandhara ")));
        // Each paper with sections has its own tab count.
        assertEquals(8, tabCount(open("OneIndia Telugu")));
    }

    @Test
    public void upArrowLeadsBackToTheRunningHomeScreen() throws Exception {
        AppCompatActivity page = open("eenadu");
        // Up resolves to MainActivity, the parent activity set for this screen.
        Intent up = page.getSupportParentActivityIntent();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        // Robolectric doesn't carry out navigateUpTo; on a phone singleTop hands the intent to the
        // running MainActivity, which a new one without "dir" would not survive.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, page.getPackageManager().getActivityInfo(up.getComponent(), 0).launchMode);
    }
}
