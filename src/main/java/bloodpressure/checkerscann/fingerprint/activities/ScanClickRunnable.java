package bloodpressure.checkerscann.fingerprint.activities;

import android.content.Intent;

/**
 * Same steps as StartMainRunnable, reached when the click does not call show().
 */
class ScanClickRunnable implements Runnable {

	final ScanClickListener clickListener;

	ScanClickRunnable(ScanClickListener clickListener) {

		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		Intent intent = new Intent(clickListener.entree, MainActivity.class);
		clickListener.entree.startActivity(intent);
		clickListener.entree.progressDialog.dismiss();
	}
}
