/*
 * Launches CameraActivity on click, after storing "camerastate" in the static
 * MainActivity.imageSource field, which stays set after this listener returns.
 */
package com.belvoza.birthday.frames;

import android.content.Intent;
import android.view.View;

final class CameraClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	CameraClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		MainActivity.imageSource = "camerastate";
		Intent i = new Intent(activity, CameraActivity.class);
		activity.startActivity(i);
	}
}
