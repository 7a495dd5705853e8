package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the ad SDK, which is not rebuilt here: it serves placeholder ads, no real ones. */
public interface UnifiedVivoFloatIconAdListener {
    void onAdFailed(VivoAdError vivoAdError);

    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
