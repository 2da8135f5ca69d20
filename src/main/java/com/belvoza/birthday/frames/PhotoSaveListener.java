/*
 * Saves PhotoFrameActivity's edited layout as a JPEG and then opens ViewPhoto on it. It snapshots
 * editLayout's drawing cache and writes it into the activity's saveDir. It then asks the media
 * scanner to index the file and records its path in static fields that ViewPhoto reads. It may
 * also show an interstitial ad, throttled through SharedState.
 */
package com.belvoza.birthday.frames;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

final class PhotoSaveListener implements View.OnClickListener {
	final PhotoFrameActivity activity;

	PhotoSaveListener(PhotoFrameActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// Flag 2 makes ViewPhoto load PhotoFrameActivity.savedPath; ViewPhoto resets it to 0 after
		// reading.
		PhotoFrameActivity.saveState = 2;
		activity.editLayout.setDrawingCacheEnabled(true);
		Bitmap photoBitmap = activity.editLayout.getDrawingCache();
		// The millisecond prefix gives saves made in different milliseconds different names; a
		// time of 1234 gives 1234 followed by the fixed suffix.
		activity.savedFile =
			new File(activity.saveDir.getAbsolutePath(),
					System.currentTimeMillis() + "Punjabi Turban Photo Suit.jpg");
		if (!activity.savedFile.exists()) {
			try {
				// A failed create is only logged; the write below still runs and reports any error
				// itself.
				activity.savedFile.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

		try {
			FileOutputStream fileStream = new FileOutputStream(activity.savedFile);
			photoBitmap.compress(Bitmap.CompressFormat.JPEG,
				100, fileStream);
			fileStream.close();
		} catch (IOException ex) {
			// Nothing is kept and no viewer opens when the image can't be written.
			ex.printStackTrace();
			Toast.makeText(activity.getApplicationContext(), "Image is not saved", Toast.LENGTH_LONG).show();
			return;
		}
		PhotoFrameActivity.scanFile(activity, activity.savedFile);
		// savedPath must be set before ViewPhoto starts, because ViewPhoto's onCreate reads it.
		PhotoFrameActivity.savedPath = activity.savedFile.getAbsolutePath();
		Toast.makeText(activity.getApplicationContext(),
				"Image is saved in location " + activity.savedFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
		activity.editLayout.destroyDrawingCache();
		Intent intent = new Intent(activity, ViewPhoto.class);
		activity.startActivity(intent);
		// An ad is tried when the last one was more than 120000 ms (two minutes) ago, or when
		// adCount is exactly 1. For example, a save 90000 ms after the last ad passes only through
		// the count test. Since the block increments adCount, the count moves off 1 after that
		// pass.
		if (SharedState.lastAdTime < (new Date()).getTime() - 120000L
				|| SharedState.adCount == 1) {
			SharedState.adCount += 1;
			if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
				activity.interstitialAd.show();
			}
			// The time is stamped even when no ad was loaded, so an ad that isn't ready still
			// starts a new two-minute wait.
			SharedState.lastAdTime = (new Date()).getTime();
		}
	}
}
