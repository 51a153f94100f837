/* The maker's screen helper, written from its callers. */
package com.arthisoftlib;

import android.app.Activity;
import android.util.DisplayMetrics;

public class AISCommon {

	private final Activity activity;

	public AISCommon(Activity activity) {
		this.activity = activity;
	}

	public int[] getScreenSizeInPixels() {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		return new int[] { metrics.widthPixels, metrics.heightPixels };
	}
}
