/*
 * Lombok accessors; the auth_code key maps to authCode, which stays null when the answer leaves it
 * out.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of an auth-code request; the code is also sent to the phone or mailbox.
 */
@Getter
@Setter
public class VerifyCodeModel {

    @JSONField(name = "auth_code")
    private String authCode;

}
