/*
 * Drives the app's screens under Robolectric and checks each job: the splash timer, the home menu
 * and its ad slot, the settings dialog, the permission-gated collage gallery, the image pick for
 * glass and edit, and the exit prompt. App takes the application's place so that each ad-slot
 * handover is counted, and Media answers every media query with two fixed rows. Helpers press home
 * buttons, give an image URI a readable stream, advance the main looper's clock and match started
 * intents by class name.
 */
package com.obnerix.pipcamerastudio;

import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ais.application.AdApplication;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.WindowManager;
import android.widget.*;

import com.colgmakingxy.R;
import com.getbase.floatingactionbutton.*;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/** The app's jobs; App counts ad slots, Media is the device's image store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTest.App.class)
public class AppTest {

	public static class App extends AdApplication {
		/**
		 * Starts at zero in each test, because Robolectric builds a new application for every
		 * test.
		 */
		int adSlots;

		@Override
		public void setAdToLayout(LinearLayout layout, Activity activity) {
			// Only home's ll_home_ads layout may receive an ad; any other layout fails the test
			// from inside the app's own call.
			assertEquals(R.id.ll_home_ads, layout.getId());
			adSlots++;
		}
	}

	public static class Media extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			// Ignores the URI, filter and order; columns must have exactly two entries because
			// each row adds two values, as the gallery's _ID and DISPLAY_NAME projection does.
			MatrixCursor cursor = new MatrixCursor(columns);
			cursor.addRow(new Object[] { 1, "one.png" });
			cursor.addRow(new Object[] { 2, "two.png" });
			return cursor;
		}

		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String where, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
	}

	private final App app = (App) RuntimeEnvironment.getApplication();

	@Test
	public void splashOpensHomeAfter1000msUnlessPausedEarlier() {
		// create() alone starts the timer: nothing has started at 999 ms, and home has started at
		// 1000 ms.
		Activity splash = Robolectric.buildActivity(ActivitySplash.class).create().get();
		assertScriptFont(splash.findViewById(R.id.tvSplashTitle));
		idle(999);
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(1);
		assertStarted(ActivityHome.class, shadowOf(splash).getNextStartedActivity());
		assertTrue(splash.isFinishing());

		// Pausing before 1000 ms means home never starts, yet the splash still finishes.
		splash = Robolectric.buildActivity(ActivitySplash.class).setup().pause().get();
		idle(1000);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void homeShowsExpandedMenuAndHandsOnAdSlotOnEachResume() {
		ActivityController<ActivityHome> controller = Robolectric.buildActivity(ActivityHome.class).setup();
		Activity home = controller.get();
		assertScriptFont(home.findViewById(R.id.tvHomeTitle));
		assertTrue(((FloatingActionsMenu) home.findViewById(R.id.fbHomeMain)).isExpanded());
		HashSet<Integer> colours = new HashSet<>();
		for (int id : new int[] { R.id.fbHomeSetting, R.id.fbHomeCollage, R.id.fbHomeGlass, R.id.fbHomeEdit }) {
			FloatingActionButton button = home.findViewById(id);
			assertFalse(button.getTitle().isEmpty());
			// Both add calls must succeed, so all eight normal and pressed colours of the four
			// buttons differ.
			assertTrue(colours.add(button.getColorNormal()) && colours.add(button.getColorPressed()));
		}
		// setup() resumes once, so the count is 1; the pause and resume below add one more, so a
		// slot is handed over on each resume, not once per create.
		assertEquals(1, app.adSlots);
		controller.pause().resume();
		assertEquals(2, app.adSlots);
	}

	@Test
	public void settingsRowsOpenTheirPagesAndCloseTheDialog() {
		Activity home = Robolectric.setupActivity(ActivityHome.class);
		// The dialog is opened again on each pass, because clicking a row must dismiss it.
		for (int row : new int[] { R.id.ll_st_more, R.id.ll_st_like, R.id.ll_st_rate }) {
			home.findViewById(R.id.fbHomeSetting).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			WindowManager.LayoutParams size = dialog.getWindow().getAttributes();
			// The height comes from integer division: 470 / 3 is 156.67, cut to 156.
			assertEquals(240 + "x" + 156, size.width + "x" + size.height); // 3/4 and 1/3 of the 320x470 screen
			dialog.findViewById(row).performClick();
			assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void collageOpensGalleryOfDeviceImagesOnlyWhenPermissionGranted() {
		// A denied answer starts nothing, so the helper returns null.
		assertNull(collageAnswered(PERMISSION_DENIED));
		Intent gallery = collageAnswered(PERMISSION_GRANTED);
		assertStarted(ActivityGallery.class, gallery);
		// image(2) sets up Media for the gallery's query and gives .../2 a stream, so the icon of
		// position 1, whose _ID is 2, can get a drawable.
		image(2);
		GridView grid = Robolectric.buildActivity(ActivityGallery.class, gallery).setup().get().findViewById(R.id.gvGallery);
		assertEquals(2, grid.getAdapter().getCount());
		// Position 1 is the second row, two.png; activity_list_item is a LinearLayout holding the
		// icon first and the text second.
		LinearLayout cell = (LinearLayout) grid.getAdapter().getView(1, null, grid);
		assertNotNull(((ImageView) cell.getChildAt(0)).getDrawable());
		assertEquals("two.png", ((TextView) cell.getChildAt(1)).getText().toString());
	}

	@Test
	public void glassShowsThePickedImage() {
		assertPickOpens(R.id.fbHomeGlass, ActivityGlass.class, R.id.ivGlass);
	}

	@Test
	public void editShowsThePickedImageAndOpensEmptyWithoutOne() {
		assertPickOpens(R.id.fbHomeEdit, ActivityEdit.class, R.id.ivEdit);
		Activity edit = Robolectric.setupActivity(ActivityEdit.class);
		// Built without an intent extra, ivEdit must stay empty.
		assertNull(((ImageView) edit.findViewById(R.id.ivEdit)).getDrawable());
	}

	@Test
	public void backAsksAndOnlyYesExits() {
		Activity home = Robolectric.setupActivity(ActivityHome.class);
		// Back opens a confirm dialog instead of finishing: No dismisses it and keeps home open,
		// and Yes finishes home.
		home.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(home.getString(R.string.alt_message_exit),
				((TextView) dialog.findViewById(R.id.tvAlertMessage)).getText().toString());
		dialog.findViewById(R.id.btnNo).performClick();
		assertFalse(dialog.isShowing() || home.isFinishing());
		home.onBackPressed();
		dialog.findViewById(R.id.btnYes).performClick();
		assertTrue(home.isFinishing());
	}

	private Intent collageAnswered(int answer) {
		Activity home = click(R.id.fbHomeCollage);
		// This test grants no storage permission, so the click asks the system with request code 9
		// instead of being answered at once.
		assertEquals(9, shadowOf(home).getLastRequestedPermission().requestCode);
		// Clearing first leaves only what the answer itself starts.
		shadowOf(home).clearNextStartedActivities();
		// ArthisoftActivity passes grantResults to the pending PermissionUtils listener, which
		// reads only the first entry, so permissions can be empty.
		home.onRequestPermissionsResult(9, new String[0], new int[] { answer });
		return shadowOf(home).getNextStartedActivity();
	}

	private void assertPickOpens(int button, Class<? extends Activity> screen, int imageView) {
		// With storage granted, PermissionUtils answers at once, so the click goes straight to the
		// pick intent.
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		ShadowActivity home = shadowOf(click(button));
		Intent pick = home.getNextStartedActivity();
		// Intent does not override equals, so action and data are compared as toUri strings.
		assertEquals(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).toUri(0), pick.toUri(0));
		// A cancelled pick must start nothing.
		home.receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(home.getNextStartedActivity());

		Uri image = image(1);
		// An OK result carrying .../1 must open the screen with that URI's string under IMAGEPATH.
		home.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
		Intent open = home.getNextStartedActivity();
		assertStarted(screen, open);
		assertEquals(image.toString(), open.getStringExtra("IMAGEPATH"));
		// The screen is built from that very intent, and the stream registered by image(1) lets it
		// load a drawable.
		ImageView shown = Robolectric.buildActivity(screen, open).setup().get().findViewById(imageView);
		assertNotNull(shown.getDrawable());
	}

	private Uri image(int id) {
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
		shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[1]));
		return uri;
	}

	private static Activity click(int button) {
		Activity home = Robolectric.setupActivity(ActivityHome.class);
		home.findViewById(button).performClick();
		return home;
	}

	private static void idle(long ms) {
		// The main looper is paused, so only tasks due within ms run; idle(999) followed by
		// idle(1) reaches the same 1000 ms mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static void assertStarted(Class<?> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	private static void assertScriptFont(TextView title) {
		// Robolectric's shadow typeface records the asset path the font was loaded from, here
		// expected to be Font/ScriptFont.ttf.
		assertEquals("Font/ScriptFont.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
	}
}
