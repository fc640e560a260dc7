/*
 * Wires the home buttons and the exit dialog to listener objects that each receive this activity,
 * so they can reach its fields and call openApp and loadAdRequest. onCreate creates the
 * interstitial, attaches its listener and starts the first load before any click can arrive.
 * openApp is the one route to a store page for any package name.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import bloodpressure.checkerscann.fingerprint.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Home screen: scan opens MainActivity, and the thermometer and poem buttons open those apps'
 * store pages, each after an interstitial ad when one is ready. Back offers the exit dialog.
 */
public class Entree extends Activity {

	Dialog dialog;
	ProgressDialog progressDialog;
	int selectedAction;
	InterstitialAd interstitialAd;

	/**
	 * Same order as the other_apps rows of the exit dialog.
	 */
	String[] packageNames = { "thermometerfever.bodytemperature.electronicthermometer", "com.smsdamour.poemeamour.lovesmsfrench" };

	/**
	 * Each call starts a new load, and isLoaded turns true only once that load completes, so a
	 * click right after may find no ad ready.
	 */
	final void loadAdRequest() {

		AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		interstitialAd.loadAd(adRequest);
	}

	void openApp(String packageName) {

		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
		}
	}

	/**
	 * super is not called, so back never finishes the activity by itself; only the buttons of the
	 * dialog act.
	 */
	@Override
	public void onBackPressed() {

		// A new dialog is built on each press and replaces the one the field held before.
		dialog = new Dialog(Entree.this);
		dialog.setContentView(R.layout.exit_dialog);

		ListView appsList = dialog.findViewById(R.id.appsList);
		appsList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.other_apps)));
		appsList.setOnItemClickListener(new ListItemClickListener(this));

		dialog.findViewById(R.id.rateButton).setOnClickListener(new OwnAppClickListener(this));
		dialog.findViewById(R.id.exitButton).setOnClickListener(new ExitClickListener(this));
		dialog.findViewById(R.id.cancelButton).setOnClickListener(new DismissClickListener(this));
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.entree);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitialAd.setAdListener(new EntreeAdListener(this));

		loadAdRequest();

		findViewById(R.id.scanButton).setOnClickListener(new ScanClickListener(this));
		findViewById(R.id.thermometerButton).setOnClickListener(new ThermometerClickListener(this));
		findViewById(R.id.poemButton).setOnClickListener(new PoemClickListener(this));
	}
}
