// Stand-in for Net (com.drake.net): a request, sent to NetConfig.host + path.
package com.drake.net.request

import com.drake.net.NetConfig
import kotlin.reflect.KType
import okhttp3.FormBody
import okhttp3.Request

enum class Method { POST }

abstract class BaseRequest {
    var path = ""
    var method = Method.POST
    var group: Any? = null
    val okHttpRequest = Request.Builder()
    val okHttpClient = NetConfig.okHttpClient
    val converter = NetConfig.converter

    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    abstract fun buildRequest(): Request
}

/** Sends its params as a form. */
class BodyRequest : BaseRequest() {
    private val form = FormBody.Builder()

    fun param(name: String, value: String) {
        form.add(name, value)
    }

    /**
     * Always prefixes NetConfig.host; Net uses a path that is already a full URL as it is.
     */
    override fun buildRequest() = okHttpRequest.url(NetConfig.host + path).method(method.name, form.build()).build()
}

fun Request.Builder.setKType(type: KType) = tag(KType::class.java, type)
