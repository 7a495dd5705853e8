/*
 * Loads a vivo interstitial ad as an image or a video and shows it as soon as it is ready.
 * loadInterstitialAd records adType on the UI thread and creates a new SDK ad object from params
 * built in the constructor. The SDK's onAdReady calls showInterstitialAd, which uses the same
 * adType to choose between showAd and showVideoAd. No separate show call exists, so loading leads
 * straight to showing. mediaListener is attached only on the video path.
 */
package zalvaza.ad;

import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class InterstitialAd  extends BaseAd{
    /**
     * Both params objects are built once in the constructor and reused by every load.
     */
    private AdParams videoAdParams;
    private AdParams imageAdParams;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    /**
     * 0 selects the image path and any other value selects video; it is read again at show time,
     * so a newer load that changes it before ready switches the show method.
     */
    private int adType = 0;

    private static final String TAG = "zalvaza_cocos_print";
    public InterstitialAd()
    {
        initAdParams();
    }

    public void initAdParams() {

        videoAdParams = new AdParams.Builder("")
                .build();

        imageAdParams = new AdParams.Builder("")
                .build();
    }

    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            //广告加载成功，开发者可以在此回调中执行自己的逻辑
            showInterstitialAd();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            //广告被点击，开发者可以在此回调中执行自己的逻辑
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            //广告开始播放时会触发此回调，开发者可以在此回调中执行自己的逻辑
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
            //广告加载失败，开发者可以在此回调中执行自己的逻辑
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
            //广告关闭会触发此回调，开发者可以在此回调中执行自己的逻辑
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
            //开始播放视频
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
            //暂停播放视频
        }

        @Override
        public void onVideoPlay() {
            //继续播放视频
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
            //视频播放完成，可根据需求执行自己的逻辑
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG, "onVideoError: " + vivoAdError.toString());
            //视频播放出错，开发者可在此回调中执行自己的逻辑
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
            //视频缓存完成
        }
    };

    private void loadImgAd()
    {
        Log.d(TAG, "loadImgAd");
        // Each load replaces vivoInterstitialAd without destroying the previous object.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, imageAdParams, interstitialAdListener);
        vivoInterstitialAd.loadAd();
    }

    private void loadVideoAd()
    {
        Log.d(TAG, "loadVideoAd");
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, videoAdParams, interstitialAdListener);
        // Video playback callbacks go to mediaListener; image ads never get it.
        vivoInterstitialAd.setMediaListener(mediaListener);
        // Video ads load through loadVideoAd, and showInterstitialAd must match this with
        // showVideoAd.
        vivoInterstitialAd.loadVideoAd();
    }

    public void loadInterstitialAd(final int type)
    {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adType = type;
                // Any non-zero type, including 1 or -1, takes the video path.
                if ( adType == 0 ) {
                    loadImgAd();
                }else {
                    loadVideoAd();
                }
            }
        });
    }

    private void showInterstitialAd()
    {
        // The reference is null only until the first load has created an ad object.
        if ( vivoInterstitialAd != null ) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if ( adType == 0 ) {
                        vivoInterstitialAd.showAd();
                    }else {
                        // The video show call needs the activity, unlike the image showAd.
                        vivoInterstitialAd.showVideoAd(activity);
                    }
                }
            });
        }
    }
}
