package zalvaza.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class utils {

    /** The whole screen's size in pixels. */
    public static DisplayMetrics getWindowScreen(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics;
    }

    /** dp to pixels at the screen's density, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
