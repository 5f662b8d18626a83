/*
 * Draws a bitmap cut to an oval by filling the drawable's bounds with an oval painted through a
 * bitmap shader. onBoundsChange copies the bounds into the rect that draw reads. The alpha, filter
 * and dither setters all change the one shared paint, so each affects every later draw.
 */
package com.zalnedex.newyearlivewallpaper.model;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircleBitmapDrawable extends Drawable {

    private final Bitmap bitmap;
    private final Paint paint;
    private final RectF rect;

    private final int width;
    private final int height;

    public CircleBitmapDrawable(Bitmap bitmap){
        this.bitmap = bitmap;
        rect = new RectF();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // CLAMP stretches the edge pixels past the bitmap's edges. The shader has no local matrix,
        // so the bitmap is not scaled to the bounds and its top-left corner sits at the canvas
        // origin.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        width = this.bitmap.getWidth();
        height = this.bitmap.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawOval(rect, paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Until bounds are set the rect stays empty and draw paints nothing.
        rect.set(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        paint.setFilterBitmap(filter);
        invalidateSelf();
    }

    @Override
    public void setDither(boolean dither) {
        paint.setDither(dither);
        invalidateSelf();
    }

}
