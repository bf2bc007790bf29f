/*
 * Pairs a list id (favid) with the movies parsed from the JSON key "movlist", each as a
 * MovieListItemModel.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 源文件描述：我的片单详情model
 */
public class MineMovieListDetailModel {
	 @JSONField(name = "favid")
	 private String favid;
	 /**
	  * The Java name mlist differs from the key "movlist"; an absent key leaves the list null
	  * rather than empty.
	  */
	 @JSONField(name = "movlist")
	 private List<MovieListItemModel> mlist;
	
	public String getFavid() {
		return favid;
	}
	public List<MovieListItemModel> getMlist() {
		return mlist;
	}
	public void setFavid(String favid) {
		this.favid = favid;
	}
	public void setMlist(List<MovieListItemModel> mlist) {
		this.mlist = mlist;
	}
	 

}
