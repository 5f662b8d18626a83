package com.pelrotor.android.network

import android.content.Context

/// 网络状态辅助类
class ConnectivityHelper(private val context: Context) {

    /// 当前是否有已连接的网络
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean =
        context.getConnectivityManager().activeNetworkInfo?.isConnected == true
}
