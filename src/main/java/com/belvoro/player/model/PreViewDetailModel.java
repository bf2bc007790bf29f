/*
 * Extends MovieDetailModel with one extra play object, a VideoUrlModel that fastjson parses from
 * the play key.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PreViewDetailModel extends MovieDetailModel
{

	@JSONField(name = "play")
	private VideoUrlModel play;


	public VideoUrlModel getPlay() {
		return play;
	}

	public void setPlay(VideoUrlModel play) {
		this.play = play;
	}

}
