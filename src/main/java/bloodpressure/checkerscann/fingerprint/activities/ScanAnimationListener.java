package bloodpressure.checkerscann.fingerprint.activities;

import android.view.animation.Animation;

/**
 * Decides what happens when the six-pass scan animation ends: show the ad, go straight to the
 * countdown, or just stop vibrating.
 */
class ScanAnimationListener implements Animation.AnimationListener {

	final VibrateRunnable vibrateRunnable;

	ScanAnimationListener(VibrateRunnable vibrateRunnable) {

		this.vibrateRunnable = vibrateRunnable;
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		// scanning is false if the finger was lifted mid-scan; then only the vibration is stopped.
		if (vibrateRunnable.touchListener.activity.scanning) {

			if (vibrateRunnable.touchListener.activity.interstitialAd.isLoaded()) {

				vibrateRunnable.touchListener.activity.interstitialAd.show();
				// Vibration is cancelled here because MainAdListener's countdown runs only after
				// the ad closes.
				vibrateRunnable.touchListener.vibrator.cancel();
			}

			else {
				vibrateRunnable.touchListener.activity.startCountdown(vibrateRunnable.touchListener.vibrator);
			}
		}

		else {
			vibrateRunnable.touchListener.activity.stopVibration(vibrateRunnable.touchListener.vibrator);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
