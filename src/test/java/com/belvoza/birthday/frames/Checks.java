/*
 * Shared test helpers. jpeg builds an 80×60 two-colour JPEG in memory, write stores it in a file,
 * and draw renders a laid-out view into a bitmap. assertColor compares colours channel by channel
 * with a tolerance, and started takes the next started intent and checks which screen it targets.
 */
package com.belvoza.birthday.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/** Test checks: pictures written and compared, screens started. */
final class Checks {
	/** A JPEG whose left half is one colour and right half another. */
	static byte[] jpeg(int left, int right) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
		// The whole bitmap is filled with right first, then the clip limits drawColor to columns 0
		// to 39.
		bitmap.eraseColor(right);
		Canvas canvas = new Canvas(bitmap);
		canvas.clipRect(0, 0, 40, 60);
		canvas.drawColor(left);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 100 is still lossy, which is why assertColor allows some slack.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return out.toByteArray();
	}

	static File write(File file, int left, int right) throws Exception {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(jpeg(left, right));
		}
		return file;
	}

	static Bitmap draw(View view) {
		// The view must already have a size; a zero width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	static void assertColor(int expected, int actual) {
		// Each of red, green and blue must differ by less than 40, and alpha is ignored. Expected
		// rgb(216, 27, 96) against rgb(200, 40, 110) differs by 16, 13 and 14 and passes.
		assertTrue(String.format("expected %08x, was %08x", expected, actual),
				Math.abs(Color.red(expected) - Color.red(actual)) < 40
				&& Math.abs(Color.green(expected) - Color.green(actual)) < 40
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
	}

	/** The screen that the activity started last, checked to be the given one. */
	static Intent started(Activity activity, Class<?> screen) {
		// getNextStartedActivity removes the intent it returns, so a second call gives the next
		// one or null. A null then fails at getComponent.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}
}
