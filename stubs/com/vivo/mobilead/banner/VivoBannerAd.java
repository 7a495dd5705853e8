package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.AdPlaceholder;
import com.vivo.mobilead.listener.IAdListener;

/** Stand-in for the ad SDK, which is not rebuilt here: it serves placeholder ads, no real ones. */
public class VivoBannerAd {
    private final TextView adView;
    private boolean destroyed = false;

    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        adView = AdPlaceholder.dress(new TextView(activity), "banner", 0xFF1565C0);
        AdPlaceholder.later(() -> {
            if (destroyed) return;
            listener.onAdReady();
            if (adView.isShown()) listener.onAdShow();
        });
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        destroyed = true;
        AdPlaceholder.remove(adView);
    }
}
