/*
 * Holds the app's constants: the display name, the contact address, subject and phone number used
 * for mail and dialing, a splash delay, and the web addresses of the artist's profiles, store
 * listing and feed.
 */
package com.weltarex.android.appdeejay.eloyac;

/**
 * 
 * Información de la app
 *
 */
public class Att
{
	public static final String APP_NAME = "Sample Artist";
	/**
	 * MainActivity.email passes this and EMAIL_SUBJECT to G_A.sendEmail, which wraps the address
	 * in a one-element recipient array.
	 */
	public static final String EMAIL = "artist@mail.example";
	public static final String EMAIL_SUBJECT = "CONTRATACIÓN DE SAMPLE ARTIST";
	/**
	 * G_A.phone trims this and prefixes tel: to build a dial Intent.
	 */
	public static final String PHONE = "600000000";
	public static final long SPLASH_TIME = 500;

	public static final String URL_FACEBOOK_PROFILE = "https://www.facebook.com/sample.artist";
	public static final String URL_FACEBOOK_PAGE = "https://www.facebook.com/pages/Sample-Artist/000000000000000?fref=ts";
	public static final String URL_SOUNDCLOUD = "http://soundcloud.com/sample-artist";
	public static final String URL_MIXCLOUD = "http://www.mixcloud.com/SampleArtist/";
	public static final String URL_TWITTER = "https://twitter.com/SampleArtist";
	/**
	 * Opened by the Beatport screen's WebView.
	 */
	public static final String URL_BEATPORT = "http://m.beatport.com/catalog/tracks?facets[]=performerName%3ASample+Artist#showForm=false";
	public static final String URL_FEED_RSS = "https://www.facebook.com/feeds/notifications.php?id=000000000&viewer=000000000&key=YOUR_FEED_KEY&format=rss20";

	public static final String URL_YOUTUBE = "http://www.youtube.com/channel/SAMPLE_CHANNEL_ID";
}
