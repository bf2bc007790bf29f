/*
 * Holds a single comment parsed from JSON, with Lombok accessors. Field names differ from the JSON
 * keys, so mcritic_id maps to cid, vcover to av and create_at to utime.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CommentModel {
    @JSONField(name = "mcritic_id")
    private String cid;

    @JSONField(name = "name_chs")
    private String name;

    @JSONField(name = "like_num")
    private String like;

    @JSONField(name = "comment")
    private String comm;

    @JSONField(name = "vcover")
    private String av;

    @JSONField(name = "create_at")
    private String utime;

    @JSONField(name = "is_like")
    private String likeflag;
}
