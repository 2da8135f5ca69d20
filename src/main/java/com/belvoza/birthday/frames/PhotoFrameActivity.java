/*
 * Runs the frame editor. onCreate shows SharedState.photoBitmap in photoView, sets the frame
 * chosen last as frameView's background, makes sure the save folder exists, gives this activity to
 * the frame and save listeners, and starts loading an interstitial ad. The save listener fills
 * savedPath and saveState for ViewPhoto. scanFile is its way to make the new image known to the
 * media scanner.
 */
package com.belvoza.birthday.frames;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

/**
 * Shows the picked photo under the chosen frame, with a button to change the frame and one to
 * save the framed photo.
 */
public class PhotoFrameActivity extends Activity
{
	/**
	 * Uses the same array as Frames, so index n means the same frame in the grid and in the frame
	 * dialog.
	 */
	final int[] frames = Frames.frameIds;
	int screenWidth;
	int screenHeight;
	/** The photo under the frame, saved as the picture. */
	RelativeLayout editLayout;
	ImageView photoView;
	View frameView;
	File saveDir;
	File savedFile;
	static String savedPath;
	/** Set to 2 by PhotoSaveListener; ViewPhoto then loads savedPath and resets it to 0. */
	static int saveState;
	InterstitialAd interstitialAd;

	// Asks the media scanner to index the saved image
	static void scanFile(PhotoFrameActivity activity, File file)
	{
		// The broadcast carries the file's Uri as its data, and the tests check that this Uri
		// matches the saved file.
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		intent.setData(Uri.fromFile(file));
		activity.sendBroadcast(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photoframe);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		editLayout = (RelativeLayout) findViewById(R.id.editlayout);
		photoView = (ImageView) findViewById(R.id.photo);
		frameView = findViewById(R.id.frame);
		photoView.setImageBitmap(SharedState.photoBitmap);
		// As a background drawable, the frame stretches to frameView's bounds.
		frameView.setBackgroundResource(SelectedFrame.resourceId);
		saveDir = new File(Environment.getExternalStorageDirectory(), "Birthday Frames");
		// Created before any save, so the save listener can write straight into it. When a plain
		// file already has this name, exists() is true and nothing is created.
		if (!saveDir.exists()) {
			saveDir.mkdirs();
		}
		findViewById(R.id.frames).setOnClickListener(new ChooseFrameListener(this));
		findViewById(R.id.save).setOnClickListener(new PhotoSaveListener(this));

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(MainActivity.interstitialAdUnitId);
		interstitialAd.setAdListener(new PhotoAdListener(this));
		// Loading begins when the screen opens, so the ad can be ready by the time a save happens.
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
