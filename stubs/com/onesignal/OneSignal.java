/* Stand-in for the OneSignal push service: there is no service, and no push comes. */
package com.onesignal;

import android.content.Context;

public class OneSignal {

	public static Builder startInit(Context context) {
		return new Builder();
	}

	public static class Builder {
		/**
		 * Empty here; the real init starts the push SDK.
		 */
		public void init() {}
	}
}
