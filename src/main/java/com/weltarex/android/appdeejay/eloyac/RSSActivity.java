package com.weltarex.android.appdeejay.eloyac;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.weltarex.android.g.rss.GRSS;

/**
 *
 *  Clase para trabajar con el feed RSS.
 *
 */
public class RSSActivity extends MainActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rss);

		ListView listView = findViewById(R.id.listViewRSS);
		GRSS gRSS = new GRSS(this, Att.URL_FEED_RSS, listView);
		gRSS.loadData();

		// Each row opens the link of the item loaded at its position.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				String link = GRSS.data.get(position).get(GRSS.DATA_LINK);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
			}
		});
	}
}
