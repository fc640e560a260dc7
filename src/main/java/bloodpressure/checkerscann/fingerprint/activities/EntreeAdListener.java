/*
 * Runs when the interstitial shown from the entry screen is closed: it reloads the ad, then
 * carries out whichever action the user picked before the ad appeared.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.app.ProgressDialog;
import android.os.Handler;

import bloodpressure.checkerscann.fingerprint.R;

import com.google.android.gms.ads.AdListener;

class EntreeAdListener extends AdListener {

	final Entree entree;

	EntreeAdListener(Entree entree) {

		this.entree = entree;
	}

	@Override
	public void onAdClosed() {

		entree.loadAdRequest();

		// continue with the action that was chosen before the ad was shown
		switch (entree.selectedAction) {

			// Value 0 mirrors the scan listener's no-ad branch, a 3500 ms progress dialog followed
			// by StartMainRunnable; values other than 0, 1 and 2 do nothing.
			case 0:
				entree.progressDialog = ProgressDialog.show(entree, "", entree.getString(R.string.preparing_scanning), true);
				new Handler().postDelayed(new StartMainRunnable(this), 3500);
				break;

			case 1:
				entree.openApp("thermometerfever.bodytemperature.electronicthermometer");
				break;

			case 2:
				entree.openApp("com.smsdamour.poemeamour.lovesmsfrench");
				break;
		}
	}
}
