// Stand-in for Net (com.drake.net): tries a request again after an IOException, at most retryCount more times.
package com.drake.net.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor(private val retryCount: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var retried = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                if (retried++ == retryCount) throw e
            }
        }
    }
}
