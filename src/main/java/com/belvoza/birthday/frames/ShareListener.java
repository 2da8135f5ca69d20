/*
 * Handles a click on ViewPhoto with an ACTION_SEND intent typed image/jpeg that carries
 * ViewPhoto.file's Uri as EXTRA_STREAM. Wrapping it in a chooser asks for a target on every click.
 */
package com.belvoza.birthday.frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Sends the shown picture as a JPEG through the share chooser.
 */
final class ShareListener implements View.OnClickListener {
	final ViewPhoto activity;

	ShareListener(ViewPhoto activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpeg");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(activity.file));
		activity.startActivity(Intent.createChooser(share, "Share image"));
	}
}
