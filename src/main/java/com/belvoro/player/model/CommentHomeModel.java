/*
 * Holds the comment home data parsed from JSON: the recommended critic list read from key
 * criticRecomList and one featured entry read from topRecomList.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CommentHomeModel {
    @JSONField(name = "criticRecomList")
    private List<RecommendCommentListModel> critics;

    @JSONField(name = "topRecomList")
    private  TopRecomListModel topRecomList;

    /**
     * Nested type for the topRecomList object. Its two person lists come from movie_stfArr and
     * recom_stfArr and both reuse CommentPersonModel.
     */
    @Getter
    @Setter
    public static class TopRecomListModel{
        @JSONField(name = "comment")
        private String comment;
        @JSONField(name = "cover")
        private String cover;
        @JSONField(name = "mid")
        private String mid;
        @JSONField(name = "mcritic_id")
        private String mcriticId;
        @JSONField(name = "title")
        private String title;
        @JSONField(name = "movie_stfArr")
        private List<CommentPersonModel> movieStfArr;
        @JSONField(name = "recom_stfArr")
        private List<CommentPersonModel> recomStfArr;
    }
}
