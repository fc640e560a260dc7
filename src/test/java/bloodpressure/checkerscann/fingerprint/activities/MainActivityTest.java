/*
 * Robolectric tests of MainActivity's scan screen. They cover the first-run dialogs, the six
 * value/factor pairs kept in the CHOISES preferences, the touch-and-hold scan with its vibration
 * and sweep, the results handed to Mood_Select, and the menu links. Timed steps run on the main
 * looper's clock, and with the choreographer paused, frames advance only as the helpers step that
 * clock. The tests read the activity's package-visible fields directly.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;

import bloodpressure.checkerscann.fingerprint.R;

import com.google.android.gms.ads.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Index i of both arrays is the i-th pair, checked against choiseValues[i] and
	 * choiseFactors[i].
	 */
	static final int[] VALUE_FIELDS = { R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5, R.id.editText6 };
	static final int[] FACTOR_FIELDS = { R.id.editTextf1, R.id.editTextf2, R.id.editTextf3, R.id.editTextf4, R.id.editTextf5, R.id.editTextf6 };

	/**
	 * Frames then follow the clock, so a sweep takes its time as on a device.
	 */
	static MainActivity launch() {

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowChoreographer.setPaused(true);
		return activity;
	}

	static void touch(MainActivity activity, int action) {

		activity.iconImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	/**
	 * One frame a step, as a paused choreographer draws only when the clock moves.
	 */
	static void idle(long millis) {

		// Steps of 15 ms overshoot when millis is not a multiple of 15. idle(1100) runs 74 steps,
		// which is 1110 ms, and idle(13000) runs 867 steps, which is 13005 ms.
		for (long step = 0; step < millis; step += 15) {
			ShadowLooper.idleMainLooper(15, TimeUnit.MILLISECONDS);
		}
	}

	static ShadowVibrator vibrator(MainActivity activity) {

		return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
	}

	static EditText field(Dialog dialog, int id) {

		return (EditText) dialog.findViewById(id);
	}

	@Test
	public void firstLaunchShowsTheNoticeAndParametersOnce() {

		MainActivity first = launch();
		assertTrue(first.entryDialog.isShowing());
		assertTrue(first.parametersDialog.isShowing());
		for (int i = 0; i < 6; i++) {
			// The dialog opens filled with the activity's current pairs.
			assertEquals(first.choiseValues[i], field(first.parametersDialog, VALUE_FIELDS[i]).getText().toString());
			assertEquals(first.choiseFactors[i], field(first.parametersDialog, FACTOR_FIELDS[i]).getText().toString());
		}
		assertFalse(PreferenceManager.getDefaultSharedPreferences(first).getBoolean("FIRSTRUN", true));
		first.entryDialog.findViewById(R.id.dialogButtonConfirm).performClick();
		assertFalse(first.entryDialog.isShowing());

		// FIRSTRUN was already set false by the first launch, and the second launch shares the
		// preferences, so it skips both dialogs and leaves both fields null.
		MainActivity second = launch();
		assertNull(second.entryDialog);
		assertNull(second.parametersDialog);
	}

	@Test
	public void savedParametersAreStoredUsedAndShownAgainFromTheMenu() {

		MainActivity activity = launch();
		activity.parametersButton.performClick();
		Dialog dialog = activity.parametersDialog;
		// Before any save, the defaults show as float strings, 90.0 and 60.0 for the first pair.
		assertEquals("90.0", field(dialog, R.id.editText1).getText().toString());
		assertEquals("60.0", field(dialog, R.id.editTextf1).getText().toString());

		for (int i = 0; i < 6; i++) {
			field(dialog, VALUE_FIELDS[i]).setText(String.valueOf(101 + i));
			field(dialog, FACTOR_FIELDS[i]).setText(String.valueOf(51 + i));
		}
		dialog.findViewById(R.id.dialogButtonOK).performClick();
		assertFalse(dialog.isShowing());

		SharedPreferences prefs = activity.getSharedPreferences("CHOISES", Context.MODE_PRIVATE);
		for (int i = 0; i < 6; i++) {
			// The pairs are stored as floats under CHOISE1..CHOISE6 and CHOISEF1..CHOISEF6. The
			// in-memory arrays keep the text as typed, "101" and not "101.0".
			assertEquals(101f + i, prefs.getFloat("CHOISE" + (i + 1), 0), 0);
			assertEquals(51f + i, prefs.getFloat("CHOISEF" + (i + 1), 0), 0);
			assertEquals(String.valueOf(101 + i), activity.choiseValues[i]);
			assertEquals(String.valueOf(51 + i), activity.choiseFactors[i]);
		}

		shadowOf(activity).clickMenuItem(R.id.link3);
		assertTrue(activity.parametersDialog.isShowing());
		// Reopened fields are refilled from the stored floats, so the typed 103 shows as 103.0 and
		// the typed 56 as 56.0.
		assertEquals("103.0", field(activity.parametersDialog, R.id.editText3).getText().toString());
		assertEquals("56.0", field(activity.parametersDialog, R.id.editTextf6).getText().toString());
	}

	@Test
	public void aBlankValueOrFactorIsMarkedAndNothingIsStored() {

		MainActivity activity = launch();
		Dialog dialog = activity.parametersDialog;
		// Whitespace-only text counts as blank, like the empty string. Each blank field gets
		// cant_be_empty and a filled field gets no error. The dialog stays open and no key is
		// written, not even for the complete pairs.
		field(dialog, R.id.editText1).setText("  ");
		field(dialog, R.id.editTextf2).setText("");
		dialog.findViewById(R.id.dialogButtonOK).performClick();

		String cantBeEmpty = activity.getString(R.string.cant_be_empty);
		assertEquals(cantBeEmpty, field(dialog, R.id.editText1).getError().toString());
		assertEquals(cantBeEmpty, field(dialog, R.id.editTextf2).getError().toString());
		assertNull(field(dialog, R.id.editText2).getError());
		assertTrue(dialog.isShowing());
		assertTrue(activity.getSharedPreferences("CHOISES", Context.MODE_PRIVATE).getAll().isEmpty());
	}

	@Test
	public void holdingThroughTheSweepShowsTheAdThenTheCurrentPair() {

		MainActivity activity = launch();
		touch(activity, MotionEvent.ACTION_DOWN);
		// The status changes at once on touch, but the scan line and the vibration start only
		// after about 1100 ms of holding.
		assertEquals(activity.getString(R.string.calculating), activity.statusText.getText().toString());
		idle(1100);
		assertEquals(View.VISIBLE, activity.scanLine.getVisibility());
		assertTrue(vibrator(activity).isVibrating());
		assertArrayEquals(new long[] { 0, 100, 100, 100, 800 }, vibrator(activity).getPattern());

		idle(8000);
		// Around 9.1 s after touch the sweep has ended, the preparing_results dialog shows and the
		// vibration has stopped.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.preparing_results), shadowOf(progress).getMessage().toString());
		assertFalse(vibrator(activity).isVibrating());

		// About 3.5 s later the dialog is gone and Mood_Select has been started with the pair's
		// extras.
		idle(3500);
		assertFalse(progress.isShowing());
		Intent results = shadowOf(activity).getNextStartedActivity();
		assertEquals(Mood_Select.class.getName(), results.getComponent().getClassName());
		Mood_Select moodSelect = Robolectric.buildActivity(Mood_Select.class, results).setup().get();
		assertEquals("90.0", ((TextView) moodSelect.findViewById(R.id.valueText)).getText().toString());
		assertEquals("60.0", ((TextView) moodSelect.findViewById(R.id.factorText)).getText().toString());
	}

	@Test
	public void withNoAdReadyScansShowThePairsInTurnThenTheFirstAgain() {

		MainActivity activity = launch();
		// This fresh stub ad never has loadAd called, so it stays unloaded and every scan takes
		// the no-ad path.
		activity.interstitialAd = new InterstitialAd(activity);
		// Each scan shows the next of the six default pairs and then wraps, so the seventh scan
		// shows the first pair again.
		String[] values = { "90.0", "95.0", "100.0", "110.0", "115.0", "130.0", "90.0" };
		String[] factors = { "60.0", "62.0", "70.0", "80.0", "84.0", "85.0", "60.0" };
		for (int i = 0; i < 7; i++) {
			touch(activity, MotionEvent.ACTION_DOWN);
			idle(13000);
			touch(activity, MotionEvent.ACTION_UP);
			Intent results = shadowOf(activity).getNextStartedActivity();
			assertEquals(values[i], results.getStringExtra("CHOISEC"));
			assertEquals(factors[i], results.getStringExtra("CHOISEF"));
		}
	}

	@Test
	public void liftingTheFingerResetsTheScreenAndOnlyStopsTheVibration() {

		MainActivity activity = launch();
		touch(activity, MotionEvent.ACTION_DOWN);
		idle(500);
		// The finger is lifted before the 1100 ms mark, so the status and bar reset at once, the
		// line never appears later and vibration never started, which leaves the pattern null.
		touch(activity, MotionEvent.ACTION_UP);
		assertEquals(activity.getString(R.string.place_your_finger), activity.statusText.getText().toString());
		assertEquals(View.INVISIBLE, activity.thermoBar.getVisibility());
		idle(1000);
		assertEquals(View.INVISIBLE, activity.scanLine.getVisibility());
		assertNull(vibrator(activity).getPattern());

		touch(activity, MotionEvent.ACTION_DOWN);
		idle(1100);
		assertTrue(vibrator(activity).isVibrating());
		// The finger is lifted after vibration began, so the line hides and the vibration stops.
		touch(activity, MotionEvent.ACTION_UP);
		assertEquals(View.INVISIBLE, activity.scanLine.getVisibility());
		assertFalse(vibrator(activity).isVibrating());

		// Even 13 s later no results dialog or screen appears, so a lift cancels the timed steps.
		idle(13000);
		assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void menuSharesAndOpensTheStorePages() {

		MainActivity activity = launch();
		String webPage = "http://play.google.com/store/apps/details?id=bloodpressure.checkerscann.fingerprint";
		shadowOf(activity).clickMenuItem(R.id.share);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(activity.getString(R.string.share_text) + webPage, share.getStringExtra(Intent.EXTRA_TEXT));

		shadowOf(activity).clickMenuItem(R.id.link1);
		assertEquals("market://details?id=bloodpressure.checkerscann.fingerprint", shadowOf(activity).getNextStartedActivity().getDataString());
		shadowOf(activity).clickMenuItem(R.id.link2);
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", shadowOf(activity).getNextStartedActivity().getDataString());

		// With only the web page resolvable, link1's market: link fails and falls back to the web
		// page.
		EntreeTest.allowOnlyWebPage(webPage);
		shadowOf(activity).clickMenuItem(R.id.link1);
		assertEquals(webPage, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void backFinishesTheScanScreen() {

		MainActivity activity = launch();
		// Unlike Entree, back here finishes the activity directly.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
