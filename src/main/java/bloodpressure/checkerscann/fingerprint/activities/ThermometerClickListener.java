/*
 * Records action 1 first so EntreeAdListener can open the thermometer app after the interstitial
 * closes; if no ad is loaded, opens it at once.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.view.View;

class ThermometerClickListener implements View.OnClickListener {

	final Entree entree;

	ThermometerClickListener(Entree entree) {

		this.entree = entree;
	}

	@Override
	public void onClick(View v) {

		entree.selectedAction = 1;

		if (entree.interstitialAd.isLoaded()) {
			entree.interstitialAd.show();
		}

		else {
			entree.openApp("thermometerfever.bodytemperature.electronicthermometer");
		}
	}
}
