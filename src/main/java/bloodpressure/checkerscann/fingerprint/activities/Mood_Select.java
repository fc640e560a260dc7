/*
 * Reads two string extras from the launching intent into two text views. A missing extra gives
 * null, which TextView shows as empty text.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import bloodpressure.checkerscann.fingerprint.R;

/**
 * Results screen: shows the value and factor that OpenMoodRunnable passes as CHOISEC and CHOISEF.
 */
public class Mood_Select extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.mood_select);

		TextView valueText = findViewById(R.id.valueText);
		valueText.setText(getIntent().getStringExtra("CHOISEC"));

		TextView factorText = findViewById(R.id.factorText);
		factorText.setText(getIntent().getStringExtra("CHOISEF"));
	}
}
