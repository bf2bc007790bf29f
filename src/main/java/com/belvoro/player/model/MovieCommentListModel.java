/*
 * Carries one page of movie comments together with the movie they belong to and its paging info,
 * all parsed by fastjson. The two comment lists use different item types, so they hold distinct
 * kinds of entries.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 源文件描述：电影评论列表及分页信息Model。
 */
public class MovieCommentListModel {
	/**
	 * Elements of "criticComList" are parsed as CommentAudienceItem, while those of "criticList"
	 * just below are parsed as RecommendCommentListModel.
	 */
	@JSONField(name = "criticComList")
	private List<CommentAudienceItem> criticComList;
	@JSONField(name = "criticList")
	private List<RecommendCommentListModel> criticList;
	/**
	 * The movie details come as a nested object, and this field is null when the key is absent.
	 */
	@JSONField(name = "movie")
	private MovieListDetailItemModel movie;
	@JSONField(name = "paging")
	private PageInfoModel paging;

	public List<CommentAudienceItem> getCriticComList() {
		return criticComList;
	}

	public List<RecommendCommentListModel> getCriticList() {
		return criticList;
	}

	public MovieListDetailItemModel getMovie() {
		return movie;
	}

	public PageInfoModel getPaging() {
		return paging;
	}

	public void setCriticComList(List<CommentAudienceItem> criticComList) {
		this.criticComList = criticComList;
	}

	public void setCriticList(List<RecommendCommentListModel> criticList) {
		this.criticList = criticList;
	}

	public void setMovie(MovieListDetailItemModel movie) {
		this.movie = movie;
	}

	public void setPaging(PageInfoModel paging) {
		this.paging = paging;
	}

}
