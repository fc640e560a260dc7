/*
 * Delayed step of the post-ad scan path: opens MainActivity, then dismisses the progress dialog
 * EntreeAdListener stored on entree.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.content.Intent;

class StartMainRunnable implements Runnable {

	final EntreeAdListener listener;

	StartMainRunnable(EntreeAdListener listener) {

		this.listener = listener;
	}

	@Override
	public void run() {

		Intent intent = new Intent(listener.entree, MainActivity.class);
		listener.entree.startActivity(intent);
		listener.entree.progressDialog.dismiss();
	}
}
