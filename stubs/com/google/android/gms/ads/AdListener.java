// Stand-in for the ads SDK's ad listener: onAdClosed() is called when an ad is closed.
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists in this stub; the ads SDK's AdListener also has load, open and failure
 * callbacks.
 */
public class AdListener {

	public void onAdClosed() {

	}
}
