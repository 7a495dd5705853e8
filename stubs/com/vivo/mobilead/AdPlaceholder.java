package com.vivo.mobilead;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Stand-in for the ad SDK, which is not rebuilt here: it serves placeholder ads, no real ones. */
public class AdPlaceholder {

    /** Makes the view a solid block of the given colour that reads "Ad" and the ad's kind. */
    public static <T extends TextView> T dress(T view, String kind, int color) {
        view.setText("Ad " + kind);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** Answers a moment later on the main thread, as an SDK does when its network replies. */
    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static void remove(View view) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }
}
