// Stand-in for Google Mobile Ads' AdSize, not the real SDK: a size constant with no data.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
