/*
 * Tests the saved-photo screen's actions. ViewPhoto is built without an intent, so the picture
 * path and save state go in through static fields of PhotoFrameActivity or PreviewActivity before
 * it is built. Each button is clicked in turn, and the intent it started or the wallpaper it set
 * is checked. A path to a file that was never written must still open and set no wallpaper.
 */
package com.belvoza.birthday.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The saved photo screen's four actions: share, wallpaper, rate, more. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewPhotoTest {
	@Test
	public void shareWallpaperRateAndMore() throws Exception {
		File saved = Checks.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "s.jpg"),
				Color.BLUE, Color.BLUE);
		PhotoFrameActivity.savedPath = saved.getPath();
		PhotoFrameActivity.saveState = 2;
		// The pause and resume must leave the banner with one child and the button row with four
		// buttons.
		ViewPhoto view = Robolectric.buildActivity(ViewPhoto.class).setup().pause().resume().get();
		assertEquals(1, ((LinearLayout) view.findViewById(R.id.banner)).getChildCount());
		LinearLayout buttons = (LinearLayout) ((LinearLayout) view.findViewById(R.id.blayout)).getChildAt(0);
		assertEquals(4, buttons.getChildCount());

		view.shareButton.performClick();
		Intent chooser = shadowOf(view).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Sharing goes through a chooser; the ACTION_SEND intent it wraps carries the file's URI
		// as its stream.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));

		view.wallpaperButton.performClick();
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(view))
				.getBitmap(WallpaperManager.FLAG_SYSTEM);
		// The wallpaper's width is compared with the static ViewPhoto.screenWidth; its height is
		// not checked.
		assertEquals(ViewPhoto.screenWidth, wallpaper.getWidth());
		Checks.assertColor(Color.BLUE, wallpaper.getPixel(10, 10));
		assertEquals("wallpaper set", ShadowToast.getTextOfLatestToast());

		view.ratingButton.performClick();
		// The rating link is the market URI for this package's id.
		assertEquals("market://details?id=com.belvoza.birthday.frames",
				shadowOf(view).getNextStartedActivity().getDataString());
		view.moreButton.performClick();
		Intent more = shadowOf(view).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(view.getString(R.string.more_apps_url), more.getDataString());
	}

	@Test
	public void unreadablePhotoOpensAndSetsNoWallpaper() {
		PreviewActivity.saveState = 1;
		// This file is never written, so decoding it fails.
		PreviewActivity.savedPath = new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.jpg").getPath();
		ViewPhoto view = Robolectric.buildActivity(ViewPhoto.class).setup().get();
		view.wallpaperButton.performClick();
		assertNull(shadowOf(WallpaperManager.getInstance(view)).getBitmap(WallpaperManager.FLAG_SYSTEM));
	}
}
