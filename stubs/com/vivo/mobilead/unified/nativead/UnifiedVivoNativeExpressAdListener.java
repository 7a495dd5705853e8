package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the ad SDK, which is not rebuilt here: it serves placeholder ads, no real ones. */
public interface UnifiedVivoNativeExpressAdListener {
    void onAdReady(VivoNativeExpressView expressView);

    void onAdFailed(VivoAdError vivoAdError);

    void onAdClick(VivoNativeExpressView expressView);

    void onAdShow(VivoNativeExpressView expressView);

    void onAdClose(VivoNativeExpressView expressView);
}
