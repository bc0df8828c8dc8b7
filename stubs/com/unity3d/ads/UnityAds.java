// Stand-in for Unity Ads' UnityAds, not the real SDK: a placement is ready once loaded (on the main looper; an empty
// id never loads); show() shows nothing.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    static final Set<String> r = new HashSet<>();

    public static void initialize(Activity a, String gameId, boolean testMode) {
    }

    public static void load(String p) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TextUtils.isEmpty(p)) r.add(p);
        });
    }

    public static boolean isReady(String p) {
        return r.contains(p);
    }

    public static void show(Activity a, String p) {
    }
}
