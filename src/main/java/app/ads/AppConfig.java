/*
 * Holds process-wide static settings that AdManager and HexAesCrypto read directly: an enable flag
 * per ad network, SDK ids, and the lists of ad unit ids from which AdManager picks at random.
 * Nothing here fills them beyond the declared defaults. Every list starts empty, so the caller
 * must populate each list for an enabled network before an AdManager is constructed.
 */
package app.ads;

import app.core.data.model.GuideItem;
import app.core.data.model.NativeAdInfo;
import com.guide.base.model.SimilarApp;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AppConfig {

    public static int adDisplayLimit;
    public static Boolean adEnabledFlagA;
    public static int spanCount;
    public static Boolean adEnabledFlagB;

    public static String adAppId;
    public static String unityGameId;
    public static List<NativeAdInfo> nativeAdInfos = new ArrayList<>();
    public static List<GuideItem> guideItems = new ArrayList<>();

    public static String adSettingF;
    public static String adSettingG;
    public static String adSettingJ;
    public static String adSettingK;
    public static String adSettingL;
    public static String adSettingM;
    public static String adSettingN;
    /**
     * AdManager checks admobEnabled first, then facebookEnabled, then unityEnabled, and uses the
     * first one that is true.
     */
    public static boolean unityEnabled;
    public static boolean facebookEnabled;
    public static boolean admobEnabled;
    /**
     * AES key bytes for HexAesCrypto, taken from the UTF-8 encoding of the string. AES accepts
     * only 16, 24 or 32 bytes, so any other length makes cipher init throw InvalidKeyException.
     */
    public final static byte[] aesKey = "REPLACE_WITH_KEY".getBytes(StandardCharsets.UTF_8);

    /**
     * Used by loadRewardedAd for app open ad loads.
     */
    public static List<String> rewardedAdUnitIds = new ArrayList<>();
    public static List<String> bannerAdUnitIds = new ArrayList<>();
    /**
     * Used by AdManager as the ad unit ids for its Google interstitial loads.
     */
    public static List<String> appOpenAdUnitIds = new ArrayList<>();
    public static List<String> interstitialAdUnitIds = new ArrayList<>();
    public static List<String> nativeAdUnitIds = new ArrayList<>();
    public static List<String> unityBannerPlacementIds = new ArrayList<>();
    public static List<String> unityInterstitialPlacementIds = new ArrayList<>();
    public static List<String> facebookBannerIds = new ArrayList<>();
    public static List<String> facebookInterstitialIds = new ArrayList<>();

    public static List<String> facebookNativeIds = new ArrayList<>();
    public static List<String> facebookNativeBannerIds = new ArrayList<>();
    public static List<String> facebookRewardedIds = new ArrayList<>();

    public static String packagePrefix;
    public static String packageOwner;
    public static String packageSuffix;
    public static String similarAppsUrl;
    public static String configUrl;
    public static List<SimilarApp> similarApps = new ArrayList<>();
    public static Boolean showApp;
    public static boolean storeLinksEnabled;
    public static String newAppLink;
    public static int latestVersion;
    public static String coverImageUrl;
    public static String videoUrl;
}
