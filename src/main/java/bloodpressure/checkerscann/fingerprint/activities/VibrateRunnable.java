/*
 * Starts the visible scan once the finger has been held for a second: animates the scan line and
 * starts the repeating vibration pattern.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.view.View;
import android.view.animation.TranslateAnimation;

class VibrateRunnable implements Runnable {

	final ScanTouchListener touchListener;

	VibrateRunnable(ScanTouchListener touchListener) {

		this.touchListener = touchListener;
	}

	@Override
	public void run() {

		if (touchListener.activity.scanning) {

			touchListener.activity.scanLine.setVisibility(View.VISIBLE);
			touchListener.activity.scanAnimation = new TranslateAnimation(0, 0, touchListener.activity.iconImage.getY() + 5, touchListener.activity.iconImage.getY()
					+ touchListener.activity.scanLine.getHeight() + 120f);
			touchListener.activity.scanAnimation.setDuration(1000);
			touchListener.activity.scanAnimation.setFillAfter(true);
			// Repeat count 5 plus the first run gives six 1000 ms passes, so onAnimationEnd fires
			// about 6 s later.
			touchListener.activity.scanAnimation.setRepeatCount(5);
			touchListener.activity.scanLine.startAnimation(touchListener.activity.scanAnimation);

			// Repeat index 0 loops the pattern until cancel() is called elsewhere.
			touchListener.vibrator.vibrate(touchListener.pattern, 0);

			touchListener.activity.scanAnimation.setAnimationListener(new ScanAnimationListener(this));
		}
	}
}
