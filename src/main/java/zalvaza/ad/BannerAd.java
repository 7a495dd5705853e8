/*
 * Wraps the vivo banner SDK in an overlay FrameLayout that is added to the activity's content view
 * when the object is built. showAd posts to the UI thread, where loadAd destroys any earlier
 * banner and creates a new one. If the SDK returns a view, the container is placed near the bottom
 * of the screen and the view is added; showAd then makes the container visible. hideAd only makes
 * the container invisible, while destroy releases the SDK banner and empties the container. The
 * container and its layout params adLP are shared by every method, and each change takes effect
 * only once setLayoutParams is called.
 */
package zalvaza.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

import zalvaza.util.utils;

public class BannerAd  extends BaseAd {

    private FrameLayout flContainer;
    /**
     * Built once in the constructor and reused by every loadAd call, so the position id and
     * refresh interval cannot change later.
     */
    BannerAdParams adParams = null;
    /**
     * This is the same object passed to addContentView; reSize edits it in place and then
     * reapplies it.
     */
    private FrameLayout.LayoutParams adLP;

    VivoBannerAd vivoBannerAd = null;

    public IAdListener adListener = new IAdListener() {
        @Override
        public void onAdShow() {
            //广告展示
            Log.d("zalvaza_cocos_print", "Banner onAdShow");
        }

        @Override
        public void onAdClick() {
            //广告点击
        }

        @Override
        public void onAdClosed() {
            //广告关闭
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            //广告失败
            Log.d("zalvaza_cocos_print", "onAdFailed: " + vivoAdError.toString());
        }

        @Override
        public void onAdReady() {
            //广告素材加载完成
            Log.d("zalvaza_cocos_print", "Banner onAdReady");
        }
    };

    /**
     * The implicit BaseAd() call runs first, so activity and screen are already set when init uses
     * them.
     */
    public BannerAd(String posId)
    {
        BannerAdParams.Builder builder = new BannerAdParams.Builder(posId);
        adParams = builder.build();
        init();
    }

    /**
     * Asks the SDK to refresh the banner every 30 seconds; the other constructor leaves the SDK
     * default.
     */
    public BannerAd()
    {
        BannerAdParams.Builder builder = new BannerAdParams.Builder("YOUR_BANNER_POS_ID");
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
        init();
    }

    /**
     * Each BannerAd adds its own full-width overlay, so every new instance puts another container
     * on top of the activity content.
     */
    void init(){

        flContainer = new FrameLayout(activity);
        adLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        activity.addContentView(flContainer, adLP);
        flContainer.setLayoutParams(adLP);
    }

    /**
     * Puts the container near the bottom of the screen: topMargin = screen.height minus 85dp, or
     * minus 58dp on a vivo notch screen, with a height of 100dp; for example, a height of 2340 px
     * and an offset of 255 px give a top margin of 2085.
     */
    void reSize(){
        if ( vivoBannerAd != null ) {
            Log.d("zalvaza_cocos_print", "Banner reSize ");
            adLP.leftMargin = 0;
            adLP.topMargin  = 0;
            int top = utils.dip2px(activity, 85);
            if ( hasNotchInScreenAtVivo(activity))
            {
                top = utils.dip2px(activity, 58);
            }

            Log.d("zalvaza_cocos_print", "Banner reSize " + top);
            adLP.height = utils.dip2px(activity, 100);
            adLP.topMargin = screen.height - top;
            flContainer.setLayoutParams(adLP);
        }
    }


    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度的像素值
     */
    public int getStatusBarHeight(Context context) {

        // getIdentifier returns 0 when the system dimen is missing, so the method returns 0 in
        // that case.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        Log.d("zalvaza_cocos_print", "**getStatusBarHeight**" + result);
        return result;
    }

    public void loadAd()
    {
        // Destroys the earlier banner first, so only one SDK banner object is ever held.
        if ( vivoBannerAd != null )
        {
            vivoBannerAd.destroy();
        }

        vivoBannerAd = new VivoBannerAd(activity, adParams, adListener);

        // Removes the old ad view and keeps the container hidden; showAd makes it visible only
        // after loadAd returns.
        flContainer.removeAllViews();
        flContainer.setVisibility(View.GONE);
        View adView = vivoBannerAd.getAdView();
        // When the SDK has no view yet, the container stays empty and reSize is skipped.
        if ( adView != null )
        {
            Log.d("zalvaza_cocos_print", "到这里来了么?");

            // Margins are set while vivoBannerAd is non-null, which is why reSize can pass its
            // guard here.
            reSize();

            flContainer.addView(adView);
        }
    }

    public void showAd() {

        Log.d("zalvaza_cocos_print", "show Ad ???");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                loadAd();
                flContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * INVISIBLE keeps the banner object and its layout; the next showAd still builds a new banner.
     */
    public void hideAd() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                flContainer.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void destroy() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if( vivoBannerAd != null ) {
                    //销毁横幅广告
                    vivoBannerAd.destroy();
                }
                // vivoBannerAd keeps its reference after destroy, so a later loadAd calls destroy
                // on it again before replacing it.
                flContainer.removeAllViews();
            }
        });
    }
}
