package com.beltetix.common;

import com.beltetix.common.mvp.model.ApiModel;

/**
 * 网页地址，都在接口服务器上
 */
public class HtmlConfig {
    /** 支付宝充值金币的回调地址 */
    public static final String ALI_PAY_COIN_URL = ApiModel.BaseUrl + "payment/ali-notify";
    /** 赛事分析页，后接 match_id */
    public static final String ANALYSE = ApiModel.BaseUrl + "h5/analyse?match_id=";
}
