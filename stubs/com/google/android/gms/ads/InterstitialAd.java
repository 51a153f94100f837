/* Stand-in for the interstitial ad service, with no ads: none ever loads or shows. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {}
	public void setAdUnitId(String adUnitId) {}
	/**
	 * Empty here; the real loadAd requests an ad.
	 */
	public void loadAd(AdRequest request) {}
	public void setAdListener(AdListener listener) {}
	public void show() {}
}
