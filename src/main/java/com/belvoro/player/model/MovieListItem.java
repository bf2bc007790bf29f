/*
 * Holds one list entry parsed by fastjson: the owner's uid, name and avatar, a subject and cover,
 * fav and like values with their flags, a nums string, and a nested list of short movie records.
 * Each field's JSONField name ties it to a snake_case key, so renaming a Java field does not
 * change the JSON it reads. The nested MovieListModel carries only a cover, mid and Chinese name
 * per movie. All values stay strings, so callers parse any numbers themselves.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MovieListItem
{

	@JSONField(name="avatar")
	private String avatar;
	@JSONField(name="cover")
	private String cover;
	@JSONField(name="fav")
	private String fav;

	public String getAvatar() {
		return avatar;
	}

	public String getCover() {
		return cover;
	}

	public String getFav() {
		return fav;
	}

	public String getFavFlag() {
		return favFlag;
	}

	public String getFavid() {
		return favid;
	}

	public String getLike() {
		return like;
	}

	public String getLikeFlag() {
		return likeFlag;
	}

	public List<MovieListModel> getMovieList() {
		return movieList;
	}

	public String getNums() {
		return nums;
	}

	public String getSubject() {
		return subject;
	}

	public String getUid() {
		return uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setFav(String fav) {
		this.fav = fav;
	}

	public void setFavFlag(String favFlag) {
		this.favFlag = favFlag;
	}

	public void setFavid(String favid) {
		this.favid = favid;
	}

	public void setLike(String like) {
		this.like = like;
	}

	public void setLikeFlag(String likeFlag) {
		this.likeFlag = likeFlag;
	}

	public void setMovieList(List<MovieListModel> movieList) {
		this.movieList = movieList;
	}

	public void setNums(String nums) {
		this.nums = nums;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * These fields are declared after the accessors, but fastjson finds them by annotation, so
	 * their place in the class has no effect. The keys fav_flag, like_flag and user_name differ
	 * from the camel-case Java names.
	 */
	@JSONField(name="fav_flag")
	private String favFlag;
	@JSONField(name="favid")
	private String favid;
	@JSONField(name="like")
	private String like;
	@JSONField(name="like_flag")
	private String likeFlag;
	@JSONField(name="nums")
	private String nums;
	@JSONField(name="subject")
	private String subject;
	@JSONField(name="user_name")
	private String userName;
	@JSONField(name="uid")
	private String uid;

	/**
	 * Stays null when the JSON has no movie_list key, so readers must check before iterating.
	 */
	@JSONField(name="movie_list")
	private List<MovieListModel> movieList;


	/**
	 * Static, so each element of movie_list can be created without an enclosing MovieListItem.
	 */
	public static class MovieListModel
	{
		/**
		 * mid : 2816
		 * name_chs : 魔女简报
		 */

		public String getCover() {
			return cover;
		}

		public String getMid() {
			return mid;
		}

		public String getNameChs() {
			return nameChs;
		}

		public void setCover(String cover) {
			this.cover = cover;
		}

		public void setMid(String mid) {
			this.mid = mid;
		}

		public void setNameChs(String nameChs) {
			this.nameChs = nameChs;
		}

		@JSONField(name="cover")
		private String cover;
		@JSONField(name="mid")
		private String mid;
		@JSONField(name="name_chs")
		private String nameChs;


	}
}
