/*
 * Captures the AliPayModel type so a converter can receive it as a Type.
 */
package com.evvemex.meaquabasework.core.net

import com.drake.net.reflect.TypeToken
import com.evvemex.meaquabasework.domain.model.http.AliPayModel

class ZfbPayTypeToken : TypeToken<AliPayModel>()
