// Stand-in for the ads SDK's request builder: no ad service is reached from this build.
package com.google.android.gms.ads;

public class f {

	public f b(String testDevice) {

		return this;
	}

	public d_2 a() {

		return new d_2();
	}
}
