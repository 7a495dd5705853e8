package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.TextView;

import com.vivo.mobilead.AdPlaceholder;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** Stand-in for the ad SDK, which is not rebuilt here: it serves placeholder ads, no real ones. */
public class VivoNativeExpressView extends TextView {
    private final int widthPx;
    private final UnifiedVivoNativeExpressAdListener listener;
    private boolean shown = false;

    VivoNativeExpressView(Context context, int widthDp, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        AdPlaceholder.dress(this, "native", 0xFF2E7D32);
        widthPx = Math.round(widthDp * context.getResources().getDisplayMetrics().density);
        this.listener = listener;
    }

    /** The requested width, and half of it as the height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthPx, widthPx / 2);
    }

    /** Shown once it has been laid out with its size. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (shown) return;
        shown = true;
        listener.onAdShow(this);
    }

    /** Placeholders play no video, so they have no video events to report. */
    public void setMediaListener(MediaListener mediaListener) {
    }

    public void destroy() {
        AdPlaceholder.remove(this);
    }
}
