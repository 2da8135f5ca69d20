/*
 * Robolectric tests for browsing saved pictures: JPEG files and a text file are written into the
 * Birthday Frames folder on external storage, MainActivity's myphotos button is clicked, and the
 * GalleryActivity is built from the intent that click started. The second strip item is then
 * picked, and both the preview and the system wallpaper must show that file's colour, with the
 * wallpaper at the gallery's screen size. Native graphics mode gives decoded and drawn bitmaps
 * real pixels to compare.
 */
package com.belvoza.birthday.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** My photos: the saved pictures in a strip, one set as the wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPhotosTest {
	@Test
	public void browseAndSetWallpaper() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "Birthday Frames");
		Checks.write(new File(dir, "1.jpg"), Color.RED, Color.RED);
		Checks.write(new File(dir, "2.jpg"), Color.GREEN, Color.GREEN);
		Checks.write(new File(dir, "3.jpg"), Color.BLUE, Color.BLUE);
		// The text file must be left out of the strip, so the count below is 3 and not 4.
		new File(dir, "notes.txt").createNewFile();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.myphotos).performClick();
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
				Checks.started(main, GalleryActivity.class)).setup().get();
		Gallery strip = (Gallery) gallery.findViewById(R.id.strip);
		assertEquals(3, strip.getAdapter().getCount());

		// Position 1 is the second picture; the view is null because only the position is needed
		// here.
		strip.performItemClick(null, 1, 1);
		// The expected colour is read from the file at index 1 of the gallery's own list, so the
		// test does not depend on the order the folder is listed in.
		int second = BitmapFactory.decodeFile(gallery.imageFiles[1].getPath()).getPixel(10, 10);
		// Runs any work the click posted to the main thread, so the preview holds the new picture
		// before it is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap preview = Checks.draw(gallery.previewImageView);
		Checks.assertColor(second, preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2));
		gallery.findViewById(R.id.setwallpaper).performClick();
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(gallery))
				.getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(gallery.screenWidth, wallpaper.getWidth());
		assertEquals(gallery.screenHeight, wallpaper.getHeight());
		Checks.assertColor(second, wallpaper.getPixel(10, 10));
	}

	@Test
	public void noSavedPictureClosesWithMessage() {
		// No picture is written in this test, so the gallery finds nothing and must finish during
		// setup.
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		assertTrue(gallery.isFinishing());
		assertEquals("images are not exist.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void undecodablePictureSetsNoWallpaper() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "Birthday Frames");
		dir.mkdirs();
		// An empty file with a .jpg name is listed but cannot be decoded, so the click must set no
		// wallpaper.
		new File(dir, "bad.jpg").createNewFile();
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		gallery.findViewById(R.id.setwallpaper).performClick();
		assertNull(shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM));
	}
}
