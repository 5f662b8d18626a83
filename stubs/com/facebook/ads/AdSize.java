// Stand-in for the Audience Network's AdSize, which can't be had here.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
