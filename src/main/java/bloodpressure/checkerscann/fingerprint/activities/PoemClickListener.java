/*
 * Records action 2, then shows the loaded interstitial, whose close handler opens the poem app;
 * without a loaded ad it opens that app directly.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.view.View;

class PoemClickListener implements View.OnClickListener {

	final Entree entree;

	PoemClickListener(Entree entree) {

		this.entree = entree;
	}

	@Override
	public void onClick(View v) {

		entree.selectedAction = 2;
		
		if (entree.interstitialAd.isLoaded()) {
			
			entree.interstitialAd.show();
		}
		
		else {
			entree.openApp("com.smsdamour.poemeamour.lovesmsfrench");
		}
	}
}
