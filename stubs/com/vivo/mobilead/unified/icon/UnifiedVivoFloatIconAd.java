package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.AdPlaceholder;
import com.vivo.mobilead.unified.base.AdParams;

/** Stand-in for the ad SDK, which is not rebuilt here: it serves placeholder ads, no real ones. */
public class UnifiedVivoFloatIconAd {
    private final UnifiedVivoFloatIconAdListener listener;
    private TextView icon = null;
    private boolean destroyed = false;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.later(() -> {
            if (!destroyed) listener.onAdReady();
        });
    }

    /** A small square at the right edge, over the activity's content. */
    public void showAd(Activity activity) {
        int size = Math.round(64 * activity.getResources().getDisplayMetrics().density);
        icon = AdPlaceholder.dress(new TextView(activity), "icon", 0xFFE65100);
        activity.addContentView(icon, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        listener.onAdShow();
    }

    public void destroy() {
        destroyed = true;
        if (icon != null) AdPlaceholder.remove(icon);
    }
}
