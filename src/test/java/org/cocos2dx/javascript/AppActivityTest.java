/*
 * Drives each static call that the game's script makes on AppActivity, then checks the views,
 * dialogs, toasts and log lines that result. Every test builds a fresh activity in start(). Ad
 * answers are posted to the main looper, so a test calls idle() to let them arrive, and any check
 * made before idle() sees the state before the answer. Views are found by position: the content
 * view's first child is the banner container, the second is the native container, and a float icon
 * is added as a third.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import zalvaza.CommonConfig;
import zalvaza.ad.BannerAd;
import zalvaza.ad.BaseAd;

/** The game's calls through AppActivity, on Robolectric's 320x470 screen at density 1. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private ActivityController<AppActivity> controller;
    private ViewGroup content;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        content = controller.get().findViewById(android.R.id.content);
    }

    /**
     * Runs every runnable posted to the main looper, which is how the placeholder ads deliver
     * their answers.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup banner() {
        return (ViewGroup) content.getChildAt(0);
    }

    private ViewGroup nativeContainer() {
        return (ViewGroup) content.getChildAt(1);
    }

    private static FrameLayout.LayoutParams margins(View view) {
        return (FrameLayout.LayoutParams) view.getLayoutParams();
    }

    /**
     * Counts the log lines under the app's print tag whose text is exactly msg.
     */
    private static long logs(String msg) {
        return ShadowLog.getLogsForTag("zalvaza_cocos_print").stream().filter(log -> log.msg.equals(msg)).count();
    }

    @Test
    public void startLaysTheContainersOverTheContent() {
        // The activity publishes itself in onCreate, and both containers exist right after setup,
        // before any ad is shown.
        assertSame(controller.get(), AppActivity.appActivity);
        assertEquals(2, content.getChildCount());
        assertTrue(banner() instanceof FrameLayout && nativeContainer() instanceof FrameLayout);
    }

    @Test
    public void bannerShowsNearTheBottomHidesAndGoesWithTheActivity() {
        AppActivity.showBanner();
        idle();
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertEquals(1, banner().getChildCount());
        assertEquals(385, margins(banner()).topMargin);
        // Hiding needs no idle: it keeps the banner view and only makes its container invisible.
        // Destroying the activity is what removes the view.
        AppActivity.hideBanner();
        assertEquals(View.INVISIBLE, banner().getVisibility());
        assertEquals(1, banner().getChildCount());
        controller.pause().stop().destroy();
        assertEquals(0, banner().getChildCount());
    }

    @Test
    public void eachShowBannerDestroysTheBannerBefore() {
        AppActivity.showBanner();
        View first = banner().getChildAt(0);
        // The second show comes before idle, so the first banner's ready answer is still pending;
        // exactly one ready log proves that the first banner was destroyed and its answer skipped.
        AppActivity.showBanner();
        idle();
        assertNull(first.getParent());
        assertEquals(1, banner().getChildCount());
        assertEquals(1, logs("Banner onAdReady"));
    }

    @Test
    public void interstitialShowsTheImageOrTheVideoOnceLoaded() {
        AppActivity.showInterstitial(0);
        // Loading answers later, so no dialog exists until idle. Type 0 gives the image dialog
        // with no video start, and type 1, shown after the first dialog is dismissed, gives the
        // video dialog.
        assertNull(ShadowDialog.getLatestDialog());
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, logs("onVideoStart"));
        ShadowDialog.getLatestDialog().dismiss();
        AppActivity.showInterstitial(1);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, logs("onVideoStart"));
    }

    @Test
    public void nativeAdSitsWherePosPutsItAndHides() {
        AppActivity.showNativeAd("{\"pos\":{\"bottom\":0}}");
        idle();
        assertEquals(1, nativeContainer().getChildCount());
        // The 150-pixel-high view ends on the 470-pixel screen's bottom edge.
        assertEquals(320, margins(nativeContainer()).topMargin);
        AppActivity.hideNativeAd();
        idle();
        assertEquals(0, nativeContainer().getChildCount());
    }

    private int[] nativeMargins(String json) {
        AppActivity.showNativeAd(json);
        idle();
        return new int[] {margins(nativeContainer()).leftMargin, margins(nativeContainer()).topMargin};
    }

    /** An odd screen size, so that halving it drops a half; the ad is 300x150. */
    @Test
    @Config(qualifiers = "w321dp-h471dp")
    public void positionRules() {
        // Without pos, both margins stay 0.
        assertArrayEquals(new int[] {0, 0}, nativeMargins("{}"));
        // 160 - 150 - 20.3 = -10.3 and 235 - 75 + 10.7 = 170.7, each cut toward zero.
        assertArrayEquals(new int[] {-10, 170}, nativeMargins("{\"pos\":{\"centerX\":-20.3,\"centerY\":10.7}}"));
        // left and top win over centerX and centerY.
        assertArrayEquals(new int[] {3, 7}, nativeMargins("{\"pos\":{\"centerX\":5,\"left\":3,\"centerY\":5,\"top\":7}}"));
        // right and bottom win over left and top, and the value is added to the room the ad
        // leaves: 321 - 300 - 4 = 17 and 471 - 150 - 10 = 311.
        assertArrayEquals(new int[] {17, 311}, nativeMargins("{\"pos\":{\"left\":3,\"right\":-4,\"top\":7,\"bottom\":-10}}"));
    }

    @Test
    public void nativeAdKeepsItsAdOnBadJsonAndDropsAViewThatComesAfterHide() {
        AppActivity.showNativeAd("{}");
        idle();
        View ad = nativeContainer().getChildAt(0);
        // Text that is not JSON leaves the ad already shown in place.
        AppActivity.showNativeAd("not json");
        idle();
        assertSame(ad, nativeContainer().getChildAt(0));
        // The hide comes before the load answers, so the view that arrives later is not added and
        // the container ends empty.
        AppActivity.showNativeAd("{}");
        AppActivity.hideNativeAd();
        idle();
        assertEquals(0, nativeContainer().getChildCount());
    }

    @Test
    public void floatIconShowsAndHides() {
        AppActivity.showFloatIcon("{\"adId\":\"icon-1\"}");
        idle();
        // The icon is added straight to the content view as its third child, and hiding removes it
        // at once.
        assertEquals(3, content.getChildCount());
        AppActivity.hideFloatIcon();
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void floatIconRules() {
        AppActivity.showFloatIcon("{\"adId\":\"icon-1\"}");
        // Hidden before its ready answer came, the icon never shows.
        AppActivity.hideFloatIcon();
        idle();
        assertEquals("hidden before it was ready", 2, content.getChildCount());
        AppActivity.showFloatIcon("{}");
        idle();
        assertEquals("no adId", 3, content.getChildCount());
        // Unlike the native ad, text that is not JSON takes the shown icon away, leaving only the
        // two containers.
        AppActivity.showFloatIcon("not json");
        idle();
        assertEquals("bad json", 2, content.getChildCount());
    }

    @Test
    public void debugTipsToastOnlyInDebug() {
        AppActivity.showNativeAd("{}");
        idle();
        // With DEBUG off, no toast appears.
        assertNull(ShadowToast.getLatestToast());
        CommonConfig.DEBUG = true;
        try {
            AppActivity.showNativeAd("{}");
            idle();
            assertEquals("广告加载成功", ShadowToast.getTextOfLatestToast());
        } finally {
            // DEBUG is static and outlives this test, so it is put back even when the assert
            // fails.
            CommonConfig.DEBUG = false;
        }
    }

    @Test
    public void screenHelpers() {
        assertFalse(BaseAd.hasNotchInScreenAtVivo(controller.get()));
        assertEquals(32, BaseAd.getNotchSizeAtVivo(controller.get()));
        // new BannerAd() reads AppActivity.appActivity, which start() has set.
        assertEquals(24, new BannerAd().getStatusBarHeight(controller.get()));
    }
}
