/*
 * Carries a movie id and its is_mov value, both kept as strings; here is_mov is not an int, unlike
 * in MovieListItemModel.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class MovieMovStatusModel
{
	/**
	 * is_mov : 1
	 * mid : 44
	 */

	@JSONField(name="is_mov")
	private String isMov;
	@JSONField(name="mid")
	private String mid;

	public String getIsMov() {
		return isMov;
	}

	public String getMid() {
		return mid;
	}

	public void setIsMov(String isMov) {
		this.isMov = isMov;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}
}
