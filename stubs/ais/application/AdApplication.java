/* Stand-in for the ad service's Application, with no ads. Rate, more apps and Facebook open their pages. */
package ais.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

public class AdApplication extends Application {

	static final String PUBLISHER = "Obnerix";
	static final String FACEBOOK_PAGE = "https://www.facebook.com/obnerix";

	public interface AdLoadedListener {
		void onAdLoaded(boolean found);
	}

	public void loadAisPromotion(Activity activity) {}
	public void setAdToLayout(LinearLayout layout, Activity activity) {}
	public void setOnAdLoadedListener(AdLoadedListener listener) {}
	public void destroy() {}

	public void rateApp(Activity activity) {
		open(activity, "market://details?id=" + activity.getPackageName());
	}

	public void showMoreApps(Activity activity) {
		open(activity, "market://search?q=pub:" + PUBLISHER);
	}

	public void likeOnFacebook(Activity activity) {
		open(activity, FACEBOOK_PAGE);
	}

	private void open(Activity activity, String page) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
	}
}
