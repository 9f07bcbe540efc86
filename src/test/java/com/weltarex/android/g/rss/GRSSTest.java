/*
 * Runs GRSS end to end against a local HTTP server. The feed is downloaded, parsed by GXMLParser
 * and shown in the list of an RSSActivity opened from the main menu. The tests wait for the
 * loader's dialog to close, sleeping and idling the main looper between checks.
 */
package com.weltarex.android.g.rss;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.weltarex.android.appdeejay.eloyac.MainActivity;
import com.weltarex.android.appdeejay.eloyac.R;
import com.weltarex.android.appdeejay.eloyac.RSSActivity;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GRSSTest
{
	private static final String FEED = "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>c</title>"
			+ "<item><title>One</title><link>http://feed.example/1</link></item>"
			+ "<item><title>Two</title><link>http://feed.example/2</link></item></channel></rss>";

	private HttpServer server;
	private String url;
	private RSSActivity activity;
	private ListView listView;

	@Before
	public void setUp() throws Exception
	{
		// Port 0 lets the system choose a free port, which is read back below to build the base
		// URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Every path answers 200, but only /rss gets the feed and other paths get plain text,
			// so a failed load comes from parsing, not from the HTTP status.
			byte[] body = (exchange.getRequestURI().getPath().equals("/rss") ? FEED : "not a feed").getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort();
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// The activity is built from the intent that menu entry item2 starts, so setup also covers
		// that this entry leads to RSSActivity.
		shadowOf(main).clickMenuItem(R.id.item2);
		activity = Robolectric.buildActivity(RSSActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		listView = (ListView) activity.findViewById(R.id.listViewRSS);
	}

	@After
	public void tearDown()
	{
		server.stop(0);
	}

	/**
	 * Loads the feed at path into the activity's list and waits up to 200 rounds of 25 ms, about
	 * five seconds, for the latest dialog to close. Each round idles the main looper so that work
	 * posted to it runs. The dialog is returned so the caller can check that it closed.
	 */
	private Dialog load(String path) throws InterruptedException
	{
		new GRSS(activity, url + path, listView).loadData();
		Dialog dialog = ShadowDialog.getLatestDialog();
		for (int i = 0; i < 200 && dialog.isShowing(); i++)
		{
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return dialog;
	}

	private String text(int position, int id)
	{
		// Builds the row view from the adapter directly, so no layout pass of the ListView is
		// needed.
		View row = listView.getAdapter().getView(position, null, listView);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void feedListsTitlesAndRowOpensLink() throws Exception
	{
		assertFalse(load("/rss").isShowing());
		assertEquals(2, listView.getAdapter().getCount());
		assertEquals("One", text(0, android.R.id.text1));
		assertEquals("Two", text(1, android.R.id.text1));
		// Rows filled by loadData leave the second line empty, while setData puts the link there,
		// as setDataShowsTitleAndLink checks.
		assertEquals("", text(1, android.R.id.text2));
		// The click reaches RSSActivity's listener, which reads the link at position 1 from the
		// static GRSS.data.
		listView.performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://feed.example/2", intent.getDataString());
	}

	@Test
	public void failedFeedKeepsListAndDismissesDialog() throws Exception
	{
		// Plain text is not XML, so parse returns null instead of throwing.
		assertNull(new GXMLParser(url + "/other").parse(GRSS.DATA_TITLE, GRSS.DATA_LINK));
		load("/rss");
		assertFalse(load("/other").isShowing());
		// The failed load leaves the two rows from the earlier /rss load in place.
		assertEquals(2, listView.getAdapter().getCount());
	}

	@Test
	public void setDataShowsTitleAndLink()
	{
		HashMap<String, String> item = new HashMap<String, String>();
		item.put(GRSS.DATA_TITLE, "One");
		item.put(GRSS.DATA_LINK, "http://feed.example/1");
		LinkedList<HashMap<String, String>> data = new LinkedList<HashMap<String, String>>();
		data.add(item);
		new GRSS(activity, url, listView).setData(data);
		assertEquals("One", text(0, android.R.id.text1));
		assertEquals("http://feed.example/1", text(0, android.R.id.text2));
	}
}
