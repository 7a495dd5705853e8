package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the ad SDK, which is not rebuilt here: it serves placeholder ads, no real ones. */
public interface MediaListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoPlay();

    void onVideoCompletion();

    void onVideoError(VivoAdError vivoAdError);

    void onVideoCached();
}
