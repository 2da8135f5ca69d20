/*
 * Opens the URL of the second entry in MainActivity.appList with an ACTION_VIEW intent, only when
 * the list holds at least two entries; otherwise the click is ignored.
 */
package com.belvoza.birthday.frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenSecondAppClickListener implements View.OnClickListener{
	
	final MainActivity activity;
	
	OpenSecondAppClickListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		if (MainActivity.appList != null && MainActivity.appList.size() >= 2) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.appList.get(1).getAppUrl())));
		}
	}
}
