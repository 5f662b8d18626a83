package com.zalnedex.newyearlivewallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads a pack's sticker images; slow, so it runs in the background task.
 */
class StickerImageLoader {

    /**
     * The images of the files in asset folder identifier; none when it can't be listed.
     */
    static List<Bitmap> load(Context context, String identifier) {
        List<Bitmap> images = new ArrayList<>();
        try {
            for (String file : context.getAssets().list(identifier)) {
                try (InputStream is = context.getAssets().open(identifier + "/" + file)) {
                    images.add(BitmapFactory.decodeStream(is));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return images;
    }
}
