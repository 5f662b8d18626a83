// Stand-in for the Audience Network's AdError, which can't be had here.
package com.facebook.ads;

public class AdError {
}
