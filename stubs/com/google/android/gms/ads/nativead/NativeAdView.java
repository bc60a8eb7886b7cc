// Stand-in for Google Mobile Ads (com.google.android.gms.ads): NativeAdView, the frame that shows a native ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
  public NativeAdView(Context context) {
    super(context);
  }

  public NativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  // the headline is shown by the caller's view itself
  public void setHeadlineView(View view) {
  }

  // a click on the view is a click on the ad
  public void setNativeAd(NativeAd ad) {
    setOnClickListener(v -> ad.adListener.onAdClicked());
  }

  public void destroy() {
  }
}
