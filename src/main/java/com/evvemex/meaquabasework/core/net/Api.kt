/*
 * Holds the relative paths of the backend endpoints, the response key and success code that the
 * converter checks, and the one-time setup of the Net client. Each path is joined to the host
 * given to NetConfig.initialize, so initialize must run, with a Context, before any request uses
 * these paths. Setup puts the timeouts, the converter, the global error handler and three
 * interceptors on the shared client.
 */
package com.evvemex.meaquabasework.core.net

import android.content.Context
import com.drake.net.NetConfig
import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.drake.net.okhttp.setErrorHandler
import com.evvemex.lib_base.core.retrofit.interceptor.AuthHeaderInterceptor
import com.evvemex.lib_base.core.retrofit.interceptor.logging.LoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * 网络接口统一管理类
 */
object Api {

    //*********************基础接口**************************************

    /**
     * 验证码登录
     */
    const val loginByPhoneUrl = "/user/user/loginByPhone.do"

    /**
     * 短信验证码
     */
    const val sendVerifyCodeUrl = "/user/user/sendVerifyCode.do"

    /**
     * 版本更新使用
     */
    const val checkVersionUrl = "/version/version/checkVersion.do"

    /**
     * 审核使用
     */
    const val checkIsApproveUrl = "/version/version/checkIsApprove.do"

    /**
     * 新版本的配置
     */
    const val globalConfigList = "/user/user/getGlobalConfig.do"

    /**
     * 获取ali最新签名信息
     */
    const val zfbSign = "/user/user/getSignInfo.do"

    /**
     * 退出登录
     */
    const val logoutUrl = "/user/user/logout.do"

    /**
     *  注销
     */
    const val logoffUrl = "/user/user/logoff.do"

    /**
     * 阿里签约余额授权
     */
    const val zfbSignApplyUrl = "/user/user/aliApply.do"

    /**
     *是否签约
     */
    const val zfbIsSigned = "/user/user/isSigned.do"

    /**
     * 同意按钮阿里埋点
     */
    const val zfbSignClick = "/user/userSignClick/appSaveSignClick.do"

    /**
     * 支付宝支付
     */
    const val zfbPayUrl = "/pay/pay/getAppPayLink.do"


    /**
     * 阿里押金，过期支付
     */
    const val  naturalRedPacket = "/pay/pay/transfer.do"


    /**
     * Rights search and rights list endpoints, served under the same host as the paths above.
     */
    const val searchUrl = "/rights/userRights/search.do"
    const val equityTabList = "/rights/userRights/rightsList.do"
    /**
     * 开关
     */
    const val switchList = "/config/switchList.do"

    /**
     * 配置
     */
    const val configList = "/config/configList.do"

    /**
     * 订单状态额外信息
     */
    const val extraInfoUrl = "/user/user/getExtraInfo.do"

    /**
     * 零元购规则
     */
    const val zeroRuleUrl = "/config/zeroShoppingRuleList.do"

    /**
     * 阿里提交反馈
     */
    const val userFeedbackUrl = "/user/feedback/save.do"

    /**
     * 图片上传获取签名url
     */
    const val preSignedUrl = "/tools/oss/getPresignedUrl.do"

    /**
     * 客服、在线客服配置
     */
    const val onlineServiceUrl = "/user/user/getCustomerServiceDialog.do"

    /**
     * 获取用户信息
     */
    const val userInfoUrl = "/user/user/getUserInfo.do"

    /**
     * 产品类目
     */
    const val categoryListUrl = "/product/product/categoryList.do"

    /**
     * 产品列表
     */
    const val productListUrl = "/product/product/productList.do"

    /**
     * 产品详情
     */
    const val  productDetailUrl = "/product/product/productDetail.do"

    /**
     * 是否限制使用地址
     */
    const val isLimitCityUrl = "/config/isLimitCity.do"

    /**
     * 用户Ali或者支付宝类型
     */
    const val isNotNormalUserUrl = "/user/user/isNotNormalUser.do"

    /**
     * 优惠券
     */
    const val couponListUrl = "/user/user/couponList.do"

    /**
     * 订单列表
     */
    const val orderListUrl = "/user/user/orderList.do"

    /**
     * 订单详情
     */
    const val orderDetailUrl = "/user/user/orderDetail.do"

    /**
     * 线下券开奖记录
     */
    const val lotteryDetailUrl = "/user/userLotteryRecord/lotteryDetail.do"


    /**
     * 线下券参与开奖记录
     */
     const val recordListUrl = "/user/userLotteryRecord/recordList.do"

    /**
     * 线下券参与抽奖
     */
    const val joinLotteryUrl = "/user/userLotteryRecord/joinLottery.do"


    /**
     * Value of the response body's code field that CustomJSONConvert treats as success; any other
     * value becomes a thrown exception.
     */
    const val SUCCESS = 0 //成功

    /**
     * Key read for the error hint when code is not SUCCESS; if it is absent, a string resource is
     * used instead.
     */
    const val MSG = "msg" //接口消息key
    const val DATA = "data" //接口数据key

    /**
     * 配置请求地址
     */
    fun initialize(context: Context) {
       // Base address for every relative path above; the block configures the client that all
       // requests share.
       NetConfig.initialize("https://api.service.example", context) {
            // Connect, read and write each get their own 30 seconds, so one call can take longer
            // than 30 seconds in total.
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            // Requests read this as their converter, as ZfbPostPay does when it decodes the
            // payment reply.
            setConverter(GsonConverter())
            setErrorHandler(GlobalErrorHandler())
            // Interceptors run in the order added: the auth header step comes first, then retry,
            // and logging sees each request the retry step passes on.
            addInterceptor(AuthHeaderInterceptor())
            addInterceptor(RetryInterceptor(3))
            addInterceptor(LoggingInterceptor())
            setDebug(true)
        }
    }
}
