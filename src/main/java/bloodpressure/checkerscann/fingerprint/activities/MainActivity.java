/*
 * Main scanning screen: holding a finger on the icon runs a timed scan animation with vibration,
 * then, after an optional interstitial, a 3500 ms countdown opens Mood_Select with the next of six
 * user-set value and factor pairs. The pairs are stored in the CHOISES preferences and kept as
 * strings in choiseValues and choiseFactors, which SaveParametersListener updates. The helper
 * classes in this package hold the activity and read or write its package-private fields directly,
 * so those fields are the shared state of the scan flow.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bloodpressure.checkerscann.fingerprint.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	/**
	 * scanLine is animated by VibrateRunnable, iconImage receives the scan touches, and thumbImage
	 * plays the blink animation.
	 */
	ImageView scanLine, iconImage, thumbImage, parametersButton, thermoBar;
	Dialog parametersDialog, entryDialog;
	private Animation blinkAnimation;
	Animation scanAnimation;
	/**
	 * Set true on finger down and false on lift; VibrateRunnable and ScanAnimationListener read it
	 * to decide whether the scan goes on.
	 */
	Boolean scanning = false;
	TextView statusText;

	/**
	 * Index i of both arrays forms one result pair, held as the float text read from preferences,
	 * e.g. "90.0" and "60.0" by default for the first pair.
	 */
	String[] choiseValues, choiseFactors;
	/**
	 * Index of the pair the next result will use; OpenMoodRunnable advances it from 0 to 5 and
	 * wraps, and it starts at 0 in each new activity instance.
	 */
	int resultIndex = 0;
	SharedPreferences choisePrefs;
	SharedPreferences defaultPrefs;
	InterstitialAd interstitialAd;

	/**
	 * Whitespace-only text counts as blank, e.g. "  " trims to length 0.
	 */
	boolean isBlank(EditText editText) {

		if (editText.getText().toString().trim().length() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Called at start-up and again from MainAdListener after each close, so a loaded ad can be
	 * ready for the next finished scan.
	 */
	final void loadAdRequest() {

		AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		interstitialAd.loadAd(adRequest);
	}

	private void exitApp() {

		finish();
	}

	/**
	 * Builds a new dialog on each call and fills each row from CHOISES with the same defaults
	 * onCreate uses, so the two sets of defaults must stay equal.
	 */
	public void showParametersDialog() {

		parametersDialog = new Dialog(MainActivity.this);
		parametersDialog.setContentView(R.layout.parameters);

		parametersDialog.setTitle(R.string.results_classement);

		TextView textView1 = parametersDialog.findViewById(R.id.text1);
		textView1.setText(R.string.first_result);
		final EditText textField1 = parametersDialog.findViewById(R.id.editText1);
		final EditText textField7 = parametersDialog.findViewById(R.id.editTextf1);
		textField1.setText(String.valueOf(choisePrefs.getFloat("CHOISE1", 90)));
		textField7.setText(String.valueOf(choisePrefs.getFloat("CHOISEF1", 60)));

		TextView textView2 = parametersDialog.findViewById(R.id.text2);
		textView2.setText(R.string.second_result);
		final EditText textField2 = parametersDialog.findViewById(R.id.editText2);
		final EditText textField8 = parametersDialog.findViewById(R.id.editTextf2);
		textField2.setText(String.valueOf(choisePrefs.getFloat("CHOISE2", 95)));
		textField8.setText(String.valueOf(choisePrefs.getFloat("CHOISEF2", 62)));

		TextView textView3 = parametersDialog.findViewById(R.id.text3);
		textView3.setText(R.string.third_result);
		final EditText textField3 = parametersDialog.findViewById(R.id.editText3);
		final EditText textField9 = parametersDialog.findViewById(R.id.editTextf3);
		textField3.setText(String.valueOf(choisePrefs.getFloat("CHOISE3", 100)));
		textField9.setText(String.valueOf(choisePrefs.getFloat("CHOISEF3", 70)));

		TextView textView4 = parametersDialog.findViewById(R.id.text4);
		textView4.setText(R.string.fourth_result);
		final EditText textField4 = parametersDialog.findViewById(R.id.editText4);
		final EditText textField10 = parametersDialog.findViewById(R.id.editTextf4);
		textField4.setText(String.valueOf(choisePrefs.getFloat("CHOISE4", 110)));
		textField10.setText(String.valueOf(choisePrefs.getFloat("CHOISEF4", 80)));

		TextView textView5 = parametersDialog.findViewById(R.id.text5);
		textView5.setText(R.string.fifth_result);
		final EditText textField5 = parametersDialog.findViewById(R.id.editText5);
		final EditText textField11 = parametersDialog.findViewById(R.id.editTextf5);
		textField5.setText(String.valueOf(choisePrefs.getFloat("CHOISE5", 115)));
		textField11.setText(String.valueOf(choisePrefs.getFloat("CHOISEF5", 84)));

		TextView textView6 = parametersDialog.findViewById(R.id.text6);
		textView6.setText(R.string.sixth_result);
		final EditText textField6 = parametersDialog.findViewById(R.id.editText6);
		final EditText textField12 = parametersDialog.findViewById(R.id.editTextf6);
		textField6.setText(String.valueOf(choisePrefs.getFloat("CHOISE6", 130)));
		textField12.setText(String.valueOf(choisePrefs.getFloat("CHOISEF6", 85)));

		Button dialogButton = parametersDialog.findViewById(R.id.dialogButtonOK);
		// The first six fields are values and the last six factors; SaveParametersListener relies
		// on this argument order.
		dialogButton.setOnClickListener(new SaveParametersListener(this, textField1, textField2, textField3, textField4, textField5, textField6, textField7, textField8, textField9, textField10, textField11, textField12));
		parametersDialog.show();
	}

	/**
	 * Set by startCountdown and dismissed by OpenMoodRunnable, so it must be assigned before that
	 * runnable is posted.
	 */
	ProgressDialog progressDialog;

	/**
	 * Shared end of a scan: shows an indeterminate progress dialog, posts OpenMoodRunnable for
	 * 3500 ms later, and stops the vibration pattern.
	 */
	void startCountdown(Vibrator vibrator) {

		progressDialog = ProgressDialog.show(MainActivity.this, "", getString(R.string.preparing_results), true);
		new Handler().postDelayed(new OpenMoodRunnable(this), 3500);

		vibrator.cancel();
	}

	void stopVibration(Vibrator vibrator) {

		vibrator.cancel();
	}

	@Override
	public void onBackPressed() {

		exitApp();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Android vibration pattern of alternating off and on times in ms: wait 0, buzz 100, pause
		// 100, buzz 100, pause 800, giving one 1100 ms cycle.
		long[] pattern = { 0, 100, 100, 100, 800 };
		final Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		AdView adView = findViewById(R.id.adView);
		AdRequest.Builder adRequest = new AdRequest.Builder();
		adView.loadAd(adRequest.build());

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitialAd.setAdListener(new MainAdListener(this, vibrator));

		loadAdRequest();

		// Six pairs are read with fixed defaults; String.valueOf turns a stored 90f into "90.0".
		choiseValues = new String[6];
		choiseFactors = new String[6];
		choisePrefs = getSharedPreferences("CHOISES", Context.MODE_PRIVATE);
		choiseValues[0] = String.valueOf(choisePrefs.getFloat("CHOISE1", 90));
		choiseValues[1] = String.valueOf(choisePrefs.getFloat("CHOISE2", 95));
		choiseValues[2] = String.valueOf(choisePrefs.getFloat("CHOISE3", 100));
		choiseValues[3] = String.valueOf(choisePrefs.getFloat("CHOISE4", 110));
		choiseValues[4] = String.valueOf(choisePrefs.getFloat("CHOISE5", 115));
		choiseValues[5] = String.valueOf(choisePrefs.getFloat("CHOISE6", 130));
		choiseFactors[0] = String.valueOf(choisePrefs.getFloat("CHOISEF1", 60));
		choiseFactors[1] = String.valueOf(choisePrefs.getFloat("CHOISEF2", 62));
		choiseFactors[2] = String.valueOf(choisePrefs.getFloat("CHOISEF3", 70));
		choiseFactors[3] = String.valueOf(choisePrefs.getFloat("CHOISEF4", 80));
		choiseFactors[4] = String.valueOf(choisePrefs.getFloat("CHOISEF5", 84));
		choiseFactors[5] = String.valueOf(choisePrefs.getFloat("CHOISEF6", 85));

		thermoBar = findViewById(R.id.barthermo2);

		parametersButton = findViewById(R.id.parametersButton);
		parametersButton.setOnClickListener(new ParametersClickListener(this));

		scanLine = findViewById(R.id.ImageView1);
		iconImage = findViewById(R.id.Img_icon);
		thumbImage = findViewById(R.id.Img_pouce);
		blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blinking);
		thumbImage.startAnimation(blinkAnimation);

		statusText = findViewById(R.id.TextView1);

		scanLine.bringToFront();

		statusText.setText(R.string.place_your_finger);

		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

		// FIRSTRUN defaults to true, so only a launch with no stored flag shows the entry and
		// parameters dialogs.
		if (defaultPrefs.getBoolean("FIRSTRUN", true)) {

			entryDialog = new Dialog(MainActivity.this);
			entryDialog.setContentView(R.layout.entry_dialog);

			entryDialog.setTitle(R.string.important);

			Button dialogButton = entryDialog.findViewById(R.id.dialogButtonConfirm);
			dialogButton.setOnClickListener(new EntryDialogClickListener(this));
			entryDialog.show();

			showParametersDialog();

			// The flag is written as soon as the dialogs open, not when the user saves, so they
			// are not shown on the next launch either way.
			SharedPreferences.Editor editor = defaultPrefs.edit();
			editor.putBoolean("FIRSTRUN", false);
			editor.commit();
		}

		// The touch listener owns one VibrateRunnable, so the same instance is posted and removed
		// for every press.
		iconImage.setOnTouchListener(new ScanTouchListener(this, vibrator, pattern));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		// Menu actions: share text with this app's store page, open that page, open the developer
		// page, or reopen the parameters dialog.
		switch (item.getItemId()) {

			case R.id.share:

				String shareBody = getString(R.string.share_text) + "http://play.google.com/store/apps/details?id=" + getPackageName();
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "sujet ici");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_with)));
				return true;

			case R.id.link1:

				String myPackageName = getPackageName();
				// The market: URI needs a store app to handle it; ActivityNotFoundException falls
				// back to the web address.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + myPackageName)));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + myPackageName)));
				}
				return true;

			case R.id.link2:

				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
				}
				return true;

			case R.id.link3:
				showParametersDialog();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStop() {

		super.onStop();
	}
}
