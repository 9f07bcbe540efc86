/*
 * Main screen: onCreate builds a credits dialog once, and menu picks route to a Beatport WebView
 * screen, an RSS screen, an email composer, the phone dialer or that dialog. Email and dial
 * Intents come from G_A helpers fed with Att constants.
 */
package com.weltarex.android.appdeejay.eloyac;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.weltarex.android.appdeejay.eloyac.webviews.Beatport;
import com.weltarex.android.g.G_A;
import com.weltarex.android.g.dialogs.GDialog;

/**
 * 
 * MainActivity. Como viene siendo lo habitual.
 *
 */
public class MainActivity extends Activity
{
	/**
	 * Created in onCreate and reused by every item4 selection, so repeated taps show the same
	 * dialog instead of building new ones.
	 */
	private GDialog gDialogPlanetDevices;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		//Creamos el dialog de créditos
		Dialog dialog = new Dialog(this, R.style.PauseDialog);
		String title = "Sample Studio";
		String text = "App desarrollada por Sample Studio.";
		String url = "http://www.sample-studio.example";
		int layoutResID = R.layout.dialog_planet_devices;
		int id = R.id.tVPlanetDevices;
		// GDialog sets the title and layout and attaches the click handler immediately, so the
		// layout must contain the tVPlanetDevices view or the constructor's lookup returns null.
		gDialogPlanetDevices = new GDialog(this, dialog, title, text, url,
				layoutResID, id);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		// Only the listed ids act; any other id, such as the item3 parent, falls through.
		switch (id)
		{
			case R.id.item1:
			{
				beatport();
				break;
			}
			case R.id.item2:
			{
				rss();
				break;
			}
			case R.id.item3_1:
			{
				email();
				break;
			}
			case R.id.item3_2:
			{
				phone();
				break;
			}
			case R.id.item4:
			{
				gDialogPlanetDevices.show();
				break;
			}
		}
		// Returns true for every item, matched or not, so the menu event counts as handled.
		return true;
	}
	
	/**
	 * Acceso a Beatport
	 */
	private void beatport()
	{
		Intent intent = new Intent(MainActivity.this, Beatport.class);
		startActivity(intent);
	}
	
	/**
	 * Actividad RSS
	 */
	private void rss()
	{
		Intent intent = new Intent(MainActivity.this, RSSActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Correo electrónico
	 */
	private void email()
	{
		// sendEmail leaves the context and name unused and sends an empty body; the message/rfc822
		// type limits the chooser to mail apps.
		Intent intent = G_A.sendEmail(getApplicationContext(),
				Att.EMAIL, Att.EMAIL_SUBJECT, Att.APP_NAME);
		startActivity(intent);
	}
	
	/**
	 * Llamada telefónica
	 */
	private void phone()
	{
		Intent intent = G_A.phone(getApplicationContext(), Att.PHONE);
		startActivity(intent);
	}
	
	/**
	 * Atrás
	 * @param v
	 */
	public void back(View v)
	{
		// Ends this screen; the View parameter gives it the signature a layout click handler
		// needs.
		finish();
	}
}
