/*
 * Models a three-level preview schedule parsed by fastjson. The videos_com list holds one
 * VideosComModel per year, each year holds ListModel groups keyed by an on_date string, and each
 * group holds MovieModel entries with ids and covers. ListModel also has a year field that
 * fastjson never fills, so reading it gives null unless code copies the parent's year in with
 * setYear.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PreviewHomeModel
{

	@JSONField(name = "videos_com")
	private List<VideosComModel> videosCom;

	public List<VideosComModel> getVideosCom() {
		return videosCom;
	}

	public void setVideosCom(List<VideosComModel> videosCom) {
		this.videosCom = videosCom;
	}

	public static class VideosComModel
	{
		@JSONField(name = "year")
		private String year;
		/**
		 * on_date : 20170101
		 */

		@JSONField(name = "list")
		private List<ListModel> list;

		public List<ListModel> getList() {
			return list;
		}

		public String getYear() {
			return year;
		}

		public void setList(List<ListModel> list) {
			this.list = list;
		}

		public void setYear(String year) {
			this.year = year;
		}

		public static class ListModel
		{
			@JSONField(name = "on_date")
			private String onDate;
			@JSONField(name = "movie")
			private List<MovieModel> movie;
			/**
			 * Excluded from JSON in both directions, so it is null after parsing until app code
			 * sets it, for example from the enclosing VideosComModel's year.
			 */
			@JSONField(serialize = false,deserialize = false)
			private String year;

			public String getYear() {
				return year;
			}

			public void setYear(String year) {
				this.year = year;
			}

			public List<MovieModel> getMovie() {
				return movie;
			}

			public String getOnDate() {
				return onDate;
			}

			public void setMovie(List<MovieModel> movie) {
				this.movie = movie;
			}

			public void setOnDate(String onDate) {
				this.onDate = onDate;
			}

			/**
			 * One movie in a date group; cover and vcover come from separate keys, and either may
			 * be absent.
			 */
			public static class MovieModel
			{
				/**
				 * mid : 109
				 * vid : 1
				 */

				@JSONField(name = "mid")
				private String mid;
				@JSONField(name = "cover")
				private String cover;
				@JSONField(name = "vcover")
				private String vcover;
				@JSONField(name = "vid")
				private String vid;

				public String getCover() {
					return cover;
				}

				public String getMid() {
					return mid;
				}

				public String getVcover() {
					return vcover;
				}

				public String getVid() {
					return vid;
				}

				public void setCover(String cover) {
					this.cover = cover;
				}

				public void setMid(String mid) {
					this.mid = mid;
				}

				public void setVcover(String vcover) {
					this.vcover = vcover;
				}

				public void setVid(String vid) {
					this.vid = vid;
				}
			}
		}
	}
}
