/*
 * Holds device data parsed from JSON: an identifier, a token and a modification time kept as a raw
 * string.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class DeviceInfoModel {
    @JSONField(name = "identifier")
    private String identifier;

    @JSONField(name = "modify_at")
    private String modifyAt;

    @JSONField(name = "token")
    private String token;
}
