// Stand-in for Google Mobile Ads' AdListener, not the real SDK: onAdFailedToLoad(code) is told a load failed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public abstract void onAdFailedToLoad(int errorCode);
}
