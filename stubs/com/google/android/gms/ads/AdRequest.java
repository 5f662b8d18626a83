// Stand-in for Google Mobile Ads' AdRequest, which can't be had here: an ad request with nothing in it.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /** Adds a test device; no ad is ever served here, so it is not kept. */
        public Builder addTestDevice(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
