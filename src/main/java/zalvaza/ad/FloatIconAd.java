/*
 * Shows a vivo floating icon ad whose id comes from JSON supplied by the caller. showAd runs on
 * the UI thread: it tears down any earlier ad, parses the JSON into jsonObject and calls loadAd.
 * loadAd reads "adId", builds a new ad object and starts loading it. When loading finishes, the
 * listener shows the icon only if isShow is still true, and otherwise calls hideAd. hideAd clears
 * isShow and destroys the ad, so a hide that arrives before loading finishes stops the icon from
 * appearing.
 */
package zalvaza.ad;

import android.util.Log;
import android.webkit.ValueCallback;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

import org.json.JSONException;
import org.json.JSONObject;

public class FloatIconAd extends BaseAd{

    private UnifiedVivoFloatIconAd vivoFloatIconAd;
    AdParams adParams = null;

    /**
     * Set true by showAd and false by hideAd, and read when loading finishes to decide between
     * showing and tearing down.
     */
    private boolean isShow = true;

    private ValueCallback<String> _callBack = null;

    private UnifiedVivoFloatIconAdListener floatIconAdListener = new UnifiedVivoFloatIconAdListener() {
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            //广告加载失败
            Log.d("zalvaza_cocos_print", "FloatIcon onAdFailed : " + vivoAdError.toString());
        }

        @Override
        public void onAdReady() {
            //广告加载成功
            Log.d("zalvaza_cocos_print", "FloatIcon onAdReady " + isShow );
            if ( isShow ) {
                // hideAd's destroy may already have set this reference to null before the ready
                // callback arrives.
                if ( vivoFloatIconAd != null ) {
                    vivoFloatIconAd.showAd(activity);
                }
            }else
            {
               // hideAd posts another destroy to the UI thread.
               hideAd();
            }
        }

        @Override
        public void onAdShow() {
            //广告渲染成功
            Log.d("zalvaza_cocos_print", "FloatIcon onAdShow");
        }

        @Override
        public void onAdClick() {
            //广告点击
        }

        @Override
        public void onAdClose() {
            //广告关闭
        }
    };

    public void loadAd()
    {
        try {
            // destroy clears jsonObject, so loadAd does nothing unless showAd has just parsed new
            // JSON.
            if ( jsonObject == null ) return;

            String adId = "";
            if ( jsonObject.has("adId")) adId = jsonObject.getString("adId");
            if ( adId.length() < 1 ) adId = "";

            Log.d("zalvaza_cocos_print", "FloatIcon adId : " + adId);
            // A new params and ad object are built on every load; showAd has already destroyed the
            // previous one.
            adParams = new AdParams.Builder(adId).build();
            //创建AD对象
            vivoFloatIconAd = new UnifiedVivoFloatIconAd(activity, adParams, floatIconAdListener);
            //拉取广告
            vivoFloatIconAd.loadAd();
        }catch (JSONException e)
        {
            e.printStackTrace();
            Log.d("zalvaza_cocos_print", "FloatIcon : " + e.getLocalizedMessage());
        }
    }


    public void showAd(final String json)
    {
        Log.d("zalvaza_cocos_print", "FloatIcon json : " + json);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Releases the previous ad and clears jsonObject before the new JSON is parsed.
                destroy();
                isShow = true;
                try {
                    jsonObject = new JSONObject(json);
                }catch (JSONException e)
                {
                    e.printStackTrace();
                    Log.d("zalvaza_cocos_print", e.getLocalizedMessage());
                    // On malformed JSON, jsonObject stays null and isShow stays true, and nothing
                    // is loaded.
                    return;
                }
                loadAd();
            }
        });
    }

    /**
     * Has no UI-thread hop of its own; showAd and hideAd both call it from inside their runnables.
     */
    void destroy()
    {
        if( vivoFloatIconAd != null ) {
            //销毁悬浮图标广告
            vivoFloatIconAd.destroy();
            vivoFloatIconAd = null;
        }
        jsonObject = null;
    }

    public void hideAd() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isShow is cleared before destroy, so a ready callback after this point takes the
                // hide path.
                isShow = false;
                destroy();
            }
        });
    }
}
