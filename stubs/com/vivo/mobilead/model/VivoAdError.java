package com.vivo.mobilead.model;

/** Stand-in for the ad SDK, which is not rebuilt here: it serves placeholder ads, no real ones. */
public class VivoAdError extends com.vivo.mobilead.unified.base.VivoAdError {

    public VivoAdError(int code, String msg) {
        super(code, msg);
    }
}
