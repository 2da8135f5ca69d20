// Stand-in for the ads SDK's AdSize: an ad service is not rebuilt here, and no ad ever loads.
package com.google.android.gms.ads;

/**
 * This stub's BANNER has no size, unlike the SDK's 320 by 50 banner.
 */
public final class AdSize {
	/** The banner size. */
	public static final AdSize BANNER = new AdSize();
}
