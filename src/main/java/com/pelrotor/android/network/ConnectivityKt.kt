/*
 * Adds Context extensions that fetch the system connectivity service and wrap the receiver context
 * in a helper.
 */
package com.pelrotor.android.network

import android.content.Context
import android.net.ConnectivityManager

/// 扩展函数，方便获取ConnectivityManager
fun Context.getConnectivityManager(): ConnectivityManager {
    // The non-null cast throws if getSystemService returns null.
    return getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}

/// 辅助函数，方便获取ConnectivityHelper
fun Context.getConnectivityHelper(): ConnectivityHelper {
    // Each call builds a fresh helper; nothing is cached.
    return ConnectivityHelper(this)
}
