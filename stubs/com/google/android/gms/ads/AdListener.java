// Stand-in for Google Mobile Ads' AdListener, which can't be had here.
package com.google.android.gms.ads;

public class AdListener extends a_2 {
}
