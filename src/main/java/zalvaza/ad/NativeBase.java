/*
 * Shows a vivo native express ad in an overlay FrameLayout at a position given by JSON. showAd
 * parses the JSON and sets isShow, then on the UI thread loadAd clears the old view and requests a
 * new ad. onAdReady attaches the delivered view if isShow is still true and destroys it otherwise.
 * onAdShow reads the rendered size, and reSize turns "pos" into margins through getTop and
 * getLeft. hideAd clears isShow and jsonObject at once and destroys the view on the UI thread; the
 * caller thread, UI runnables and SDK listener all share these fields.
 */
package zalvaza.ad;

import android.util.Log;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeBase extends BaseAd{

    /**
     * Set on the UI thread when a ready ad is attached, and cleared by destroy.
     */
    VivoNativeExpressView nativeExpressView = null;
    private UnifiedVivoNativeExpressAd  nativeExpressAd = null;
    FrameLayout  container = null;
    FrameLayout.LayoutParams adLP = null;

    private String  posId = "";

    private boolean isPlaying = false;
    private boolean containerError = false;

    /**
     * Becomes true only after the JSON parses, and false the moment hideAd is called.
     */
    private boolean isShow = false;


    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener()
    {
        @Override
        public void onAdReady(final VivoNativeExpressView expressView)
        {
            Log.i("zalvaza_cocos_print", "onAdReady................");
            showTips("广告加载成功");

            // With no view there is nothing to attach, so the call ends here.
            if ( expressView == null ) return;

            // isShow is checked when loading completes. If hideAd ran meanwhile, the view is
            // destroyed instead of attached.
            if ( isShow )
            {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        nativeExpressView = expressView;
                        nativeExpressView.setMediaListener(mediaListener);
                        // WRAP_CONTENT keeps the view's own size, which onAdShow later reads to
                        // position the container.
                        container.addView(nativeExpressView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                    }
                });
            }
            else
            {
                // A view ready after hideAd is destroyed at once, since no field holds it.
                expressView.destroy();
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i("zalvaza_cocos_print", "NativeBase onAdFailed " + vivoAdError.toString());
        }

        @Override
        public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
            //广告被点击，开发者可以在此回调中执行自己的逻辑
            Log.i("zalvaza_cocos_print", "onAdClick................");
        }

        @Override
        public void onAdShow(final VivoNativeExpressView expressView) {

            //广告展示，开发者可以在此回调中执行自己的逻辑
            Log.i("zalvaza_cocos_print", "onAdShow................ ad width " + expressView.getWidth() + " height " + expressView.getHeight() + " x " + expressView.getX() + " y " + expressView.getY());


            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if ( expressView != null ) {
                        // The rendered pixel size becomes the ad size; for a 900x500 view on a
                        // 1080x2340 screen with pos {"bottom":0}, the top margin is 2340 - 500 =
                        // 1840 and the left margin is 0.
                        reSize(expressView.getWidth(), expressView.getHeight());
                    }
                }
            });
        }

        @Override
        public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {

            //广告关闭，开发者的可以在此回调中执行自己的逻辑
            Log.i("zalvaza_cocos_print", "onAdClose................");

            // Only the views are removed; margins and the nativeExpressView reference are kept
            // until the next destroy.
            container.removeAllViews();
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i("zalvaza_cocos_print", "onVideoStart................");
            //开始播放视频，开发者可以在此回调中执行自己的逻辑
        }

        @Override
        public void onVideoPause() {
            Log.i("zalvaza_cocos_print", "onVideoPause................");
            //暂停播放视频，开发者可以在此回调中执行自己的逻辑
        }

        @Override
        public void onVideoPlay() {
            Log.i("zalvaza_cocos_print", "onVideoPlay................");
            //继续播放视频，开发者可以在此回调中执行自己的逻辑
        }

        @Override
        public void onVideoCompletion() {
            Log.i("zalvaza_cocos_print", "onVideoCompletion................");
            //视频播放完成，可根据需求执行自己的逻辑
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i("zalvaza_cocos_print", "NativeBase onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
            //视频播放出错，开发者可在此回调中执行自己的逻辑
        }

        @Override
        public void onVideoCached() {
            Log.i("zalvaza_cocos_print", "onVideoCached................");
        }
    };

    public NativeBase()
    {
        // The implicit BaseAd() call sets activity first, which the container needs.
        initContainer();
    }

    void initContainer() {
        container = new FrameLayout(activity);
        // Full width, so leftMargin alone sets the horizontal offset.
        adLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        activity.addContentView(container, adLP);
        container.setLayoutParams(adLP);
    }

    public void loadAd()
    {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Clears the old view and resets the margins to 0, so the new ad starts at the
                // top-left until onAdShow positions it.
                destroy();

                posId = "YOUR_NATIVE_POS_ID";

                AdParams.Builder builder = new AdParams.Builder(posId);
                builder.setVideoPolicy(1);
                builder.setNativeExpressWidth(300);

                // A new SDK ad object is created on every load; the previous one is replaced, not
                // destroyed.
                nativeExpressAd = new UnifiedVivoNativeExpressAd(activity, builder.build(), expressListener);
                nativeExpressAd.loadAd();
            }
        });
    }

    private void destroy()
    {
        // The view is destroyed only when both references are set, and a view is set only after an
        // ad object exists.
        if ( nativeExpressAd != null && nativeExpressView != null ) {
            nativeExpressView.destroy();
            nativeExpressView = null;
        }
        if ( container != null ) {
            container.removeAllViews();
            // Margins go back to 0 and are reapplied, so a stale position never carries over to
            // the next ad.
            adLP.topMargin = 0;
            adLP.leftMargin = 0;
            container.setLayoutParams(adLP);
        }
    }

    public void hideAd()
    {
        // Set on the calling thread before the UI hop, so an onAdReady that arrives before the
        // posted destroy already sees false.
        isShow = false;
        jsonObject = null;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                destroy();
            }
        });
    }

    public void showAd(String json) {

        try {
            jsonObject = new JSONObject(json);
            isShow = true;
        } catch (JSONException e) {
            Log.e("zalvaza_cocos_print", e.getLocalizedMessage());
            // On malformed JSON, nothing loads and isShow keeps its earlier value.
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // loadAd posts to the UI thread again, so the load runs one loop pass later.
                loadAd();
            }
        });
    }

    void reSize(float width, float height) {
        // The container is moved by margins; its MATCH_PARENT width stays the same.
        adLP.topMargin = getTop(height);
        adLP.leftMargin = getLeft(width);
        container.setLayoutParams(adLP);
        Log.d("zalvaza_cocos_print", "reSize top " + adLP.topMargin + " left " + adLP.leftMargin);
    }
}
