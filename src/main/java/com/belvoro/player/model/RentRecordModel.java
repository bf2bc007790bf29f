/*
 * Holds one rental payment record read from JSON, with each field bound to its snake_case key
 * through a fastjson annotation. Apart from plain getters and setters, getDurStr combines the raw
 * duration and unit code into one display string.
 */
package com.belvoro.player.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class RentRecordModel {

    @JSONField(name = "create_at")
    private String createAt;
    @JSONField(name = "currency_type")
    private String currencyType;
    @JSONField(name = "amount")
    private String amount;
    @JSONField(name = "order")
    private String order;
    @JSONField(name = "pay_type")
    private String payType;
    @JSONField(name = "rid")
    private String rid;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "duration")
    private String duration;
    @JSONField(name = "unit_type")
    private String unitType;
    /**
     * Unlike the other fields this one is an int, so when the key is absent it stays at the Java
     * default of 0.
     */
    @JSONField(name = "pay_source")
    private int paySource;

    public String getAmount() {
        return amount;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    /**
     * Builds the label as the number followed by a unit suffix; for duration "3" and unit type "1"
     * the result is "3个月".
     */
    public String getDurStr() {
        StringBuilder builder = new StringBuilder();
        // A null or empty duration is shown as 0, so the label never starts with "null".
        if (TextUtils.isEmpty(getDuration()))
            builder.append(0);
        else
            builder.append(getDuration());

        // Codes "0" to "3" each pick a suffix, and any other code, null included, falls back to
        // the same suffix as "0"; comparing from the literal side keeps a null unit type from
        // throwing.
        if ("0".equals(getUnitType())) {
            builder.append("天");
        } else if ("1".equals(getUnitType())) {
            builder.append("个月");
        } else if ("2".equals(getUnitType())) {
            builder.append("季");
        } else if ("3".equals(getUnitType())) {
            builder.append("年");
        } else
            builder.append("天");

        return builder.toString();
    }

    public String getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public String getOrder() {
        return order;
    }

    public int getPaySource() {
        return paySource;
    }

    public String getPayType() {
        return payType;
    }

    public String getRid() {
        return rid;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPaySource(int paySource) {
        this.paySource = paySource;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}
