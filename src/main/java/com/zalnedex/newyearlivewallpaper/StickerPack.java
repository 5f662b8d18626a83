/*
 * Holds a pack's identifier and name, which go through a Parcel, and its bitmaps, which are set
 * after creation and stay in the process that loaded them.
 */
package com.zalnedex.newyearlivewallpaper;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A sticker pack: one page, its stickers in asset folder identifier. The loaded images are not
 * parcelled.
 */
public class StickerPack implements Parcelable {

    final String identifier;
    final String name;
    /**
     * The list is empty until setLoadResult runs, so a pack read from a parcel has no previews
     * yet.
     */
    private List<Bitmap> images = new ArrayList<>();

    StickerPack(String identifier, String name) {
        this.identifier = identifier;
        this.name = name;
    }

    void setLoadResult(List<Bitmap> images) {
        this.images = images;
    }

    List<Bitmap> getImages() {
        return images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the first read gets the identifier and the
            // second the name, which matches the order in writeToParcel.
            return new StickerPack(in.readString(), in.readString());
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };
}
