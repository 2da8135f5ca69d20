/*
 * Fetches the feed over HttpURLConnection and reads it with a pull parser. Each app start tag adds
 * one AppItem with its name and url attributes. The new list replaces MainActivity.appList only
 * after the whole document has been read, and the connection is closed on every path.
 */
package com.belvoza.birthday.frames;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the feed of apps to promote, for example
 * {@code <apps><app name="Cake Frames" url="market://details?id=..."/></apps>}, and puts one
 * AppItem per app into MainActivity.appList.
 */
final class XmlDataParser {
	/** Where the feed is served; the argument of parseXmlData is added to its end. */
	static String feedAddress = "http://localhost:8000/apps.xml";

	/**
	 * Replaces MainActivity.appList with the apps of the feed at feedAddress + path. Throws when
	 * the feed cannot be fetched or read, and then the list stays as it was.
	 */
	void parseXmlData(String path) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(feedAddress + path).openConnection();
		try {
			// For an error status such as 404, getInputStream throws, so a missing feed never
			// reaches the parser.
			InputStream in = connection.getInputStream();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			List<AppItem> apps = new ArrayList<AppItem>();
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				// App elements count at any depth, and other elements are skipped.
				// getAttributeValue returns null for an attribute that is absent.
				if (event == XmlPullParser.START_TAG && parser.getName().equals("app")) {
					AppItem app = new AppItem();
					app.setAppName(parser.getAttributeValue(null, "name"));
					app.setAppUrl(parser.getAttributeValue(null, "url"));
					apps.add(app);
				}
			}
			// Reached only after END_DOCUMENT. A parse error throws first and leaves the old list
			// in place, and a feed with no app elements puts an empty list here.
			MainActivity.appList = apps;
		} finally {
			connection.disconnect();
		}
	}
}
