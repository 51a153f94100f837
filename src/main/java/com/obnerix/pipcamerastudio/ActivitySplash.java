/*
 * Splash screen that sets its title font, starts the promotion load and push setup, and after 1000
 * ms opens the home screen and finishes itself. The delayed jump is held as one Runnable so
 * onPause can cancel it; leaving the splash early therefore closes it without ever opening home.
 */
package com.obnerix.pipcamerastudio;

import ais.application.AdApplication;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.arthisoftlib.ArthisoftActivity;
import com.colgmakingxy.R;
import com.onesignal.OneSignal;

public class ActivitySplash extends ArthisoftActivity {

    // ᐁ Handler ᐃ /
    Handler mHandler = new Handler();
    Runnable mRunnable = new Runnable() {
        public void run() {
            startActivity(new Intent(getApplicationContext(), ActivityHome.class));
            ActivitySplash.this.finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Ads
        AdApplication myApp = (AdApplication) getApplication();
        myApp.loadAisPromotion(this);

        mHandler.postDelayed(mRunnable, 1000);

        OneSignal.startInit(this).init();
        // ᐁ Font Face ᐃ /
        Typeface tf = Typeface.createFromAsset(getAssets(), "Font/ScriptFont.ttf");
        int[] tvID = {R.id.tvSplashTitle};

        for (int i = 0; i < tvID.length; i++) {
            TextView tv = findViewById(tvID[i]);
            tv.setTypeface(tf);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the pending runnable stops home from opening after the splash is left, and
        // finish ends the splash so it does not come back.
        mHandler.removeCallbacks(mRunnable);
        finish();
    }
}
