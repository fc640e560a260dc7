/*
 * Exit button handler: finishes the entry activity, then ends the whole process with
 * System.exit(0).
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

	final Entree entree;

	ExitClickListener(Entree entree) {

		this.entree = entree;
	}

	@Override
	public void onClick(View v) {

		entree.finish();
		System.exit(0);
	}
}
