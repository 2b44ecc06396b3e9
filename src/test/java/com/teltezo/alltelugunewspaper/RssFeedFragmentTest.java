/*
 * Runs RssFeedFragment against a small HTTP server on the loopback address, so fetching, parsing,
 * the list and the error message are tested over a real connection; the fragment sits in a bare
 * FragmentActivity and the test waits for its worker to post the adapter.
 */
package com.teltezo.alltelugunewspaper;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.teltezo.alltelugunewspaper.ActivityClass.SmatNewsTabActivity;
import com.teltezo.alltelugunewspaper.ActivityClass.WebviewActivity;
import com.teltezo.alltelugunewspaper.Fragment.RssFeedFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RssFeedFragmentTest {
    /**
     * Two items, the first with a Telugu title to check non-ASCII text survives the UTF-8 round
     * trip; the channel's own title and link must not become rows.
     */
    private static final String FEED = "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>Telugu</title>"
            + "<link>http://feeds.example/</link>"
            + "<item><title>మొదటి వార్త</title><link>http://feeds.example/1</link></item>"
            + "<item><title>Second story</title><link>http://feeds.example/2</link></item>"
            + "</channel></rss>";
    private HttpServer server;
    private FragmentActivity host;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress; backlog 0 takes
        // the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only /feed.xml gets the feed; any other path gets plain text, and /missing.xml also
            // gets a 404 status.
            byte[] body = (path.equals("/feed.xml") ? FEED : "not a feed").getBytes(StandardCharsets.UTF_8);
            // The length is the byte count, not the character count, since the Telugu text takes
            // several bytes per character.
            exchange.sendResponseHeaders(path.equals("/missing.xml") ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private RssFeedFragment show(String path) throws Exception {
        // The fragment comes from the tab screen's own factory, so the URL reaches it the way that
        // screen passes it.
        RssFeedFragment fragment = SmatNewsTabActivity.newInstance(
                "http://127.0.0.1:" + server.getAddress().getPort() + path, 0);
        // commitNow attaches the fragment and runs onViewCreated, which starts the worker, before
        // returning.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Polls for up to 200 × 25 ms = 5 s: sleeping lets the worker read the feed, and idling
        // runs the adapter update it posted to the main looper.
        for (int i = 0; i < 200 && fragment.getListAdapter() == null; i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        return fragment;
    }

    @Test
    public void feedTitlesAreListedAndOpenTheirLinks() throws Exception {
        RssFeedFragment fragment = show("/feed.xml");
        assertEquals(2, fragment.getListAdapter().getCount());
        assertEquals("మొదటి వార్త", fragment.getListAdapter().getItem(0));
        assertEquals("Second story", fragment.getListAdapter().getItem(1));

        fragment.getListView().performItemClick(null, 1, 1);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://feeds.example/2", page.getStringExtra("url"));
        assertEquals("Second story", page.getStringExtra("news"));
    }

    @Test
    public void missingOrUnreadableFeedShowsAMessage() throws Exception {
        // A 404 makes the fetch fail and plain text served with 200 gives no items; both must end
        // in an empty list with the message visible.
        for (String path : new String[]{"/missing.xml", "/text.xml"}) {
            RssFeedFragment fragment = show(path);
            assertEquals(0, fragment.getListAdapter().getCount());
            TextView message = (TextView) fragment.getListView().getEmptyView();
            assertEquals(host.getString(R.string.feed_error), message.getText().toString());
            assertEquals(android.view.View.VISIBLE, message.getVisibility());
        }
    }
}
