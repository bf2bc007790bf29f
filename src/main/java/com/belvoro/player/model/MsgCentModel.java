/*
 * Holds a message centre response: two unread counts and two lists, SystemMsgModel items from
 * mess_list and RecommendMsgModel items from notice_list. The count keys mix snake_case and
 * camelCase, so the JSONField names must be kept exactly as written. Counts default to 0 and lists
 * to null when absent.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MsgCentModel
{

	/**
	 * mess_unreadNum : 7
	 * noti_unreadNum : 0
	 */

	@JSONField(name = "mess_unreadNum")
	private int messUnreadNum;
	@JSONField(name = "noti_unreadNum")
	private int notiUnreadNum;
	@JSONField(name = "mess_list")
	private List<SystemMsgModel> messList;
	@JSONField(name = "notice_list")
	private List<RecommendMsgModel> noticeList;

	public List<SystemMsgModel> getMessList() {
		return messList;
	}

	public int getMessUnreadNum() {
		return messUnreadNum;
	}

	public int getNotiUnreadNum() {
		return notiUnreadNum;
	}

	public List<RecommendMsgModel> getNoticeList() {
		return noticeList;
	}

	public void setMessList(List<SystemMsgModel> messList) {
		this.messList = messList;
	}

	public void setMessUnreadNum(int messUnreadNum) {
		this.messUnreadNum = messUnreadNum;
	}

	public void setNotiUnreadNum(int notiUnreadNum) {
		this.notiUnreadNum = notiUnreadNum;
	}

	public void setNoticeList(List<RecommendMsgModel> noticeList) {
		this.noticeList = noticeList;
	}

	
}
