/*
 * Handles the main screen's fourth promoted-app button with an ACTION_VIEW intent for the URL of
 * appList entry 3. The list is read at click time, so a feed that loads after onCreate is used.
 */
package com.belvoza.birthday.frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenFourthAppClickListener implements View.OnClickListener {
	final MainActivity activity;

	OpenFourthAppClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (MainActivity.appList != null) {
			// Opens the entry at index 3. The size check skips taps while the list is missing or
			// too short.
			if (MainActivity.appList.size() >= 4) {
				activity
					.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse(MainActivity.appList.get(3).getAppUrl())));
			}
		}
	}
}
