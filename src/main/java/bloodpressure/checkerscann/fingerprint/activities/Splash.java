/*
 * Full-screen splash that plays a frame animation and, 3500 ms later, hands off to SplashRunnable,
 * which opens Entree.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;

import bloodpressure.checkerscann.fingerprint.R;

public class Splash extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.ly_splash_screen);

		ImageView imv_loader = findViewById(R.id.loader);
		imv_loader.setBackgroundResource(R.drawable.loader_animation);

		// The cast holds only if loader_animation is an animation-list drawable; start() begins
		// frame playback.
		AnimationDrawable loader = (AnimationDrawable) imv_loader.getBackground();
		loader.start();

		scheduleNextScreen();
	}

	private void scheduleNextScreen() {

		new Handler().postDelayed(new SplashRunnable(this), 3500);
	}

	/**
	 * Left empty so back presses are ignored while the splash waits.
	 */
	@Override
	public void onBackPressed() {

	}
}
