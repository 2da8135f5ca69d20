/*
 * Checks the start-up path: the package's launch intent must name SplashScreen, whose first
 * content child is the title text. After 2000 ms of main-looper time, the splash must start
 * MainActivity and finish itself. The intent it started then builds the main screen, whose camera
 * button must be visible.
 */
package com.belvoza.birthday.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start: the launcher opens SplashScreen, which opens MainActivity after 2000 ms. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherOpensSplashThenMainScreen() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.belvoza.birthday.frames");
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
		TextView title = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Birthday Frames", title.getText().toString());

		// At 1900 ms nothing may have started yet; the next 100 ms reaches exactly 2000 ms, where
		// the delayed start must fire.
		ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		Intent main = Checks.started(splash, MainActivity.class);
		assertTrue(splash.isFinishing());

		// Building from the captured intent shows that MainActivity opens with the extras the
		// splash sent.
		MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		assertTrue(mainActivity.findViewById(R.id.camera).isShown());
	}
}
