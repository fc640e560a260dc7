/*
 * Settings button handler; each tap builds and shows a fresh parameters dialog through
 * MainActivity.showParametersDialog.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.view.View;

class ParametersClickListener implements View.OnClickListener {

	final MainActivity activity;

	ParametersClickListener(MainActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.showParametersDialog();
	}
}
