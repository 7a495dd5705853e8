package zalvaza;

public class CommonConfig {
    /** Turns on BaseAd.showTips toasts; a debug build or a test may set it. */
    public static boolean DEBUG = false;
}
