// Stand-in for the ads SDK's interstitial ad: a load completes on the main looper, as a network
// load would, and showing an ad closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

public class j {

	private final Handler handler;
	private a_2 listener;
	private boolean loaded;

	public j(Context context) {

		handler = new Handler(context.getMainLooper());
	}

	public void a(String adUnitId) {

	}

	public void a(a_2 listener) {

		this.listener = listener;
	}

	public void a(d_2 request) {

		handler.post(() -> loaded = true);
	}

	public boolean a() {

		return loaded;
	}

	public void b() {

		loaded = false;
		listener.a();
	}
}
