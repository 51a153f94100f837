/*
 * Starts the app the way the launcher would and prints each screen's text. It builds the package's
 * launch activity, lets 1000 ms pass on the main looper so that screen starts its next one, then
 * builds and prints that one too.
 */
package com.obnerix.pipcamerastudio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The README's start: the launcher screen, then the one it opens, each printed. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		open(shadowOf(splash).getNextStartedActivity());
	}

	private static Activity open(Intent intent) throws Exception {
		// The class is looked up from the intent's component, so the launcher screen is never
		// named here.
		Class<?> screen = Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
		System.out.println(screen.getSimpleName() + ":");
		print(activity.getWindow().getDecorView());
		return activity;
	}

	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println("  " + ((TextView) view).getText());
		}
		// Goes through the view tree depth-first; for a view that is not a ViewGroup the loop
		// stops at once, so leaves print only their text.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
