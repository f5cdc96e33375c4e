// Stand-in for Net (com.drake.net): handles the failures of requests.
package com.drake.net.interfaces

interface NetErrorHandler {
    /**
     * Net gives onError a default body; here it must be overridden.
     */
    fun onError(e: Throwable)
}
