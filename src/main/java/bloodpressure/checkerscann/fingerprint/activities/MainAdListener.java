/*
 * When the result-screen interstitial closes, reloads the next ad and starts the results
 * countdown, which cancels the vibrator passed in at creation.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.os.Vibrator;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {

	final MainActivity activity;
	final Vibrator vibrator;

	MainAdListener(MainActivity activity, Vibrator vibrator) {

		this.activity = activity;
		this.vibrator = vibrator;
	}

	@Override
	public void onAdClosed() {

		activity.loadAdRequest();
		activity.startCountdown(vibrator);
	}
}
