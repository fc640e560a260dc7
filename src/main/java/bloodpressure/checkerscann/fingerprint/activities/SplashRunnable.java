/*
 * Opens the Entree screen after the splash delay and finishes the splash so back navigation cannot
 * return to it.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.content.Intent;

class SplashRunnable implements Runnable {

	final Splash splash;

	SplashRunnable(Splash splash) {

		this.splash = splash;
	}

	@Override
	public void run() {

		Intent mainIntent = new Intent(splash, Entree.class);
		splash.startActivity(mainIntent);
		splash.finish();
	}
}
