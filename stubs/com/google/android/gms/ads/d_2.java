// Stand-in for the ads SDK's ad request: it carries nothing, as no ad service is reached.
package com.google.android.gms.ads;

public class d_2 {
}
