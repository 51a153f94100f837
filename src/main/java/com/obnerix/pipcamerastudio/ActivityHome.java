/*
 * Home screen that wires floating buttons to four actions and builds the settings and exit dialogs
 * once in onCreate so they can be reused. Collage, Glass and Edit each request permission code 9
 * and go on only when it is granted. Glass and Edit store their origin in FROM and open the system
 * image picker; onActivityResult then reads FROM to send the picked image URI, under the IMAGEPATH
 * extra, to the edit or glass screen. Settings and back press show the prepared dialogs, sized
 * from the screen at creation. A banner is attached on each resume, and each of the three image
 * actions also requests an interstitial that shows once loaded.
 */
package com.obnerix.pipcamerastudio;

import ais.application.AdApplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aispermission.PermissionUtils;
import com.arthisoftlib.AISCommon;
import com.arthisoftlib.ArthisoftActivity;
import com.colgmakingxy.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class ActivityHome extends ArthisoftActivity implements OnClickListener {

	// Setting Screen
	private Dialog dialog;
	private LayoutParams lp;

	// Back Exit Button
	private Dialog dialog_alert;
	private LayoutParams lp_dialog_alert;

	// Floating Buttons
	private FloatingActionsMenu fbHomeMain;
	private FloatingActionButton fbHomeSetting, fbHomeCollage, fbHomeGlass, fbHomeEdit;

	// Image Intent
	private final int INTENT_CAMERA = 115, INTENT_GALLERY = 110;
	/**
	 * FROM stays 0 until Glass or Edit sets it to GLASS (10) or EDIT (20); a gallery result with
	 * any other value opens nothing.
	 */
	private int GLASS = 10, EDIT = 20, FROM = 0;
	private String imageFilename;

	// Advertisement
	private InterstitialAd interstitial;
	private AdRequest adRequest;
	private StartAppAd startAppAd = new StartAppAd(this);
	LinearLayout adLayout;
	AdApplication myApp;

	public Activity context;

	private TextView tvHomeTitle;
	private Typeface tf_home_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// context must be set here, before DialogExit and SettingScreen pass it to AISCommon to
		// measure the screen.
		context = this;
		// ᐁ Font Face ᐃ /
		tf_home_title = Typeface.createFromAsset(getAssets(), "Font/ScriptFont.ttf");

		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitial.loadAd(new AdRequest.Builder().build());
		OneSignal.startInit(this).init();
		startAppAd.show();
		startAppAd.load();
		// DefineViews also sets myApp, which loadAd needs in onResume; onResume runs after
		// onCreate, so the field is ready by then.
		DefineViews();
		// Both dialogs are built now so ShowExitDialog and ShowSettingDialog can reuse them;
		// showing either before this point would hit an unset field.
		DialogExit();
		SettingScreen();
	}

	private void DefineViews() {
		adLayout = findViewById(R.id.ll_home_ads);
		myApp = (AdApplication) getApplication();

		fbHomeMain = findViewById(R.id.fbHomeMain);
		// ᐁ Floating Button ᐃ /
		fbHomeSetting = findViewById(R.id.fbHomeSetting);
		fbHomeCollage = findViewById(R.id.fbHomeCollage);
		fbHomeGlass = findViewById(R.id.fbHomeGlass);
		fbHomeEdit = findViewById(R.id.fbHomeEdit);

		tvHomeTitle = findViewById(R.id.tvHomeTitle);
		// Uses the typeface loaded in onCreate, which runs before DefineViews.
		tvHomeTitle.setTypeface(tf_home_title);
		// ᐁ OnClickListeners ᐃ /
		fbHomeSetting.setOnClickListener(this);
		fbHomeCollage.setOnClickListener(this);
		fbHomeGlass.setOnClickListener(this);
		fbHomeEdit.setOnClickListener(this);

		// ᐁ Expand Floating Menu ᐃ /
		fbHomeMain.expand();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fbHomeSetting:
			Setting();
			break;
		case R.id.fbHomeCollage:
			Collage();
			break;
		case R.id.fbHomeGlass:
			Glass();
			break;
		case R.id.fbHomeEdit:
			Edit();
			break;
		default:
			break;
		}
	}

	private void Setting() {
		ShowSettingDialog();
	}

	private void Collage() {
		// The callback checks code 9 again, so results for other codes are ignored; a denial does
		// nothing and leaves the user on this screen.
		PermissionUtils.requestPermission(context, 9, new PermissionUtils.OnRequestedPermissionListener() {
			@Override
			public void onPermissionResult(int responsePermission, boolean isPermissionGranted) {
				if (responsePermission == 9) {
					if (isPermissionGranted) {
						showFullScreenAds();
						startActivity(new Intent(ActivityHome.this, ActivityGallery.class));
						startAppAd.show();
						startAppAd.load();
					}
				}
			}
		});
	}

	private void Glass() {
		PermissionUtils.requestPermission(context, 9, new PermissionUtils.OnRequestedPermissionListener() {
			@Override
			public void onPermissionResult(int responsePermission, boolean isPermissionGranted) {
				if (responsePermission == 9) {
					if (isPermissionGranted) {
						// FROM is set before the picker starts because onActivityResult learns
						// which screen to open only from it.
						FROM = GLASS;
						Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						showFullScreenAds();
						startAppAd.show();
						startAppAd.load();
						// Glass and Edit both use INTENT_GALLERY as the request code; only FROM
						// tells their results apart.
						startActivityForResult(i, INTENT_GALLERY);
					}

				}
			}
		});

	}

	private void Edit() {
		PermissionUtils.requestPermission(context, 9, new PermissionUtils.OnRequestedPermissionListener() {
			@Override
			public void onPermissionResult(int responsePermission, boolean isPermissionGranted) {
				if (responsePermission == 9) {
					if (isPermissionGranted) {
						FROM = EDIT;
						Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						showFullScreenAds();
						startAppAd.show();
						startAppAd.load();
						startActivityForResult(i, INTENT_GALLERY);
					}
				}
			}
		});
	}

	/**
	 * Registers a listener and asks for a new ad. The interstitial appears when onAdLoaded
	 * fires after this call. Each call replaces the previous listener.
	 */
	private void showFullScreenAds() {
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitial.show();
			}
		});
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case INTENT_GALLERY:
			// A cancelled pick (a result other than RESULT_OK) or a null intent opens nothing.
			if (resultCode == RESULT_OK) {
				if (data != null) {
					Uri selectedImage = data.getData();
					if (FROM == EDIT) {
						Intent intent = new Intent(getApplicationContext(), ActivityEdit.class);
						intent.putExtra("IMAGEPATH", selectedImage.toString());
						startActivity(intent);
					} else if (FROM == GLASS) {
						Intent intent = new Intent(getApplicationContext(), ActivityGlass.class);
						intent.putExtra("IMAGEPATH", selectedImage.toString());
						startActivity(intent);
					}
				}
			}
			break;
		case INTENT_CAMERA:
			Log.i("Image File Name", imageFilename);
			startActivity(new Intent(getApplicationContext(), ActivityEdit.class));
			break;
		default:
			break;
		}
	}

	void loadAd() {
		// ᐁ Ads ᐃ /
		myApp.setAdToLayout(adLayout, context);

		myApp.setOnAdLoadedListener(new AdApplication.AdLoadedListener() {

			@Override
			public void onAdLoaded(boolean found) {
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// ᐁ Ads ᐃ /
		loadAd();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// ᐁ Ads ᐃ /
		myApp.destroy();
	}

	@Override
	public void onBackPressed() {
		// This Line of Code Will Trigger On Back Button
		startAppAd.onBackPressed();
		// ᐁ Dialog Exit ᐃ /
		ShowExitDialog();
	}

	/* Setting Screen Dialog */
	private void SettingScreen() {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_setting);

		LinearLayout ll_st_more = dialog.findViewById(R.id.ll_st_more);
		LinearLayout ll_st_like = dialog.findViewById(R.id.ll_st_like);
		LinearLayout ll_st_rate = dialog.findViewById(R.id.ll_st_rate);

		// ᐁ Font Face ᐃ /
		Typeface tf = Typeface.createFromAsset(getAssets(), "Font/idolwild.ttf");
		int[] tvID = { R.id.tvStTitile, R.id.tvMore, R.id.tvLike, R.id.tvRate };
		for (int i = 0; i < tvID.length; i++) {
			TextView tv = dialog.findViewById(tvID[i]);
			tv.setTypeface(tf);
		}

		// ᐁ OnClickListeners ᐃ /
		ll_st_more.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myApp.showMoreApps(context);
				// The settings dialog is cancelled after the action starts, so it is not showing
				// on return.
				dialog.cancel();
			}
		});
		ll_st_like.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myApp.likeOnFacebook(context);
				dialog.cancel();
			}
		});
		ll_st_rate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myApp.rateApp(context);
				dialog.cancel();
			}
		});

		lp = new LayoutParams();
		// Copying the dialog's current attributes keeps its other window settings; only width and
		// height are changed below.
		lp.copyFrom(dialog.getWindow().getAttributes());

		int[] size = new AISCommon(context).getScreenSizeInPixels();
		// Width is three quarters of the screen width and height a third of the screen height; on
		// 1080 x 1920 that is 1080 - 270 = 810 by 640.
		lp.width = size[0] - size[0] / 4;
		lp.height = size[1] / 3;

	}

	private void ShowSettingDialog() {
		dialog.show();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// lp is applied after show on every call; it was computed once, so the size stays what it
		// was at creation.
		dialog.getWindow().setAttributes(lp);
	}

	/* Back Button Dialog */
	private void DialogExit() {
		dialog_alert = new Dialog(this);
		dialog_alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_alert.setContentView(R.layout.dialog_alert);

		TextView tvAlertMessage = dialog_alert.findViewById(R.id.tvAlertMessage);
		LinearLayout btnYes = dialog_alert.findViewById(R.id.btnYes);
		LinearLayout btnNo = dialog_alert.findViewById(R.id.btnNo);

		tvAlertMessage.setText(getResources().getString(R.string.alt_message_exit));

		// ᐁ Font Face ᐃ /
		Typeface tf = Typeface.createFromAsset(getAssets(), "Font/idolwild.ttf");
		int[] tvID = { R.id.tvAlertMessage, R.id.tvYes, R.id.tvNo };
		for (int i = 0; i < tvID.length; i++) {
			TextView tv = dialog_alert.findViewById(tvID[i]);
			tv.setTypeface(tf);
		}

		// ᐁ OnClickListeners ᐃ /
		btnYes.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Yes ends this activity, while No below only closes the dialog and leaves the
				// user on the home screen.
				finish();
				dialog_alert.cancel();
			}
		});
		btnNo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog_alert.cancel();
			}
		});

		lp_dialog_alert = new LayoutParams();
		lp_dialog_alert.copyFrom(dialog_alert.getWindow().getAttributes());

		int[] size = new AISCommon(context).getScreenSizeInPixels();
		lp_dialog_alert.width = size[0] - size[0] / 4;
		// Height here comes from the screen width, not its height: on a 1080-wide screen it is
		// 540, with width 810.
		lp_dialog_alert.height = size[0] / 2;
	}

	private void ShowExitDialog() {
		dialog_alert.show();
		dialog_alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog_alert.getWindow().setAttributes(lp_dialog_alert);
	}
}
