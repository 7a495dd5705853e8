package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the ad SDK, which is not rebuilt here: it serves placeholder ads, no real ones. */
public interface UnifiedVivoInterstitialAdListener {
    void onAdReady();

    void onAdClick();

    void onAdShow();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdClose();
}
