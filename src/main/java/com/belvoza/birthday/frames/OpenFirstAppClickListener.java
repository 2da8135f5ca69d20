/*
 * Opens the URL of the first entry in the static MainActivity.appList with an ACTION_VIEW intent;
 * a null or empty list makes the click do nothing.
 */
package com.belvoza.birthday.frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenFirstAppClickListener implements View.OnClickListener{
	
	final MainActivity activity;
	
	OpenFirstAppClickListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		if (MainActivity.appList != null && MainActivity.appList.size() > 0) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.appList.get(0).getAppUrl())));
		}
	}
}
