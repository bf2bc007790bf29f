/*
 * Lombok generates the accessors. One answer type carries the fields for both payment ways, and
 * fastjson fills whichever keys the answer contains.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of an order request. Alipay pays with url (the signed order string); WeChat pay reads the
 * other fields from this model as JSON (see WxPayManager.pay).
 */
@Getter
@Setter
public class PreOrderModel {

    @JSONField(name = "url")
    private String url;

    @JSONField(name = "appid")
    private String appid;

    @JSONField(name = "partnerid")
    private String partnerid;

    @JSONField(name = "prepayid")
    private String prepayid;

    /**
     * Named packageValue because package is a Java keyword; the annotation keeps the JSON key
     * package.
     */
    @JSONField(name = "package")
    private String packageValue;

    @JSONField(name = "noncestr")
    private String noncestr;

    /**
     * The timestamp is kept as a string, as the answer gives it.
     */
    @JSONField(name = "timestamp")
    private String timestamp;

    @JSONField(name = "sign")
    private String sign;

}
