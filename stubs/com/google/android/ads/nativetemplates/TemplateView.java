// Stand-in for the native templates' view: a plain frame that takes the styles' background and holds
// the native ad it shows.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ads.NativeAd;
import ads.NativeAdStyles;

public class TemplateView extends FrameLayout {
    public NativeAdStyles styles;
    public NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeAdStyles styles) {
        this.styles = styles;
        setBackground(styles.backgroundDrawable);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
