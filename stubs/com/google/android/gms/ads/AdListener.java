// Stand-in for the ads SDK's AdListener: an ad service is not rebuilt here, and no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}
}
