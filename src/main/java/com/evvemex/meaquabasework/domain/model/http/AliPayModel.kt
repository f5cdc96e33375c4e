package com.evvemex.meaquabasework.domain.model.http

/**
 * Reply of Api.zfbPayUrl: the link that opens the Alipay payment.
 */
data class AliPayModel(val payLink: String)
