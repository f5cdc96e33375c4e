package com.evvemex.meaquabasework.core.net

import com.drake.net.exception.ResponseException
import okhttp3.Response

/**
 * Raised for reply code 4000, apart from other error codes.
 */
class ResponseException1(response: Response, message: String?, code: Int) : ResponseException(response, message, code = code)
