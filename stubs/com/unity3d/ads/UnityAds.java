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
    static final Set<String> readyPlacements = new HashSet<>();

    public static void initialize(Activity activity, String gameId, boolean testMode) {
    }

    public static void load(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TextUtils.isEmpty(placementId)) readyPlacements.add(placementId);
        });
    }

    public static boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    /**
     * Displays nothing, unlike Unity Ads.
     */
    public static void show(Activity activity, String placementId) {
    }
}
