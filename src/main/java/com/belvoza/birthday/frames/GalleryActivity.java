/*
 * Lists the files in the "Birthday Frames" folder on external storage that GalleryJpgFilter
 * accepts. When there are none, it shows a toast and finishes before any layout is set. Otherwise
 * it previews imageFiles[imageIndex] and gives this activity to the strip's adapter, its item
 * listener and the wallpaper listener, which share its fields.
 */
package com.belvoza.birthday.frames;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;

/**
 * The saved pictures of "Birthday Frames" in a strip above a preview of the one chosen, which the
 * button sets as the wallpaper.
 */
public class GalleryActivity extends Activity
{
	File[] imageFiles;
	int imageIndex;
	InputStream imageStream;
	ImageView previewImageView;
	int screenWidth;
	int screenHeight;
	static Bitmap selectedBitmap;
	static Bitmap wallpaperBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		imageFiles = new File(Environment.getExternalStorageDirectory(), "Birthday Frames")
				.listFiles(new GalleryJpgFilter(this));
		// listFiles returns null when the folder is missing or cannot be listed, and an empty
		// array when nothing matches. Both cases end the screen, so the adapter and listeners
		// never see an empty array.
		if (imageFiles == null || imageFiles.length == 0) {
			Toast.makeText(getApplicationContext(), "images are not exist.", 1000).show();
			finish();
			// finish only schedules the close, so without this return onCreate would go on and
			// index an empty or null array.
			return;
		}
		setContentView(R.layout.gallery);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		previewImageView = (ImageView) findViewById(R.id.previewimage);
		// imageIndex starts at 0, so the first listed file is shown first. listFiles returns its
		// files in no set order.
		previewImageView.setImageURI(Uri.fromFile(imageFiles[imageIndex]));
		Gallery strip = (Gallery) findViewById(R.id.strip);
		strip.setAdapter(new GalleryAdapter(this, this));
		strip.setOnItemClickListener(new GalleryItemClickListener(this));
		findViewById(R.id.setwallpaper).setOnClickListener(new WallpaperClickListener(this));
	}
}
