/*
 * Click handler that closes the dialog held in entree.dialog when its view is tapped.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final Entree entree;

	DismissClickListener(Entree entree) {

		this.entree = entree;
	}

	@Override
	public void onClick(View v) {

		entree.dialog.dismiss();
	}
}
