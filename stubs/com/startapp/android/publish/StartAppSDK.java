/* Stand-in for the StartApp ad service's start: there is no service. */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	/**
	 * Empty here; the real init starts the SDK.
	 */
	public static void init(Context context, String appId, boolean returnAds) {}
}
