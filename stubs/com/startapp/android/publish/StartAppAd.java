/* Stand-in for the StartApp ad service, with no ads. */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {}
	public void show() {}
	/**
	 * Empty here; the real load fetches an ad.
	 */
	public void load() {}
	public void onBackPressed() {}
}
