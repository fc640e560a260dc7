// Stand-in for the ads SDK's interstitial ad: a load completes on the main looper, as a network
// load would, and showing an ad closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

public class InterstitialAd {

	private final Handler handler;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {

		handler = new Handler(context.getMainLooper());
	}

	/**
	 * Ignored here; the ads SDK keeps the id to name the ad unit that it loads.
	 */
	public void setAdUnitId(String adUnitId) {

	}

	public void setAdListener(AdListener listener) {

		this.listener = listener;
	}

	public void loadAd(AdRequest request) {

		// Marks the ad loaded on a later main-looper pass, with no request and no listener
		// callback, whereas the SDK loads over the network.
		handler.post(() -> loaded = true);
	}

	public boolean isLoaded() {

		return loaded;
	}

	public void show() {

		// Closes at once, whereas the SDK shows a full-screen ad and calls onAdClosed only when
		// the user dismisses it.
		loaded = false;
		listener.onAdClosed();
	}
}
