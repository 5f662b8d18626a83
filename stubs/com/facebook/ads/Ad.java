// Stand-in for the Audience Network's Ad, which can't be had here.
package com.facebook.ads;

public interface Ad {
}
