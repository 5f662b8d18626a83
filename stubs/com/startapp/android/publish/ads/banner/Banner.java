// Stand-in for StartApp's Banner, which can't be had here: a View, usable in layouts, with nothing
// in it, that hides and shows itself.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Banner extends View {

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideBanner() {
        setVisibility(GONE);
    }

    public void showBanner() {
        setVisibility(VISIBLE);
    }
}
