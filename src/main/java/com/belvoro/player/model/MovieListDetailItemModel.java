/*
 * Represents one title inside a collection's detail response, parsed by fastjson. Besides plain
 * fields, it derives two display strings, director and actors, from whichever role list is set.
 * Both setRoleList and setStaffList store their list and pass it to bindData, which joins the
 * Chinese names of matching roles with commas. The derived fields are excluded from JSON, so they
 * come only from this derivation or from their own setters. A later call to either list setter
 * with a non-empty list overwrites the values from an earlier call.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 电影集里面的电影列表
 */

public class MovieListDetailItemModel {

    /**
     * 影片id
     */
    @JSONField(name = "mid")
    private String mid;

    /**
     * 影片标签列表
     */
    @JSONField(name = "tag")
    private List<MovieTagModel> tag;

    /**
     * 中文名字
     */
    @JSONField(name = "name_chs")
    private String nameChs;

    /**
     * 英文名字
     */
    @JSONField(name = "name_en")
    private String nameEn;

    /**
     * 封面地址
     */
    @JSONField(name = "cover")
    private String cover;

    /**
     * 纵封面地址
     */
    @JSONField(name = "vcover")
    private String vcover;

    /**
     * 年限
     */
    @JSONField(name = "on_year")
    private String ryear;

    /**
     * 剧情
     */
    @JSONField(name = "summary")
    private String summary;

    /**
     * 状态 0无，1存在，2加入购物车，3下架，4完成 5存在mp4视频列表
     */
    @JSONField(name = "mov_flag")
    private String movFlag;

    /**
     * 导演
     */
    @JSONField(deserialize = false, serialize = false)
    private String director;

    /**
     * 主演
     */
    @JSONField(deserialize = false, serialize = false)
    private String actors;

    /**
     * Filled from "role_list". fastjson uses the public setter when a field has one, so parsing
     * this key also derives director and actors.
     */
    @JSONField(name = "role_list")
    private List<RoleListModel> roleList;

    /**
     * Filled from "staffList". If a response carries both keys, the setter that runs last decides
     * director and actors.
     */
    @JSONField(name = "staffList")
    private List<RoleListModel> staffList;

    @JSONField(name = "vcfid")
    private String vcfid;

    //设置列表，并且把导演等提取出
    public void setRoleList(List<RoleListModel> roleList) {
        // A null list is stored as is and leaves director and actors as they were.
        this.roleList = roleList;
        bindData(roleList);
    }

    public void setStaffList(List<RoleListModel> staffList) {
        this.staffList = staffList;
        bindData(staffList);
    }

    /**
     * A null or empty list changes nothing. Otherwise both strings are rebuilt from scratch, so a
     * list with no roleid "1" entry sets director to the empty string.
     */
    private void bindData(List<RoleListModel> roleList) {
        if (roleList != null && !roleList.isEmpty()) {
            StringBuilder builderDirector = new StringBuilder();
            StringBuilder builderActor = new StringBuilder();
            for (int i = 0; i < roleList.size(); i++) {
                // Roleid "1" feeds the director string and roleid "3" the actors string. Entries
                // with any other roleid are skipped.
                if ("1".equals(roleList.get(i).getRoleid())) {
                    builderDirector.append(roleList.get(i).getNameChs());
                    builderDirector.append(",");
                }
                if ("3".equals(roleList.get(i).getRoleid())) {
                    builderActor.append(roleList.get(i).getNameChs());
                    builderActor.append(",");
                }
            }

            //去掉最后一个逗号
            if (builderDirector.length() > 0 && builderDirector.lastIndexOf(",") == builderDirector.length() - 1) {
                builderDirector.deleteCharAt(builderDirector.length() - 1);
            }
            if (builderActor.length() > 0 && builderActor.lastIndexOf(",") == builderActor.length() - 1) {
                builderActor.deleteCharAt(builderActor.length() - 1);
            }

            setDirector(builderDirector.toString());
            setActors(builderActor.toString());
        }

    }

    public String getActors() {
        return actors;
    }

    public String getCover() {
        return cover;
    }

    public String getDirector() {
        return director;
    }

    public String getMid() {
        return mid;
    }

    public String getMovFlag() {
        return movFlag;
    }

    public String getNameChs() {
        return nameChs;
    }

    public String getNameEn() {
        return nameEn;
    }

    public List<RoleListModel> getRoleList() {
        return roleList;
    }

    public String getRyear() {
        return ryear;
    }

    public List<RoleListModel> getStaffList() {
        return staffList;
    }

    public String getSummary() {
        return summary;
    }

    public List<MovieTagModel> getTag() {
        return tag;
    }

    public String getVcfid() {
        return vcfid;
    }

    public String getVcover() {
        return vcover;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMovFlag(String movFlag) {
        this.movFlag = movFlag;
    }

    public void setNameChs(String nameChs) {
        this.nameChs = nameChs;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setRyear(String ryear) {
        this.ryear = ryear;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTag(List<MovieTagModel> tag) {
        this.tag = tag;
    }

    public void setVcfid(String vcfid) {
        this.vcfid = vcfid;
    }

    public void setVcover(String vcover) {
        this.vcover = vcover;
    }
}
