/*
 * Sends a POST to the given path on the calling thread and decodes the reply into AliPayModel
 * through the request's converter. The caller's param block runs before the global request
 * interceptor, so the interceptor sees those params.
 */
package com.evvemex.meaquabasework.core.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.evvemex.meaquabasework.domain.model.http.AliPayModel
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.zfbPostPay(path: String, tag: Any? = null, param: (BodyRequest.() -> Unit)? = null): AliPayModel {
    // A cancelled scope throws here, before any request is built or sent.
    coroutineContext.ensureActive()
    val post = BodyRequest()
    post.path = path
    post.method = Method.POST
    post.group = coroutineContext[CoroutineExceptionHandler]
    post.tag(tag)
    param?.invoke(post)
    NetConfig.requestInterceptor?.interceptor(post)
    post.okHttpRequest.setKType(typeOf<AliPayModel>())
    // execute blocks until the server responds, so this must not run on the Android main thread.
    val rawResponse = post.okHttpClient.newCall(post.buildRequest()).execute()
    try {
        return post.converter.onConvert<AliPayModel>(ZfbPayTypeToken().type, rawResponse) as AliPayModel
    } catch (e: NetException) {
        // Net exceptions, such as those the converter throws, pass through unchanged; anything
        // else is wrapped.
        throw e
    } catch (e: Throwable) {
        // 非网络异常统一包装为转换异常
        throw ConvertException(rawResponse, cause = e)
    } finally {
        // Also releases the connection when the converter threw without reading the body.
        rawResponse.close()
    }
}
