/* The maker's permission helper, written from its callers: asks for storage and passes the answer on. */
package com.aispermission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionUtils {

	public interface OnRequestedPermissionListener {
		void onPermissionResult(int requestCode, boolean isPermissionGranted);
	}

	private static OnRequestedPermissionListener pending;

	public static void requestPermission(Activity activity, int requestCode, OnRequestedPermissionListener listener) {
		String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
		if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			listener.onPermissionResult(requestCode, true);
		} else {
			pending = listener;
			activity.requestPermissions(new String[] { permission }, requestCode);
		}
	}

	/** The user's answer, from ArthisoftActivity. */
	public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
		OnRequestedPermissionListener listener = pending;
		pending = null;
		if (listener != null) {
			listener.onPermissionResult(requestCode, grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
		}
	}
}
