package com.weltarex.android.appdeejay.eloyac.webviews;

import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebView;

import com.weltarex.android.appdeejay.eloyac.Att;
import com.weltarex.android.appdeejay.eloyac.MainActivity;
import com.weltarex.android.appdeejay.eloyac.R;
import com.weltarex.android.g.webviews.GShowWebView;

/**
 *
 *  Clase para trabajar con el webview de Beatport.
 *
 */
public class Beatport extends MainActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The parent onCreate first loads activity_main and builds the credits dialog. The next
		// line then replaces the content view, while the menu handling and back() stay inherited.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beatport);

		WebView webView = findViewById(R.id.webViewBeatport);
		GShowWebView.openWebView(webView, Att.URL_BEATPORT, 0);
	}

	/**
	 * Same as the inherited version.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
}
