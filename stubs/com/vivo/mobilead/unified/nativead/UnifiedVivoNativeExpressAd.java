package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.AdPlaceholder;
import com.vivo.mobilead.unified.base.AdParams;

/** Stand-in for the ad SDK, which is not rebuilt here: it serves placeholder ads, no real ones. */
public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.later(() -> listener.onAdReady(new VivoNativeExpressView(activity, params.getNativeExpressWidth(), listener)));
    }
}
