/*
 * Wraps one page of a movie category: the paging info under "paging" and the items under
 * "movlist". Either field stays null when its key is absent.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 源文件描述：电影分类列表的model类
 */
public class MovieCategoryListModel {
	@JSONField(name = "paging")
	private PageInfoModel paging;
	@JSONField(name = "movlist")
	private List<MovieListItemModel> movlist;

	public List<MovieListItemModel> getMovlist() {
		return movlist;
	}

	public PageInfoModel getPaging() {
		return paging;
	}

	public void setMovlist(List<MovieListItemModel> movlist) {
		this.movlist = movlist;
	}

	public void setPaging(PageInfoModel paging) {
		this.paging = paging;
	}

}
