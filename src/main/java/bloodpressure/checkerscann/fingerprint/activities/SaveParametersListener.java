/*
 * Validates and saves the parameters dialog: all twelve fields must be non-blank, then the texts
 * become MainActivity's current values and factors and are stored as floats in the CHOISES
 * preferences.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import bloodpressure.checkerscann.fingerprint.R;

class SaveParametersListener implements View.OnClickListener {

	final MainActivity activity;
	/**
	 * Fields 1 to 6 hold the six values and 7 to 12 the matching factors, in the order
	 * showParametersDialog passes them.
	 */
	final EditText textField1, textField2, textField3, textField4, textField5, textField6, textField7, textField8, textField9, textField10, textField11, textField12;

	SaveParametersListener(MainActivity activity, EditText textField1, EditText textField2, EditText textField3, EditText textField4, EditText textField5, EditText textField6, EditText textField7, EditText textField8, EditText textField9, EditText textField10, EditText textField11, EditText textField12) {

		this.activity = activity;
		this.textField1 = textField1;
		this.textField2 = textField2;
		this.textField3 = textField3;
		this.textField4 = textField4;
		this.textField5 = textField5;
		this.textField6 = textField6;
		this.textField7 = textField7;
		this.textField8 = textField8;
		this.textField9 = textField9;
		this.textField10 = textField10;
		this.textField11 = textField11;
		this.textField12 = textField12;
	}

	@Override
	public void onClick(View v) {

		boolean error = false;

		// Grouping the fields into two parallel arrays lets one loop check value i and factor i
		// together.
		EditText[] textFields = new EditText[6];
		textFields[0] = textField1;
		textFields[1] = textField2;
		textFields[2] = textField3;
		textFields[3] = textField4;
		textFields[4] = textField5;
		textFields[5] = textField6;

		EditText[] textFieldsFactor = new EditText[6];
		textFieldsFactor[0] = textField7;
		textFieldsFactor[1] = textField8;
		textFieldsFactor[2] = textField9;
		textFieldsFactor[3] = textField10;
		textFieldsFactor[4] = textField11;
		textFieldsFactor[5] = textField12;

		// Within a row the factor is checked only if the value is filled, so a row with both blank
		// marks just the value field; the other rows are still checked in the same pass.
		for (int i = 0; i < 6; i++) {

			if (activity.isBlank(textFields[i])) {
				textFields[i].setError(activity.getString(R.string.cant_be_empty));
				error = true;
				System.out.println("HERE IF 1" + i);
			}

			else if (activity.isBlank(textFieldsFactor[i])) {
				textFieldsFactor[i].setError(activity.getString(R.string.cant_be_empty));
				error = true;
				System.out.println("HERE IF 2" + i);
			}
		}

		// Any error leaves the dialog open with its error markers and changes nothing.
		if (error == false) {

			System.out.println("HERE IF 3");

			// The arrays get the raw text, so a typed 120 is passed on as "120" until restart,
			// when onCreate rebuilds it from the stored float as "120.0".
			activity.choiseValues[0] = textField1.getText().toString();
			activity.choiseValues[1] = textField2.getText().toString();
			activity.choiseValues[2] = textField3.getText().toString();
			activity.choiseValues[3] = textField4.getText().toString();
			activity.choiseValues[4] = textField5.getText().toString();
			activity.choiseValues[5] = textField6.getText().toString();

			activity.choiseFactors[0] = textField7.getText().toString();
			activity.choiseFactors[1] = textField8.getText().toString();
			activity.choiseFactors[2] = textField9.getText().toString();
			activity.choiseFactors[3] = textField10.getText().toString();
			activity.choiseFactors[4] = textField11.getText().toString();
			activity.choiseFactors[5] = textField12.getText().toString();

			// Only blankness was checked above; each text is parsed here with Float.valueOf and
			// written under CHOISE1-6 and CHOISEF1-6.
			SharedPreferences.Editor editor = activity.choisePrefs.edit();

			editor.putFloat("CHOISE1", Float.valueOf(activity.choiseValues[0]));
			editor.putFloat("CHOISE2", Float.valueOf(activity.choiseValues[1]));
			editor.putFloat("CHOISE3", Float.valueOf(activity.choiseValues[2]));
			editor.putFloat("CHOISE4", Float.valueOf(activity.choiseValues[3]));
			editor.putFloat("CHOISE5", Float.valueOf(activity.choiseValues[4]));
			editor.putFloat("CHOISE6", Float.valueOf(activity.choiseValues[5]));
			editor.putFloat("CHOISEF1", Float.valueOf(activity.choiseFactors[0]));
			editor.putFloat("CHOISEF2", Float.valueOf(activity.choiseFactors[1]));
			editor.putFloat("CHOISEF3", Float.valueOf(activity.choiseFactors[2]));
			editor.putFloat("CHOISEF4", Float.valueOf(activity.choiseFactors[3]));
			editor.putFloat("CHOISEF5", Float.valueOf(activity.choiseFactors[4]));
			editor.putFloat("CHOISEF6", Float.valueOf(activity.choiseFactors[5]));

			// commit() writes synchronously, so the values are stored before the dialog closes.
			editor.commit();
			activity.parametersDialog.dismiss();
		}
	}

}
