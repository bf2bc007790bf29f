/*
 * Holds a person's detail parsed from JSON: staff details, a page of comments with its paging
 * info, and a list of works read from key movies.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CommentPersonDetailModel {
    @JSONField(name = "staff_detail")
    private StaffDetailModel staffDetail;

    @JSONField(name = "critics")
    private List<RecommendCommentListModel> critics;

    @JSONField(name = "paging")
    private PageInfoModel paging;

    @JSONField(name = "movies")
    private List<ActorWorksModel> movies;
}
