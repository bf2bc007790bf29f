/*
 * Holds a page of audience comments parsed from JSON, along with its paging info and the movie the
 * comments belong to.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CommentAudienceModel {
    @JSONField(name = "critics")
    private List<CommentAudienceItem> critics;

    @JSONField(name = "paging")
    private PageInfoModel paging;

    @JSONField(name = "movies")
    private MovieListDetailItemModel movies;//影片信息
}
