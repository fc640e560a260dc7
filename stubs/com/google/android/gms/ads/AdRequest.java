// Stand-in for the ads SDK's ad request and its builder: it carries nothing, as no ad service is
// reached from this build.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		/**
		 * The device id is ignored here, unlike the ads SDK builder, which adds it to the
		 * request's test devices.
		 */
		public Builder addTestDevice(String testDevice) {

			return this;
		}

		public AdRequest build() {

			return new AdRequest();
		}
	}
}
