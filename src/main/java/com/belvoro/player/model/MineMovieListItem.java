/*
 * Holds one movie row of a user's list, parsed by fastjson. Several fields take a Java name that
 * differs from the JSON key, and each is bound only through its @JSONField value.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 源文件描述：我的片单列表项model
 */
public class MineMovieListItem {
	 /**
	  * The field and its key are both spelled "dirctor", and the key must match the JSON exactly
	  * for the value to bind.
	  */
	 @JSONField(name = "dirctor")
	 private String dirctor;
	 @JSONField(name = "hcover")
	 private String hcover;
	 @JSONField(name = "mid")
	 private String mid;
	 /**
	  * The movie name comes from "name_chs" and is stored as mname.
	  */
	 @JSONField(name = "name_chs")
	 private String mname;
	 /**
	  * The year comes from "on_year" as a string and is stored as ryear.
	  */
	 @JSONField(name = "on_year")
	 private String ryear;
	 @JSONField(name = "sec")
	 private String sec;
	 @JSONField(name = "star")
	 private String star;
	 @JSONField(name = "vcover")
	 private String vcover;
	 
	public String getDirctor() {
		return dirctor;
	}
	public String getHcover() {
		return hcover;
	}
	public String getMid() {
		return mid;
	}
	public void setDirctor(String dirctor) {
		this.dirctor = dirctor;
	}
	public void setHcover(String hcover) {
		this.hcover = hcover;
	}
	public void setMid(String mid) {
		this.mid = mid;
	}
	public String getMname() {
		return mname;
	}
	public void setMname(String mname) {
		this.mname = mname;
	}
	public String getRyear() {
		return ryear;
	}
	public String getSec() {
		return sec;
	}
	public String getStar() {
		return star;
	}
	public String getVcover() {
		return vcover;
	}
	public void setRyear(String ryear) {
		this.ryear = ryear;
	}
	public void setSec(String sec) {
		this.sec = sec;
	}
	public void setStar(String star) {
		this.star = star;
	}
	public void setVcover(String vcover) {
		this.vcover = vcover;
	}
	

}
