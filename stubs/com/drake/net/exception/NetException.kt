// Stand-in for Net (com.drake.net): the failures of a request.
package com.drake.net.exception

import java.io.IOException
import okhttp3.Response

open class NetException(message: String?, cause: Throwable?) : IOException(message, cause)

class ConvertException(val response: Response, message: String? = null, cause: Throwable? = null) : NetException(message, cause)

open class ResponseException(val response: Response, message: String?, cause: Throwable? = null, val code: Int) : NetException(message, cause)

class RequestParamsException(val response: Response, message: String) : NetException(message, null)

class ServerResponseException(val response: Response, message: String) : NetException(message, null)
