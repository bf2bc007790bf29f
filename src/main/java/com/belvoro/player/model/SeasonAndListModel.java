/*
 * Groups a list of season entries with a list of related movies, read from the JSON keys season
 * and movlist; unlike SeasonAndInfoModel it holds many seasons and no id or name.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 季节 和 相关类
 */
public class SeasonAndListModel {

    @JSONField(name = "season")
    private List<SeasonModel> season;
    @JSONField(name = "movlist")
    private List<RelationMovieModel> movlist;

    public List<RelationMovieModel> getMovlist() {
        return movlist;
    }

    public List<SeasonModel> getSeason() {
        return season;
    }

    public void setMovlist(List<RelationMovieModel> movlist) {
        this.movlist = movlist;
    }

    public void setSeason(List<SeasonModel> season) {
        this.season = season;
    }
}
