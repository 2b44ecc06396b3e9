// Stand-in for Google Mobile Ads' banner AdView, which no registry here serves. There is no ad
// server here, so a load brings no ad and the banner stays empty, as the real one does then.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
