// Stand-in for the ads SDK's InterstitialAd: an ad service is not rebuilt here, so no ad ever
// loads and show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public boolean isLoaded() {
		// Always false here; the SDK reports true once an ad loads.
		return false;
	}

	public void show() {
	}
}
