// Stand-in for Google Mobile Ads' OnInitializationCompleteListener, not the real SDK: told of the (empty) status.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(Object status);
}
