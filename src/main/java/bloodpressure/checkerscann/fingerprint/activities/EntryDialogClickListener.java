/*
 * Closes the first-run entry dialog; this listener is only attached when MainActivity builds that
 * dialog on first launch.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.view.View;

class EntryDialogClickListener implements View.OnClickListener {

	final MainActivity activity;

	EntryDialogClickListener(MainActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.entryDialog.dismiss();
	}
}
