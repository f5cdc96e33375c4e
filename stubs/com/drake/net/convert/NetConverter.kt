// Stand-in for Net (com.drake.net): turns a reply into the asked type.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import java.lang.reflect.Type
import okhttp3.Response

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        /** Gives a String the body text; any other type is a ConvertException. */
        val DEFAULT = object : NetConverter {
            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R? {
                // Only String here; Net's DEFAULT also yields ResponseBody and ByteString.
                if (succeed != String::class.java) throw ConvertException(response, "No converter for $succeed")
                return response.body?.string() as R?
            }
        }
    }
}
