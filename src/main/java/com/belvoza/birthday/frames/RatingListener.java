/*
 * Handles a click by asking the system to view a market URI built from the hosting activity's
 * package name.
 */
package com.belvoza.birthday.frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's page in the store.
 */
final class RatingListener implements View.OnClickListener {
	final ViewPhoto activity;

	RatingListener(ViewPhoto activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
