/*
 * Stamps every outgoing request with the shared token, read anew on each call so a later login
 * takes effect.
 */
package com.evvemex.lib_base.core.retrofit.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the login token header on each request.
 */
class AuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder().header("token", token).build())
    }

    companion object {
        /** Set by the app after login. */
        var token = ""
    }
}
