/*
 * Shared base for the ad wrappers. Its constructor takes the activity from the static
 * AppActivity.appActivity and records the screen size in pixels once. Subclasses store a JSON
 * layout request in jsonObject. getTop and getLeft turn its "pos" object into pixel margins for an
 * ad of a given size. Static helpers detect a vivo notch screen through reflection and convert dp
 * to pixels.
 */
package zalvaza.ad;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.webkit.ValueCallback;
import android.widget.Toast;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

import zalvaza.CommonConfig;
import zalvaza.util.utils;

public class BaseAd {
    /**
     * Captured once at construction; rotation or window changes after that are not reflected.
     */
    protected Screen screen = null;
    /**
     * Read from AppActivity.appActivity in the constructor, so that field must be set before any
     * ad object is created.
     */
    public  Activity activity = null;
    public boolean isReady = false;
    public boolean autoShowAd = false;
    public ValueCallback<String> rewardCallback = null;

    /**
     * Parsed layout request; when it is null, getTop and getLeft return 0.
     */
    protected JSONObject jsonObject = null;

    BaseAd()
    {
        activity = AppActivity.appActivity;

        DisplayMetrics displayMetrics = utils.getWindowScreen(activity);
            screen = new Screen(displayMetrics.widthPixels, displayMetrics.heightPixels);

        Log.d("zalvaza_cocos_print", "Screen : " + screen.width + " " + screen.height);
    }

    /**
     * Every message is logged, but a toast appears only when CommonConfig.DEBUG is true.
     */
    protected void showTips(String msg){
        Log.d("zalvaza_cocos_print", msg);
        if ( !CommonConfig.DEBUG) return;
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Keys are read in the order centerY, top, bottom, and each found key overwrites top, so
     * bottom beats top and top beats centerY; with screen height 2000, adh 300 and centerY 50, the
     * result is 1000 - 150 + 50 = 900.
     */
    protected int getTop(float adh)
    {
        double top = 0;
        try {
            if ( jsonObject == null )
            {
                Log.d("zalvaza_cocos_print", " getTop jsonObject is null return top = 0");
                return (int)top;
            }

            if ( !this.jsonObject.has("pos")) {
                Log.d("zalvaza_cocos_print", "pos is null");
                return (int)top;
            }
            JSONObject posObject = this.jsonObject.getJSONObject("pos");
            Log.d("zalvaza_cocos_print", "pos : " + posObject.toString());
            if ( posObject.has("centerY")) {
                double centerY = posObject.getDouble("centerY");
                // screen.height / 2 is integer division, done before the float half-height is
                // subtracted.
                top = (screen.height / 2) - (adh / 2f) + centerY;
            }
            if ( posObject.has("top")) {
                top = posObject.getInt("top");
            }

            if ( posObject.has("bottom")) {
                double bottom = posObject.getInt("bottom");
                // A bottom of 0 puts the ad flush with the screen bottom, and negative values lift
                // it; for example, 2000 - 300 + (-20) = 1680.
                top = screen.height - adh + bottom;
            }

        }catch (JSONException e)
        {
            // On a JSON error, the value worked out before the failing key is returned.
            e.printStackTrace();
        }

        return (int)top;
    }

    /**
     * Mirrors getTop: centerX, then left, then right, with the last key found winning; with width
     * 1080, adw 300 and centerX 0, the result is 540 - 150 = 390.
     */
    protected int getLeft(float adw)
    {
        double left = 0;
        try {
            if ( jsonObject == null )
            {
                Log.d("zalvaza_cocos_print", " getTop jsonObject is null return top = 0");
                return (int)left;
            }

            if ( !this.jsonObject.has("pos")) {
                Log.d("zalvaza_cocos_print", "pos is null");
                return (int)left;
            }
            JSONObject posObject = this.jsonObject.getJSONObject("pos");
            Log.d("zalvaza_cocos_print", "pos : " + posObject.toString());
            if ( posObject.has("centerX")) {
                double centerX = posObject.getDouble("centerX");
                left = (screen.width / 2) - (adw / 2f) + centerX;
            }
            if ( posObject.has("left")) {
                left = posObject.getInt("left");
            }

            if ( posObject.has("right")) {
                double right = posObject.getInt("right");
                // The right value is added to screen.width - adw, so 0 aligns the ad with the
                // right edge and negative values move it left.
                left = screen.width - adw + right;
            }

        }catch (JSONException e)
        {
            e.printStackTrace();
        }

        return (int)left;
    }

    /** 是否是有刘海屏 */
    public static final int NOTCH_IN_SCREEN_VOIO = 0x00000020;//是否有刘海
    /** 是否是有圆角 */
    public static final int ROUNDED_IN_SCREEN_VOIO = 0x00000008;//是否有圆角

    /**
     * Looks up android.util.FtFeature by reflection; any failure, such as the class being absent,
     * leaves the result false.
     */
    public static boolean hasNotchInScreenAtVivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> ftFeature = cl.loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            // Passes the NOTCH_IN_SCREEN_VOIO flag as the feature argument and unboxes the result
            // to a boolean.
            ret = (boolean) get.invoke(ftFeature, NOTCH_IN_SCREEN_VOIO);
            Log.d("zalvaza_cocos_print","this VIVO device has notch in screen？" + ret);
        } catch (ClassNotFoundException e) {
            Log.e("zalvaza_cocos_print", "hasNotchInScreen ClassNotFoundException", e);
        } catch (NoSuchMethodException e) {
            Log.e("zalvaza_cocos_print", "hasNotchInScreen NoSuchMethodException", e);
        } catch (Exception e) {
            Log.e("zalvaza_cocos_print", "hasNotchInScreen Exception", e);
        }
        return ret;
    }

    public static int getNotchSizeAtVivo(Context context) {
        return dp2px(context, NOTCH_IN_SCREEN_VOIO);
    }

    private static int dp2px(Context context, int dpValue) {
        // applyDimension scales by the device display density, and the cast truncates the
        // fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    class Screen {

        Screen(int width0, int height0)
        {
            width = width0;
            height = height0;
        }
        public int width = 0;
        public int height = 0;
    }
}
