/*
 * Holds one page of comments parsed from JSON, along with a cover value and the paging info for
 * that page.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CommentHotDetailModel {
    @JSONField(name = "cover")
    private String cover;

    @JSONField(name = "critics")
    private List<RecommendCommentListModel> critics;

    @JSONField(name = "paging")
    private PageInfoModel paging;
}
