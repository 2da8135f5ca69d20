/*
 * Handles the main screen's third promoted-app button with an ACTION_VIEW intent for the URL of
 * appList entry 2. The list is read at click time, so a feed that loads after onCreate is used.
 */
package com.belvoza.birthday.frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenThirdAppClickListener implements View.OnClickListener {
	final MainActivity activity;

	OpenThirdAppClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (MainActivity.appList != null) {
			// Opens the entry at index 2. The size check skips taps while the list is missing or
			// too short.
			if (MainActivity.appList.size() >= 3) {
				activity
					.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse(MainActivity.appList.get(2).getAppUrl())));
			}
		}
	}
}
