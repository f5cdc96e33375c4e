/*
 * Exercises the payment call against a local MockWebServer. Each test queues canned replies, then
 * pay points NetConfig.host at the server and blocks on zfbPostPay. The server hands back the
 * recorded requests in order for checks. Failures are caught with runCatching and matched by type.
 * NetConfig is expected to be initialized already, since no test sets it up.
 */
package com.evvemex.meaquabasework.core.net

import com.cq.ps.hpsq.R
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.request.BodyRequest
import com.evvemex.lib_base.core.retrofit.interceptor.AuthHeaderInterceptor
import com.evvemex.lib_base.core.retrofit.interceptor.logging.LoggingInterceptor
import com.evvemex.meaquabasework.domain.model.http.AliPayModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NetTest {
    private val server = MockWebServer()
    private val paid = """{"code":0,"data":{"payLink":"alipays://pay?no=1"}}"""

    @Before
    fun startServer() {
        server.start()
        // The token lives in a shared companion field, so setting it here fixes the header value
        // every test checks.
        AuthHeaderInterceptor.token = "login-token"
    }

    @After
    fun stopServer() = server.shutdown()

    /**
     * The default block leaves the last three fields empty, and empty fields are left out of the
     * form, so it sends money=9.9&order_type=1 only.
     */
    private fun pay(block: ZfbPayBlock = ZfbPayBlock("9.9", "1", "", "", "")): AliPayModel {
        // server.url("") ends in '/', and BaseRequest appends a path that starts with '/', so the
        // slash is cut to avoid '//'.
        NetConfig.host = server.url("").toString().trimEnd('/')
        // runBlocking's scope becomes the receiver of zfbPostPay, which extends CoroutineScope.
        return runBlocking { zfbPostPay(Api.zfbPayUrl, param = block) }
    }

    private fun failure(response: MockResponse): Throwable {
        server.enqueue(response)
        return runCatching { pay() }.exceptionOrNull()!!
    }

    @Test
    fun startSetsUpNet() {
        assertEquals("https://api.service.example", NetConfig.host)
        val client = NetConfig.okHttpClient
        assertEquals(listOf(30000, 30000, 30000), listOf(client.connectTimeoutMillis, client.readTimeoutMillis, client.writeTimeoutMillis))
        assertTrue(NetConfig.converter is GsonConverter)
        assertTrue(NetConfig.errorHandler is GlobalErrorHandler)
        // Order matters: the token is added before RetryInterceptor, so every retried attempt
        // already carries it, and logging sits after retry, so each attempt is logged.
        assertEquals(listOf(AuthHeaderInterceptor::class, RetryInterceptor::class, LoggingInterceptor::class), client.interceptors.map { it::class })
        assertTrue(NetConfig.debug)
    }

    @Test
    fun payPostsFormWithTokenAndReadsData() {
        server.enqueue(MockResponse().setBody(paid))
        server.enqueue(MockResponse().setBody(paid))
        assertEquals(AliPayModel("alipays://pay?no=1"), pay(ZfbPayBlock("9.9", "1", "13800000000", "2", "c7")))
        assertEquals(AliPayModel("alipays://pay?no=1"), pay())
        val full = server.takeRequest()
        assertEquals("POST ${Api.zfbPayUrl}", "${full.method} ${full.path}")
        assertEquals("login-token", full.getHeader("token"))
        assertEquals("money=9.9&order_type=1&phone=13800000000&operatorType=2&coupon_id=c7", full.body.readUtf8())
        assertEquals("money=9.9&order_type=1", server.takeRequest().body.readUtf8())
    }

    @Test
    fun cancelledScopeSendsNothing() {
        // The Job is cancelled before use, so the call stops before anything is sent.
        val cancelled = CoroutineScope(Job().apply { cancel() })
        assertTrue(runCatching { runBlocking { cancelled.zfbPostPay(Api.zfbPayUrl) } }.exceptionOrNull() is CancellationException)
        assertEquals(0, server.requestCount)
    }

    @Test
    fun replyRules() {
        // A nonzero code makes the call fail even with a 200 status, and the exception carries msg
        // and the code.
        val noCode = failure(MockResponse().setBody("""{"code":7,"msg":"sold out"}""")) as ResponseException
        assertEquals("sold out" to 7, noCode.message to noCode.code)
        // Without msg, the message falls back to a string resource.
        val noMsg = failure(MockResponse().setBody("""{"code":7}"""))
        assertEquals(NetConfig.app.getString(R.string.no_error_message), noMsg.message)
        assertTrue(failure(MockResponse().setBody("""{"code":4000,"msg":"x"}""")) is ResponseException1)
        assertTrue(failure(MockResponse().setResponseCode(404)) is RequestParamsException)
        assertTrue(failure(MockResponse().setResponseCode(503)) is ServerResponseException)
        // OkHttp cannot follow a 302 without a Location header, so the 302 itself reaches
        // conversion and fails there.
        assertTrue(failure(MockResponse().setResponseCode(302)) is ConvertException)
        assertTrue(failure(MockResponse().setBody("<html>")) is ConvertException)
        // A reply with no code at all still counts as success.
        server.enqueue(MockResponse().setBody("""{"data":{"payLink":"p"}}"""))
        assertEquals(AliPayModel("p"), pay())
    }

    @Test
    fun eachRetriedAttemptCarriesTokenAndIsLogged() {
        // Each drop records the request, then closes the socket, so the client sees an
        // IOException; 3 drops plus 1 success fit in 1 + 3 attempts.
        repeat(3) { server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)) }
        server.enqueue(MockResponse().setBody(paid))
        assertEquals(AliPayModel("alipays://pay?no=1"), pay())
        assertEquals(4, server.requestCount)
        repeat(4) { assertEquals("login-token", server.takeRequest().getHeader("token")) }
        assertEquals(4, ShadowLog.getLogsForTag("LoggingInterceptor").count { it.msg.startsWith("--> POST") })
    }

    @Test
    fun retryGivesUpAfterThreeMore() {
        // Four drops use up the first attempt and all three retries, so the queued success is
        // never requested.
        repeat(4) { server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)) }
        server.enqueue(MockResponse().setBody(paid))
        assertTrue(runCatching { pay() }.exceptionOrNull() is java.io.IOException)
        assertEquals(4, server.requestCount)
    }

    @Test
    fun versionBlockAddsNoParameters() {
        // CheckAppVersionBlock is applied as a BodyRequest extension, and the request is only
        // built, never sent.
        val request = BodyRequest().apply { path = Api.checkVersionUrl }.apply(CheckAppVersionBlock).buildRequest()
        assertEquals(Api.checkVersionUrl, request.url.encodedPath)
        assertEquals(0L, request.body!!.contentLength())
    }

    @Test
    fun errorHandlerShowsMessage() {
        NetConfig.errorHandler.onError(RuntimeException("network down"))
        assertEquals("network down", ShadowToast.getTextOfLatestToast())
    }
}
