package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import zalvaza.ad.BannerAd;
import zalvaza.ad.FloatIconAd;
import zalvaza.ad.InterstitialAd;
import zalvaza.ad.NativeBase;

/**
 * The game's activity. The game engine that it extends in the full game is not rebuilt here: this
 * is a plain full-screen Activity that holds the ads. The game's script calls its static methods.
 */
public class AppActivity extends Activity {

    public static AppActivity appActivity = null;

    private static BannerAd bannerAd = null;
    private static InterstitialAd interstitialAd = null;
    private static NativeBase nativeAd = null;
    private static FloatIconAd floatIconAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Full screen with no title bar: the ads place themselves in whole-screen pixels.
        setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
        super.onCreate(savedInstanceState);
        // The ads read appActivity in their constructors.
        appActivity = this;
        bannerAd = new BannerAd();
        interstitialAd = new InterstitialAd();
        nativeAd = new NativeBase();
        floatIconAd = new FloatIconAd();
    }

    @Override
    protected void onDestroy() {
        bannerAd.destroy();
        super.onDestroy();
    }

    public static void showBanner() {
        bannerAd.showAd();
    }

    public static void hideBanner() {
        bannerAd.hideAd();
    }

    public static void showInterstitial(int type) {
        interstitialAd.loadInterstitialAd(type);
    }

    public static void showNativeAd(String json) {
        nativeAd.showAd(json);
    }

    public static void hideNativeAd() {
        nativeAd.hideAd();
    }

    public static void showFloatIcon(String json) {
        floatIconAd.showAd(json);
    }

    public static void hideFloatIcon() {
        floatIconAd.hideAd();
    }
}
