/*
 * Static fields that live as long as the process and are seen by every screen. CameraPathTest
 * resets the ad fields before each test.
 */
package com.belvoza.birthday.frames;

import android.graphics.Bitmap;

/**
 * State shared by the screens: the picked photo, the frame chosen in the frame dialog, and when
 * and how often the interstitial ad was tried.
 */
final class SharedState {
	static Bitmap photoBitmap;
	static int frameResId;
	static long lastAdTime;
	static int adCount;
}
