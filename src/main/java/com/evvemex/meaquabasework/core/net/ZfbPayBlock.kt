/*
 * Fills a payment request body: money and order_type are always sent, while phone, operatorType
 * and coupon_id are added only when their strings are non-empty.
 */
package com.evvemex.meaquabasework.core.net

import com.drake.net.request.BodyRequest

internal class ZfbPayBlock(private val money: String, private val orderType: String, private val phone: String, private val operatorType: String, private val couponId: String) :
    ((BodyRequest) -> Unit) {
    override fun invoke(request: BodyRequest) {
        request.apply {
            param("money", money)
            param("order_type", orderType)
            // An empty string means the field is left out of the request, not sent blank.
            if (phone.isNotEmpty()) {
                param("phone", phone)
            }
            //添加支付宝支付参数
            if (operatorType.isNotEmpty()) {
                param("operatorType", operatorType)
            }
            if (couponId.isNotEmpty()) {
                param("coupon_id", couponId)
            }
        }
    }
}
