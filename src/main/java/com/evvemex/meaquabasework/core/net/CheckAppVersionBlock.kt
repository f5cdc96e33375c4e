/*
 * A request block that leaves the BodyRequest it is given unchanged.
 */
package com.evvemex.meaquabasework.core.net

import com.drake.net.request.BodyRequest

internal object CheckAppVersionBlock : ((BodyRequest) -> Unit) {
    override fun invoke(request: BodyRequest) {
    }
}
