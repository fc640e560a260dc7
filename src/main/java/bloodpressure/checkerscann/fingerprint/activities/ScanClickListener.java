/*
 * Scan button handler: records action 0 and shows the interstitial if loaded; otherwise shows a
 * progress dialog for 3500 ms before ScanClickRunnable opens MainActivity.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import bloodpressure.checkerscann.fingerprint.R;

class ScanClickListener implements View.OnClickListener {

	final Entree entree;

	ScanClickListener(Entree entree) {

		this.entree = entree;
	}

	@Override
	public void onClick(View v) {

		// Set before show() so EntreeAdListener resumes the scan path when the ad closes.
		entree.selectedAction = 0;

		if (entree.interstitialAd.isLoaded()) {
			entree.interstitialAd.show();
		}

		else {
			entree.progressDialog = ProgressDialog.show(entree, "", entree.getString(R.string.preparing_scanning), true);
			new Handler().postDelayed(new ScanClickRunnable(this), 3500);
		}
	}
}
