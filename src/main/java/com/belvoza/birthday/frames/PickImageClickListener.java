/*
 * Asks the system picker for an image from the internal media store with request code 0, so the
 * result comes back to MainActivity's onActivityResult.
 */
package com.belvoza.birthday.frames;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class PickImageClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	PickImageClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI), 0);
	}
}
