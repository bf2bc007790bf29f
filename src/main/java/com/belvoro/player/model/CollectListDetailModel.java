/*
 * Holds a collection's detail as parsed from JSON: the collection's info under fav_info and its
 * movies under movie_list, with Lombok-generated accessors.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class CollectListDetailModel {

    @JSONField(name = "fav_info")
    private FavinfoModel favinfo;

    @JSONField(name = "movie_list")
    private List<MovieListItemModel> mlist;

    /**
     * Nested type for the fav_info object. Every field, including the ids and is_default, is kept
     * as the String received, so flag checks must compare text.
     */
    @Setter
    @Getter
    public static class FavinfoModel
    {
        @JSONField(name = "avatar")
        private  String avatar;
        @JSONField(name = "cover")
        private  String cover;
        @JSONField(name = "favid")
        private  String favid;
        @JSONField(name = "is_default")
        private  String isDefault;
        @JSONField(name = "owner_id")
        private  String ownerId;
        @JSONField(name = "subject")
        private  String subject;
        @JSONField(name = "uid")
        private  String uid;
        @JSONField(name = "user_nick")
        private  String userNick;
    }
}
