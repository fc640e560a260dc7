/*
 * Drives the hold-to-scan gesture on the icon: pressing schedules VibrateRunnable after one
 * second, and lifting cancels it and resets the scan views.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.annotation.SuppressLint;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import bloodpressure.checkerscann.fingerprint.R;

class ScanTouchListener implements View.OnTouchListener {

	final MainActivity activity;
	final Vibrator vibrator;
	final long[] pattern;
	final VibrateRunnable vibrateRunnable = new VibrateRunnable(this);

	ScanTouchListener(MainActivity activity, Vibrator vibrator, long[] pattern) {

		this.activity = activity;
		this.vibrator = vibrator;
		this.pattern = pattern;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onTouch(View view, MotionEvent event) {

		// If the finger lifts within the first second, removeCallbacks drops the pending runnable
		// so no scan starts.
		if (event.getAction() == MotionEvent.ACTION_UP) {

			activity.scanning = false;
			activity.scanLine.removeCallbacks(vibrateRunnable);
			activity.statusText.setText(R.string.place_your_finger);
			activity.scanLine.setVisibility(View.INVISIBLE);
			activity.scanLine.clearAnimation();
			activity.thermoBar.setVisibility(View.INVISIBLE);
			activity.thermoBar.clearAnimation();
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			activity.statusText.setText(R.string.calculating);
			activity.scanning = true;
			// Posted on scanLine so the matching removeCallbacks on the same view can cancel it.
			activity.scanLine.postDelayed(vibrateRunnable, 1000);
		}

		// Returning true consumes ACTION_DOWN, which this view needs in order to keep receiving
		// the later ACTION_UP.
		return true;
	}
}
