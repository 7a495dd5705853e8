package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

/** Stand-in for the ad SDK, which is not rebuilt here: it serves placeholder ads, no real ones. */
public interface IAdListener {
    void onAdShow();

    void onAdClick();

    void onAdClosed();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdReady();
}
