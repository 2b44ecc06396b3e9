/*
 * Fetches and parses the feed on a worker thread, then posts the finished lists to the main
 * thread, which makes them both the adapter's data and the fields onListItemClick reads by row
 * position.
 */
package com.teltezo.alltelugunewspaper.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.teltezo.alltelugunewspaper.ActivityClass.WebviewActivity;
import com.teltezo.alltelugunewspaper.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the item titles of the RSS feed at the "link" argument, in the feed's order; tapping one
 * opens its link in WebviewActivity. A feed that can't be fetched or read leaves the list empty,
 * which shows a short message.
 */
public class RssFeedFragment extends ListFragment {
    /**
     * Null until the posted results arrive; titles.get(i) and links.get(i) describe the same item.
     */
    private List<String> titles;
    private List<String> links;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before loading, so an empty adapter left by a failed read shows this message rather
        // than a blank list.
        setEmptyText(getString(R.string.feed_error));
        final String link = getArguments().getString("link");
        // Network access isn't allowed on the main thread, so fetching and parsing run here.
        new Thread() {
            public void run() {
                final List<String> readTitles = new ArrayList<String>();
                final List<String> readLinks = new ArrayList<String>();
                try {
                    readFeed(link, readTitles, readLinks);
                } catch (IOException | XmlPullParserException e) {
                    Log.w("RssFeedFragment", "feed " + link + " could not be read", e);
                    // A read failing midway may already have added items; clearing both leaves
                    // none, so the message shows instead of a partial feed.
                    readTitles.clear();
                    readLinks.clear();
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have been removed while loading; this skips the update,
                        // as getContext could then be null.
                        if (isAdded()) {
                            titles = readTitles;
                            links = readLinks;
                            setListAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, titles));
                        }
                    }
                });
            }
        }.start();
    }

    private static void readFeed(String link, List<String> titles, List<String> links)
            throws IOException, XmlPullParserException {
        InputStream in = new URL(link).openStream();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            boolean inItem = false;
            String title = null;
            String itemLink = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Names are only compared for start and end tags, so TEXT events, whose name is
                // null, never reach equals.
                String name = parser.getName();
                if (event == XmlPullParser.START_TAG && name.equals("item")) {
                    inItem = true;
                    title = null;
                    itemLink = null;
                } else if (event == XmlPullParser.START_TAG && inItem && name.equals("title")) {
                    // nextText stops on the closing title tag, which the loop's next() then steps
                    // past.
                    title = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && inItem && name.equals("link")) {
                    itemLink = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && name.equals("item")) {
                    // An item with no title or link still adds to both lists, as null, so they
                    // stay the same length.
                    inItem = false;
                    titles.add(title);
                    links.add(itemLink);
                }
            }
        } finally {
            in.close();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        startActivity(new Intent(getContext(), WebviewActivity.class)
                .putExtra("url", links.get(position)).putExtra("news", titles.get(position)));
    }
}
