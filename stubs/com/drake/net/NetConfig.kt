// Stand-in for Net (com.drake.net), which no registry here serves: the global settings of requests.
package com.drake.net

import android.app.Application
import android.content.Context
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient

object NetConfig {
    lateinit var app: Application
    var host = ""
    var debug = false
    lateinit var okHttpClient: OkHttpClient
    var converter = NetConverter.DEFAULT
    /**
     * lateinit here, so reading it before setErrorHandler throws; Net gives it a default handler.
     */
    lateinit var errorHandler: NetErrorHandler
    var requestInterceptor: RequestInterceptor? = null

    fun initialize(host: String, context: Context, config: OkHttpClient.Builder.() -> Unit) {
        this.host = host
        app = context.applicationContext as Application
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
