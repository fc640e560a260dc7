// Stand-in for the ads SDK's ad listener: a() is called when an ad is closed.
package com.google.android.gms.ads;

public class a_2 {

	public void a() {

	}
}
