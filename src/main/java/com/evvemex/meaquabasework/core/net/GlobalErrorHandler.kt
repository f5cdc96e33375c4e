/*
 * Reports every failed request to the user as a short toast of the exception's message, shown
 * through the Application held in NetConfig.
 */
package com.evvemex.meaquabasework.core.net

import android.widget.Toast
import com.drake.net.NetConfig
import com.drake.net.interfaces.NetErrorHandler

/**
 * Shows the message of a failed request.
 */
class GlobalErrorHandler : NetErrorHandler {
    override fun onError(e: Throwable) {
        Toast.makeText(NetConfig.app, e.message, Toast.LENGTH_SHORT).show()
    }
}
