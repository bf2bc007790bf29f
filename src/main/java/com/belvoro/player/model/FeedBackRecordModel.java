/*
 * Lombok generates a getter and a setter for every field, and fastjson uses them to fill the
 * message from its JSON keys. type decides whether text or image carries the content. from tells
 * which side of the conversation the message belongs to.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;

/**
 * One message of a feedback conversation (also used for the help list).
 */
@Getter
@Setter
public class FeedBackRecordModel {

    /**
     * 0 for a message from the service, 1 for one from the user
     */
    @JSONField(name = "from")
    private int from;

    /**
     * 0 for text, 1 for an image
     */
    @JSONField(name = "type")
    private int type;

    /**
     * The message content when type is 0.
     */
    @JSONField(name = "text")
    private String text;

    /**
     * image url when type is 1
     */
    @JSONField(name = "image")
    private String image;

    @JSONField(name = "avatar")
    private String avatar;

    @JSONField(name = "time")
    private String time;

}
