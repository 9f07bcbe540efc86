/*
 * Wraps a Dialog showing one text view: the constructor sets the title and layout, fills the text
 * and makes a tap open the url in a viewer activity and then cancel the dialog. All setup is done
 * at construction, so show can be called many times.
 */
package com.weltarex.android.g.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * 
 * Clase para generar diálogos en la app.
 *
 */
public class GDialog
{
	private Context context;
	private Dialog dialog;
	private String title;
	private String text;
	private String url;
	private int layoutResID;
	private int textViewID;

	public GDialog(Context context, final Dialog dialog, String title,
			String text, final String url, int layoutResID, int textViewID)
	{
		this.context = context;
		this.dialog = dialog;
		this.title = title;
		this.text = text;
		this.url = url;
		this.layoutResID = layoutResID;
		this.textViewID = textViewID;

		dialog.setTitle(title);
		dialog.setContentView(layoutResID);

		TextView textView = dialog.findViewById(textViewID);
		
		// The listener uses the captured constructor parameters rather than the fields, which is
		// why dialog and url are declared final.
		textView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent browserAction = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				v.getContext().startActivity(browserAction);
				dialog.cancel();
			}
		});

		textView.setText(text);
	}

	public void show()
	{
		dialog.show();
	}
}
