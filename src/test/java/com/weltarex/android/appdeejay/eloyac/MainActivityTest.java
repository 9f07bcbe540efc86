/*
 * Drives the main activity under Robolectric through its menu and checks what each entry starts.
 * Each test gets a fresh activity, since JUnit builds a new instance of the class for every test
 * method and the field is set up there. A menu click is replayed through the activity's shadow,
 * and the intent it starts is read back with getNextStartedActivity.
 */
package com.weltarex.android.appdeejay.eloyac;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.weltarex.android.appdeejay.eloyac.webviews.Beatport;
import com.weltarex.android.g.webviews.GShowWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	@Test
	public void startShowsLayoutAndInflatesMenu()
	{
		// One child under the content root shows that onCreate set a layout.
		assertEquals(1, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
		// A PopupMenu with no anchor only serves to supply an empty Menu for onCreateOptionsMenu
		// to inflate into.
		Menu menu = new PopupMenu(activity, null).getMenu();
		assertTrue(activity.onCreateOptionsMenu(menu));
		for (int id : new int[] { R.id.item1, R.id.item2, R.id.item3, R.id.item3_1, R.id.item3_2, R.id.item4 })
			assertNotNull(menu.findItem(id));
		assertTrue(menu.findItem(R.id.item3).hasSubMenu());
	}

	@Test
	public void creditsShowAndOpenStudio()
	{
		shadowOf(activity).clickMenuItem(R.id.item4);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TextView text = (TextView) dialog.findViewById(R.id.tVPlanetDevices);
		assertEquals("App desarrollada por Sample Studio.", text.getText().toString());
		// Clicking the credits text both starts a view intent for the studio address and closes
		// the dialog, as the last three asserts check.
		text.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.sample-studio.example", intent.getDataString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void beatportLoadsInItsWebViewAndGoesBack()
	{
		shadowOf(activity).clickMenuItem(R.id.item1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Beatport.class.getName(), intent.getComponent().getClassName());
		// getNextStartedActivity only records the intent, so the intent is replayed into a
		// Beatport activity that Robolectric builds and sets up.
		Beatport beatport = Robolectric.buildActivity(Beatport.class, intent).setup().get();
		WebView webView = (WebView) beatport.findViewById(R.id.webViewBeatport);
		ShadowWebView shadow = shadowOf(webView);
		assertEquals(Att.URL_BEATPORT, shadow.getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertTrue(webView.getSettings().getBuiltInZoomControls());
		assertTrue(shadow.getWebViewClient() instanceof GShowWebView);
		// shouldOverrideUrlLoading returns true and the URL becomes the last one loaded, so the
		// client opens links in the same WebView instead of handing them to another app.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://link.example/"));
		assertEquals("http://link.example/", shadow.getLastLoadedUrl());
		beatport.findViewById(R.id.imageViewBack).performClick();
		assertTrue(beatport.isFinishing());
	}

	@Test
	public void contactMailsAndDials()
	{
		shadowOf(activity).clickMenuItem(R.id.item3_1);
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		// EXTRA_EMAIL holds a String array, so the single address is compared as a one-element
		// array.
		assertArrayEquals(new String[] { Att.EMAIL }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(Att.EMAIL_SUBJECT, mail.getStringExtra(Intent.EXTRA_SUBJECT));
		shadowOf(activity).clickMenuItem(R.id.item3_2);
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:600000000", dial.getDataString());
	}
}
