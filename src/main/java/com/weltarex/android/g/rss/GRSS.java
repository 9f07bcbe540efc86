/*
 * Loads an RSS feed into a ListView. loadData shows a blocking progress dialog and parses the url
 * with GXMLParser on a background thread. The result goes as a Message to progressHandler on the
 * creating thread, which stores it in the static data list, binds titles only and dismisses the
 * dialog. setData is an alternative binding showing title and link on two lines.
 */
package com.weltarex.android.g.rss;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 
 * Clase para trabajar con los feeds RSS.
 *
 */
public class GRSS
{
	private Context context;
	private String url;
	private ListView lv;
	private ProgressDialog progressDialog;
	/**
	 * Static, so the last loaded list is shared by all instances; it is only replaced when parsing
	 * returns non-null.
	 */
	public static LinkedList<HashMap<String, String>> data;

	/**
	 * Map keys for each parsed item, passed to the parser and to the adapters' from arrays, so
	 * both sides must agree.
	 */
	public static final String DATA_TITLE = "T";
	public static final String DATA_LINK = "L";

	public GRSS(Context context, String url, ListView lv)
	{
		this.context = context;
		this.url = url;
		this.lv = lv;
	}

	public void setData(LinkedList<HashMap<String, String>> data)
	{
		// DATA_TITLE fills text1 and DATA_LINK fills text2 of the platform two-line row.
		SimpleAdapter sAdapter = new SimpleAdapter(
				context,
				data, 
				android.R.layout.two_line_list_item,
				new String[] { DATA_TITLE, DATA_LINK }, 
				new int[] { android.R.id.text1, android.R.id.text2 });
		
		lv.setAdapter(sAdapter);
	}

	public void setTitle(LinkedList<HashMap<String, String>> data)
	{
		SimpleAdapter sAdapter = new SimpleAdapter(
				context, 
				data,
				android.R.layout.two_line_list_item, 
				new String[] { DATA_TITLE },
				new int[] { android.R.id.text1 });
		
		lv.setAdapter(sAdapter);
	}

	public void loadData()
	{
		progressDialog = ProgressDialog.show(
				context,
				"", 
				"Por favor espere mientras se cargan los datos...",
				true);
		
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				GXMLParser parser = new GXMLParser(url);
				// obtainMessage targets progressHandler, so sendMessage hands the list back to the
				// Handler's thread, where touching the ListView is allowed.
				Message msg = progressHandler.obtainMessage();
				msg.obj = parser.parse(DATA_TITLE, DATA_LINK);
				progressHandler.sendMessage(msg);
			};
		}).start();
	}

	private final Handler progressHandler = new Handler()
	{
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg)
		{
			// A null parse result leaves the list and data unchanged, but the dialog is still
			// dismissed.
			if (msg.obj != null)
			{
				data = (LinkedList<HashMap<String, String>>) msg.obj;
				setTitle(data);
			}
			progressDialog.dismiss();
		};
	};
}
