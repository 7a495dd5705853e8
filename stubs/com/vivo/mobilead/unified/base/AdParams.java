package com.vivo.mobilead.unified.base;

/** Stand-in for the ad SDK, which is not rebuilt here: it serves placeholder ads, no real ones. */
public class AdParams {
    private final int nativeExpressWidth;

    private AdParams(int nativeExpressWidth) {
        this.nativeExpressWidth = nativeExpressWidth;
    }

    /** In dp. */
    public int getNativeExpressWidth() {
        return nativeExpressWidth;
    }

    public static class Builder {
        private int nativeExpressWidth = 0;

        public Builder(String posId) {
        }

        /** Placeholders play no video, so every policy is the same to them. */
        public Builder setVideoPolicy(int videoPolicy) {
            return this;
        }

        public Builder setNativeExpressWidth(int dp) {
            nativeExpressWidth = dp;
            return this;
        }

        public AdParams build() {
            return new AdParams(nativeExpressWidth);
        }
    }
}
