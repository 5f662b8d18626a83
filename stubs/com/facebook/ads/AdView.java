// Stand-in for the Audience Network's banner AdView, which can't be had here: there is no ad
// network, so loading reports an error to the listener.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError());
        }
    }

    /** Releases the banner; with no ad network, only its listener is held. */
    public void destroy() {
        listener = null;
    }
}
