/*
 * Sets up an Android WebView with JavaScript and built-in zoom, and keeps every link the user
 * follows inside that same view.
 */
package com.weltarex.android.g.webviews;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class GShowWebView extends WebViewClient {
	
	public static void openWebView(WebView wv, String url, int init_scale){
		WebSettings webSettings = wv.getSettings();
		webSettings.setJavaScriptEnabled(true);
		wv.loadUrl(url);
		wv.setWebViewClient(new GShowWebView());
		wv.setInitialScale(init_scale);
		wv.getSettings().setBuiltInZoomControls(true);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true tells WebView this client has handled the navigation, which the loadUrl
		// call above does in place.
		return true;
	}

}
