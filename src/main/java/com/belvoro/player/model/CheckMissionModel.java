/*
 * Carries a response parsed by fastjson from snake_case JSON keys into camelCase fields, with
 * Lombok generating getters and setters. Every field, including day, is kept as a String, so
 * callers must parse any numbers or flags themselves.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CheckMissionModel {

    @JSONField(name = "bind_address")
    private String bindAddress;
    @JSONField(name = "bind_avatar")
    private String bindAvatar;
    @JSONField(name = "bind_detail")
    private String bindDetail;
    @JSONField(name = "bind_email")
    private String bindEmail;
    @JSONField(name = "day")
    private String day;
    @JSONField(name = "bind_qq")
    private String bindQq;
    @JSONField(name = "bind_weibo")
    private String bindWeibo;
    @JSONField(name = "bind_weixin")
    private String bindWeixin;
}
