// Stand-in for the AppNexus mobile SDK's banner view (com.appnexus.opensdk, not served by Maven
// Central). No ad network is reachable from this build, so a load request ends the way the SDK ends
// a request that no campaign fills: the listener hears UNABLE_TO_FILL and the slot stays empty.
package com.appnexus.opensdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AdView extends FrameLayout {

    private final List<Pair<String, String>> customKeywords = new ArrayList<>();
    private AdListener adListener;
    private AdResponseInfo adResponseInfo;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void addCustomKeywords(String key, String value) {
        customKeywords.add(new Pair<>(key, value));
    }

    public void clearCustomKeywords() {
        customKeywords.clear();
    }

    public List<Pair<String, String>> getCustomKeywords() {
        return customKeywords;
    }

    /**
     * The response of the last filled request; null while nothing was served.
     */
    public AdResponseInfo getAdResponseInfo() {
        return adResponseInfo;
    }

    /**
     * Starts a request. The answer comes on the main thread, after this call returns, as the SDK's
     * does: with no ad server to ask, every request is reported as not filled.
     */
    public boolean loadAd() {
        adResponseInfo = null;
        removeAllViews();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdRequestFailed(this, new ResultCode(ResultCode.UNABLE_TO_FILL));
            }
        });
        return true;
    }
}
