package com.evvemex.lib_base.core.retrofit.interceptor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs each request and its reply.
 */
class LoggingInterceptor : Interceptor by HttpLoggingInterceptor({ Log.d("LoggingInterceptor", it) }).setLevel(HttpLoggingInterceptor.Level.BASIC)
