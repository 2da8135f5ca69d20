/*
 * Robolectric tests of the gallery path with native graphics. One test picks a written JPEG,
 * chooses the second frame in the grid, changes it to the third through the frame dialog, cancels
 * a second change and saves. It then checks the file, the scan broadcast and the viewer. A second
 * test checks that a cancelled pick changes nothing.
 */
package com.belvoza.birthday.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Gallery photo: pick, choose a frame, change it, save the framed photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryPathTest {
	/**
	 * Expected colours at pixel (3, 3) of the frames at index 1 and index 2.
	 */
	private static final int FRAME2 = Color.rgb(30, 136, 229);
	private static final int FRAME3 = Color.rgb(67, 160, 71);

	private static void pick(MainActivity main, int result, File photo) {
		main.findViewById(R.id.gallery).performClick();
		Intent request = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, request.getAction());
		// receiveResult sends the result back through onActivityResult with the request's code.
		// The result intent carries a Uri even when cancelled, so the result code alone decides
		// what happens.
		shadowOf(main).receiveResult(request, result, new Intent().setData(Uri.fromFile(photo)));
	}

	@Test
	public void pickFrameChangeAndSave() throws Exception {
		// The gallery path does no rotation, so black stays on the left and white on the right.
		File photo = Checks.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg"),
				Color.BLACK, Color.WHITE);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		pick(main, Activity.RESULT_OK, photo);
		assertEquals("gallerystate", MainActivity.imageSource);

		Frames frames = Robolectric.buildActivity(Frames.class, Checks.started(main, Frames.class)).setup().get();
		// Frames sets the grid itself as its content, so it is the only child of
		// android.R.id.content.
		GridView grid = (GridView) ((ViewGroup) frames.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(4, grid.getAdapter().getCount());
		// Clicking the cell view built for position 1 selects the second frame and ends Frames.
		grid.getAdapter().getView(1, null, grid).performClick();
		assertTrue(frames.isFinishing());

		PhotoFrameActivity edit = Robolectric.buildActivity(PhotoFrameActivity.class,
				Checks.started(frames, PhotoFrameActivity.class)).setup().get();
		// Runs the work waiting on the main looper, so the layout has the photo and frame before
		// it is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		assertFramedPhoto(Checks.draw(edit.editLayout), FRAME2);

		edit.findViewById(R.id.frames).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		Gallery gallery = (Gallery) dialog.findViewById(R.id.gallery1);
		// Picking position 2 in the dialog closes it and redraws the layout with the third frame.
		gallery.performItemClick(null, 2, 2);
		assertFalse(dialog.isShowing());
		assertFramedPhoto(Checks.draw(edit.editLayout), FRAME3);
		edit.findViewById(R.id.frames).performClick();
		// Cancel closes the dialog and leaves the third frame in place.
		ShadowDialog.getLatestDialog().findViewById(R.id.cancelbutton).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFramedPhoto(Checks.draw(edit.editLayout), FRAME3);

		edit.findViewById(R.id.save).performClick();
		File saved = new File(PhotoFrameActivity.savedPath);
		assertEquals(edit.saveDir, saved.getParentFile());
		assertEquals("Birthday Frames", saved.getParentFile().getName());
		// The save is the only broadcast in this test, so it sits at index 0.
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Uri.fromFile(saved), scan.getData());
		assertFramedPhoto(BitmapFactory.decodeFile(saved.getPath()), FRAME3);

		ViewPhoto view = Robolectric.buildActivity(ViewPhoto.class,
				Checks.started(edit, ViewPhoto.class)).setup().get();
		assertEquals(saved, view.file);
		assertEquals(0, PhotoFrameActivity.saveState);
	}

	/**
	 * Checks an unrotated black-left, white-right picture at mid height, at a quarter and three
	 * quarters of the width, plus the frame colour at (3, 3).
	 */
	private static void assertFramedPhoto(Bitmap picture, int frame) {
		int w = picture.getWidth(), h = picture.getHeight();
		Checks.assertColor(frame, picture.getPixel(3, 3));
		Checks.assertColor(Color.BLACK, picture.getPixel(w / 4, h / 2));
		Checks.assertColor(Color.WHITE, picture.getPixel(w * 3 / 4, h / 2));
	}

	@Test
	public void cancelledPickStaysOnMainScreen() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Bitmap before = SharedState.photoBitmap;
		// The file does not exist; a cancelled pick never reads it.
		pick(main, Activity.RESULT_CANCELED, new File("none.jpg"));
		assertNull(shadowOf(main).getNextStartedActivity());
		assertSame(before, SharedState.photoBitmap);
		assertFalse(main.isFinishing());
	}
}
