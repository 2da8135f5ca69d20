/*
 * Moves from the splash screen to MainActivity and finishes the splash, so back navigation does
 * not return to it.
 */
package com.belvoza.birthday.frames;

import android.content.Intent;

final class SplashLaunchRunnable implements Runnable {
	final SplashScreen splashScreen;

	SplashLaunchRunnable(SplashScreen splashScreen) {
		this.splashScreen = splashScreen;
	}

	public final void run() {
		Intent mainIntent = new Intent(splashScreen,
				MainActivity.class);
		splashScreen.startActivity(mainIntent);
		splashScreen.finish();	
	}
}
