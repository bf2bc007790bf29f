/*
 * Holds one audience comment as parsed from JSON, with Lombok accessors. Some JSON keys differ
 * from the field names, for example like_num maps to like and is_like to likeFlag.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class CommentAudienceItem {

    @JSONField(name = "av")
    private String av;

    @JSONField(name = "like_num")
    private String like;

    @JSONField(name = "comment")
    private String comment;

    @JSONField(name = "rank")
    private String rank;

    @JSONField(name = "mcom_id")
    private String mcomId;

    @JSONField(name = "uid")
    private String uid;

    @JSONField(name = "user_nick")
    private String userNick;

    /**
     * Kept as text, so a liked check must compare the string value.
     */
    @JSONField(name = "is_like")
    private String likeFlag;

    @JSONField(name = "mid")
    private String mid;

    @JSONField(name = "create_at")
    private String createAt;
}
