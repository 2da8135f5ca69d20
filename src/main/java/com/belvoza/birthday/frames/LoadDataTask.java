/*
 * Runs XmlDataParser.parseXmlData off the main thread. The task returns true exactly when that
 * call throws nothing; no onPostExecute is defined here to act on the result.
 */
package com.belvoza.birthday.frames;

import android.os.AsyncTask;

final class LoadDataTask extends AsyncTask<String, Void, Boolean> {
	final MainActivity activity;

	LoadDataTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Boolean doInBackground(String... params) {
		boolean isLoaded = false;
		try {
            XmlDataParser xmlProcessor = new XmlDataParser();
            xmlProcessor.parseXmlData("");
            isLoaded = true;
        } catch (Exception e) {
            isLoaded = false;
        }

        return isLoaded;
	}
}
