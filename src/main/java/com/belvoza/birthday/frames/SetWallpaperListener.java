/*
 * Handles a click on ViewPhoto by decoding its file and stretching it to ViewPhoto.screenWidth by
 * ViewPhoto.screenHeight. It sets the result as the wallpaper, suggests the same dimensions and
 * shows a toast.
 */
package com.belvoza.birthday.frames;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

/**
 * Sets the shown picture as the wallpaper, scaled to the screen size.
 */
final class SetWallpaperListener implements View.OnClickListener {
	final ViewPhoto activity;

	SetWallpaperListener(ViewPhoto activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Bitmap picture = BitmapFactory.decodeFile(activity.file.getAbsolutePath());
		// decodeFile gives null for a missing or undecodable file, and the click then does
		// nothing.
		if (picture == null) {
			return;
		}
		// Scaling ignores aspect ratio, so an 80×60 picture on a 1080×1920 screen is stretched
		// tall.
		Bitmap scaled = Bitmap.createScaledBitmap(picture, ViewPhoto.screenWidth, ViewPhoto.screenHeight, true);
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
		try {
			wallpaperManager.setBitmap(scaled);
			wallpaperManager.suggestDesiredDimensions(ViewPhoto.screenWidth, ViewPhoto.screenHeight);
			Toast.makeText(activity.getApplicationContext(), "wallpaper set", 1000).show();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
