/*
 * Runs 3500 ms after startCountdown: opens Mood_Select with the current stored value and factor,
 * advances the shared result index, then closes the progress dialog.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.content.Intent;

class OpenMoodRunnable implements Runnable {

	final MainActivity activity;

	OpenMoodRunnable(MainActivity activity) {

		this.activity = activity;
	}

	@Override
	public void run() {

		Intent intent = new Intent(activity, Mood_Select.class);
		intent.putExtra("CHOISEC", activity.choiseValues[activity.resultIndex]);
		intent.putExtra("CHOISEF", activity.choiseFactors[activity.resultIndex]);
		activity.startActivity(intent);

		// cycle through the six stored results
		if (activity.resultIndex == 5) {
			// Example: after the pair at index 5 is used, the next scan uses index 0.
			activity.resultIndex = 0;
		}

		else {
			activity.resultIndex++;
		}

		activity.progressDialog.dismiss();
	}
}
