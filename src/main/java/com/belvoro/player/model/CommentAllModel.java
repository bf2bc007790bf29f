/*
 * Holds one page of comments parsed from JSON, pairing the critics list with its paging info.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CommentAllModel {

    @JSONField(name = "critics")
    private List<RecommendCommentListModel> critics;

    @JSONField(name = "paging")
    private PageInfoModel paging;
}
