/*
 * Sets the image selected in GalleryActivity as the device wallpaper: the file at imageIndex is
 * decoded, stretched to the screen size and handed to WallpaperManager, with a toast on success.
 * The decoded and scaled bitmaps are kept in GalleryActivity's static fields.
 */
package com.belvoza.birthday.frames;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;

final class WallpaperClickListener implements View.OnClickListener{
	
	final GalleryActivity activity;
	
	WallpaperClickListener(GalleryActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		try {
			// The stream is opened and closed at once, so a read failure is only printed and
			// decoding still goes ahead.
			activity.imageStream = new FileInputStream(activity.imageFiles[activity.imageIndex].getAbsolutePath());
			activity.imageStream.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		GalleryActivity.selectedBitmap = BitmapFactory.decodeFile(activity.imageFiles[activity.imageIndex].getAbsolutePath());
		// A file that can't be decoded leaves the wallpaper as it is.
		if (GalleryActivity.selectedBitmap == null) {
			return;
		}
					// Scaling ignores aspect ratio: a 1000x1000 photo on a 720x1280 screen becomes
					// 720x1280, with filtering on.
					GalleryActivity.wallpaperBitmap = Bitmap.createScaledBitmap(GalleryActivity.selectedBitmap, activity.screenWidth, activity.screenHeight, true);	
		
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
		wallpaperManager.setWallpaperOffsetSteps(1, 1);
		wallpaperManager.suggestDesiredDimensions(activity.screenWidth, activity.screenHeight);
		
		WallpaperManager myWallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
		try {
			myWallpaperManager.setBitmap(GalleryActivity.wallpaperBitmap);
			
			myWallpaperManager.suggestDesiredDimensions(activity.screenWidth, activity.screenHeight);
			
			Toast.makeText(activity.getApplicationContext(), "wallpaper set", 1000).show();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
