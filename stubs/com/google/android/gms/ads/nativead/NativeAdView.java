// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it contacts nothing.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The frame of a native ad. The stand-in tracks no impressions or clicks, so it keeps neither the
 * ad nor the views that show its parts.
 */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setNativeAd(NativeAd ad) {
    }
}
