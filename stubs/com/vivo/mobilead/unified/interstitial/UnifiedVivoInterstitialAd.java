/*
 * Loads answer onAdReady on a later main-loop turn, with a video load reporting onVideoCached
 * first. Showing opens a full-screen dialog; dismissing it reports video completion for video,
 * then onAdClose.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.vivo.mobilead.AdPlaceholder;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** Stand-in for the ad SDK, which is not rebuilt here: it serves placeholder ads, no real ones. */
public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener = null;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        AdPlaceholder.later(listener::onAdReady);
    }

    public void loadVideoAd() {
        AdPlaceholder.later(() -> {
            if (mediaListener != null) mediaListener.onVideoCached();
            listener.onAdReady();
        });
    }

    public void showAd() {
        open(activity, "interstitial", 0xFFC62828, null);
    }

    public void showVideoAd(Activity activity) {
        open(activity, "video", 0xFF6A1B9A, mediaListener);
    }

    /** A full-screen dialog that a tap or the back key closes. */
    private void open(Activity activity, String kind, int color, final MediaListener media) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = AdPlaceholder.dress(new TextView(activity), kind, color);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (media != null) media.onVideoCompletion();
            listener.onAdClose();
        });
        dialog.show();
        listener.onAdShow();
        if (media != null) media.onVideoStart();
    }
}
