/*
 * Holds the result of a gift card exchange parsed from JSON: a numeric stat, plus expdate, rentmon
 * and deplevel kept as strings.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GiftCardExchangeModel {
    @JSONField(name = "stat")
    private int stat;

    @JSONField(name = "expdate")
    private String expdate;

    @JSONField(name = "rentmon")
    private String rentmon;

    @JSONField(name = "deplevel")
    private String deplevel;
}
