/*
 * Holds one movie entry with an id, a name and two cover images, parsed by fastjson; the vcover
 * field is filled from the JSON key cover. isSelected is excluded from JSON in both directions and
 * exists only in memory, for app code to toggle.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class MovieTypeModel
{
	/**
	 * mid : 2737
	 * mname : 公平的较量
	 */

	@JSONField(name="hcover")
	private String hcover;
	@JSONField(name="mid")
	private String mid;
	@JSONField(name="mname")
	private String mname;
	@JSONField(name="cover")
	private String vcover;

	@JSONField(serialize = false,deserialize = false)
	public boolean isSelected = false;

	public String getHcover() {
		return hcover;
	}

	public String getMid() {
		return mid;
	}

	public String getMname() {
		return mname;
	}

	public String getVcover() {
		return vcover;
	}

	public void setHcover(String hcover) {
		this.hcover = hcover;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public void setMname(String mname) {
		this.mname = mname;
	}

	public void setVcover(String vcover) {
		this.vcover = vcover;
	}
}
