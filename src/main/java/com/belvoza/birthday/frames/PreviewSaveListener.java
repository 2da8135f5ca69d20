/*
 * Saves PreviewActivity's MyView as a JPEG in a Birthday Frames folder on external storage, then
 * opens ViewPhoto on it. The flag and path it sets in PreviewActivity's statics tell ViewPhoto
 * which file to show. It may also show the preview screen's interstitial under the same two-minute
 * throttle the photo-frame save uses.
 */
package com.belvoza.birthday.frames;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

final class PreviewSaveListener implements View.OnClickListener {
	final PreviewActivity activity;

	PreviewSaveListener(PreviewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) 
	{
		// Flag 1 selects PreviewActivity.savedPath in ViewPhoto; it is cleared again if the write
		// fails.
		PreviewActivity.saveState = 1;
		activity.faceView.buildDrawingCache();
		// If the cache is null, compress throws a NullPointerException, which the catch below
		// handles because it takes any Exception.
		Bitmap imageBitmap = activity.faceView.getDrawingCache();
		File saveDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/Birthday Frames");
		// The result of mkdirs is not checked; a folder that can't be made shows up as a failed
		// write below.
		if (!saveDir.exists()) {
			saveDir.mkdirs();
		}

		File imageFile = new File(saveDir.getAbsolutePath(),
					System.currentTimeMillis() + "Punjabi Turban Photo Suit.jpg");
		if (!imageFile.exists()) {
			try {
				// A failed create is only logged; opening the stream below reports the actual
				// error.
				imageFile.createNewFile();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		try {
			FileOutputStream fileStream = new FileOutputStream(imageFile);
			imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
				fileStream);
			fileStream.close();
		} catch (Exception ex) {
			// Nothing is kept and no viewer opens when the image can't be written.
			ex.printStackTrace();
			// Clearing the flag keeps ViewPhoto from later choosing this screen's branch with no
			// file behind it.
			PreviewActivity.saveState = 0;
			Toast.makeText(activity.getApplicationContext(), "Image is not saved", Toast.LENGTH_LONG).show();
			return;
		}

		PreviewActivity.scanFile(activity, imageFile);
		// savedPath is set before ViewPhoto starts, because ViewPhoto's onCreate reads it.
		PreviewActivity.savedPath = imageFile.getAbsolutePath();
		Toast.makeText(activity.getApplicationContext(),
				"Image is saved in location " + imageFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
		Intent viewIntent = new Intent(activity, ViewPhoto.class);
		activity.startActivity(viewIntent);
		// An ad is tried when more than 120000 ms have passed since the last one, or when adCount
		// equals 1. The stamp below is taken even if no ad was ready, which restarts the
		// two-minute wait.
		if(SharedState.lastAdTime < (new Date()).getTime() - 120000L
				|| SharedState.adCount == 1) {
			SharedState.adCount += 1;
			if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
				activity.interstitialAd.show();
			}
			SharedState.lastAdTime = (new Date()).getTime();
		}
	}
}
