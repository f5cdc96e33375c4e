/*
 * Hands Gson only the reply's payload, not the envelope around it.
 */
package com.evvemex.meaquabasework.core.net

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * Reads the reply's data member into the asked type.
 */
class GsonConverter : CustomJSONConvert() {
    override fun <R> String.parseBody(succeed: Type): R? {
        // The body must be a JSON object; with no data member, get gives null and Gson returns
        // null.
        return Gson().fromJson(JsonParser.parseString(this).asJsonObject.get(Api.DATA), succeed)
    }
}
