// Stand-in for Google Mobile Ads: a banner view group that stays empty, and so takes no room, as no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here; the real AdView requests a banner and shows it.
     */
    public void loadAd(AdRequest request) {
    }
}
