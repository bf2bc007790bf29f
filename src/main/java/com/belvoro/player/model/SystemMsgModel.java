/*
 * Lombok accessors over two strings; create_at is kept as the server's text and is not parsed to a
 * date.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;

/**
 * A system message of the message centre (MsgCentModel.messList).
 */
@Getter
@Setter
public class SystemMsgModel {

    @JSONField(name = "content")
    private String content;

    @JSONField(name = "create_at")
    private String createAt;

}
