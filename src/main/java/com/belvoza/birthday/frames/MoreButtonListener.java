/*
 * Handles a click on ViewPhoto by sending an ACTION_VIEW intent for the URL in the more_apps_url
 * string resource. The system chooses which app opens that URL.
 */
package com.belvoza.birthday.frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store's page of the maker's other apps.
 */
final class MoreButtonListener implements View.OnClickListener {
	final ViewPhoto activity;

	MoreButtonListener(ViewPhoto activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(activity.getString(R.string.more_apps_url))));
	}
}
