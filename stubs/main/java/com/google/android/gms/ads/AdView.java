/*
 * Answers come as later main-looper tasks, after loadAd returns.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the banner ad view, no ad service behind it: a load answers on the main thread,
 * loaded when an ad unit id is set (it then shows a solid bar reading "Ad"), failed otherwise.
 */
public class AdView extends TextView {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The size is ignored here, while the real AdView uses it to lay out the banner.
     */
    public void setAdSize(AdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean loaded = adUnitId != null && !adUnitId.isEmpty();
            if (loaded) {
                setText("Ad");
                setGravity(Gravity.CENTER);
                setTextColor(Color.BLACK);
                setBackgroundColor(Color.YELLOW);
                setPadding(0, 24, 0, 24);
            }
            if (listener != null) {
                if (loaded) listener.onAdLoaded(); else listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public void destroy() {
        listener = null;
        setText(null);
    }
}
