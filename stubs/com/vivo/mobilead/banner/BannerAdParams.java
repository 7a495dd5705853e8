package com.vivo.mobilead.banner;

/** Stand-in for the ad SDK, which is not rebuilt here: it serves placeholder ads, no real ones. */
public class BannerAdParams {

    public static class Builder {
        public Builder(String posId) {
        }

        /** The placeholder banner never changes, so it has nothing to refresh. */
        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams();
        }
    }
}
