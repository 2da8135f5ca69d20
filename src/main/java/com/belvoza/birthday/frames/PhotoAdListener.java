/*
 * Ad callbacks for PhotoFrameActivity; both overrides have empty bodies, so a load or a failure
 * triggers nothing here.
 */
package com.belvoza.birthday.frames;

import com.google.android.gms.ads.AdListener;

final class PhotoAdListener extends AdListener {
	final PhotoFrameActivity activity;

	PhotoAdListener(PhotoFrameActivity activity) {
		this.activity = activity;
	}

	public final void onAdFailedToLoad(int errorCode) 
	{
		
	}

	public final void onAdLoaded(){}
}
