/*
 * Lombok accessors; fastjson fills the three int codes and the two strings from the answer, and a
 * missing code stays 0.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;

/**
 * The extra profile details of the user; sex, education and profession are the 1-based positions
 * in the other-info screen's option lists (0 = not given), birth and hobby are plain text.
 */
@Getter
@Setter
public class UserOtherInfoModel {

    @JSONField(name = "sex")
    private int sex;

    @JSONField(name = "educate")
    private int educate;

    @JSONField(name = "profession")
    private int profession;

    /**
     * The JSON key is hobbit, the same as the field name; it carries the hobby text.
     */
    @JSONField(name = "hobbit")
    private String hobbit;

    @JSONField(name = "birth")
    private String birth;

}
