// Stand-in for the ads SDK's AdListener: the callbacks that the app overrides and that the
// stand-in calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
