/*
 * Holds one person parsed from JSON with avatar, name and id; the name is read from key name_chs.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class CommentPersonModel {
    @JSONField(name = "avatar")
    private  String avatar;
    @JSONField(name = "name_chs")
    private  String name;
    @JSONField(name = "stfid")
    private  String stfid;
}
