/*
 * Passes this app's own package name, the one these classes are packaged under, to entree.openApp.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.view.View;

class OwnAppClickListener implements View.OnClickListener {

	final Entree entree;

	OwnAppClickListener(Entree entree) {

		this.entree = entree;
	}

	@Override
	public void onClick(View v) {
		entree.openApp("bloodpressure.checkerscann.fingerprint");
	}
}
