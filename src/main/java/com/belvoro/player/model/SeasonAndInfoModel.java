/*
 * Pairs one season's id and name with its list of related movie entries, read from the JSON keys
 * sid, sname and movlist; it has no logic beyond getters and setters.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SeasonAndInfoModel {
    @JSONField(name = "sid")
    private String sid;
    @JSONField(name = "sname")
    private String sname;
    @JSONField(name = "movlist")
    private List<RelationMovieModel> movlist;

    public List<RelationMovieModel> getMovlist() {
        return movlist;
    }

    public String getSid() {
        return sid;
    }

    public String getSname() {
        return sname;
    }

    public void setMovlist(List<RelationMovieModel> movlist) {
        this.movlist = movlist;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }
}
