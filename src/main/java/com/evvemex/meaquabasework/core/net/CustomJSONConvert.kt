/*
 * Turns an HTTP response into the caller's type, first with Net's default converter and, when that
 * fails, by reading the HTTP status and the JSON body's code field. Subclasses supply parseBody,
 * which gets the whole body string when the code is SUCCESS or when the body cannot be read as a
 * JSON object with an integer code.
 */
package com.evvemex.meaquabasework.core.net

import android.util.Log
import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

abstract class CustomJSONConvert : NetConverter {
    /**
     * 响应成功回调
     * @return [R] 解析成功的范型对象
     * @throws ConvertException 转换失败的异常
     * @throws ResponseException 网络请求的异常
     */
    @Throws(IOException::class)
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        try {
            return NetConverter.DEFAULT.onConvert(succeed, response)
        } catch (e: ConvertException) {
            // 当使用JSON解析数据失败后开始解析data属性
            val responseCode = response.code
            Log.d("tag", "response code :" + responseCode)
            // Only 2xx bodies are inspected; 4xx, 5xx and other statuses such as 3xx each map to
            // their own exception below.
            if (responseCode in 200..299) {
                // 将泛型为String解析成JsonObject
                val body = response.body?.string() ?: return null
                try {
                    val jsonObject = JSONObject(body)
                    // 当code!=0时抛出运行时错误
                    when (val code: Int = jsonObject.getInt("code")) {
                        // Example: {"code":0,...} goes to parseBody, while {"code":7,"msg":"busy"}
                        // throws ResponseException with hint busy and code 7.
                        Api.SUCCESS -> return body.parseBody<R>(succeed)
                        else -> {
                            val hint = jsonObject.optString(Api.MSG, NetConfig.app.getString(com.cq.ps.hpsq.R.string.no_error_message))
                            // Code 4000 alone is thrown as ResponseException1 instead of
                            // ResponseException.
                            if (code == 4000) {
                                Log.d("tag", "错误:${hint},code:${code}")
                                throw ResponseException1(response, hint, code = code)
                            } else {
                                throw ResponseException(response, hint, code = code)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    Log.d("tag", "错误:catch")
                    // A body that is not a JSON object, or that lacks an integer code, is handed
                    // to parseBody unchecked.
                    return body.parseBody(succeed)
                }
            } else if (responseCode in 400..499) {
                // 如果响应码http.status在400~499之间抛出请求失败的异常
                throw RequestParamsException(response, responseCode.toString())
            } else if (responseCode >= 500) {
                throw ServerResponseException(response, responseCode.toString())
            } else {
                throw ConvertException(response)
            }
        }
    }

    /**
     * 解析外层为data属性的Json数据
     * receiver 字符串的响应体对象
     * @return [R] 解析后的范型对象
     */
    abstract fun <R> String.parseBody(succeed: Type): R?
}
