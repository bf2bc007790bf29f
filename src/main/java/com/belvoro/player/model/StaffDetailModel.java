/*
 * Holds one person's detail record read from JSON, with each field bound to its key through a
 * fastjson annotation: id, Chinese and English names, cover image, country, birthplace, birth,
 * profession, summary and role name. Every value is kept as a string, and a key missing from the
 * response leaves its field null. There is no logic beyond getters and setters.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 影人详情数据类
 */
public class StaffDetailModel {

    @JSONField(name= "stfid")
    private String stfid;  //id
    @JSONField(name = "name_chs")
    private String nameChs;  //中文名
    @JSONField(name= "name_en")
    private String nameEn;  //英文名
    @JSONField(name = "cover")
    private String cover;  //头像
    @JSONField(name ="country")
    private String country;  //国籍
    @JSONField(name ="birthplace")
    private String birthplace;  //出生地
    /**
     * Stored as the raw string from the response; nothing here parses or checks it as a date.
     */
    @JSONField(name ="birth")
    private String birth;  //生日
    @JSONField(name ="profession")
    private String profession;  //职业
    @JSONField(name ="summary")
    private String summary;  //简介
    @JSONField(name = "role_name")
    private String roleName;

    public String getBirth() {
        return birth;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public String getCountry() {
        return country;
    }

    public String getCover() {
        return cover;
    }

    public String getNameChs() {
        return nameChs;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getProfession() {
        return profession;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getStfid() {
        return stfid;
    }

    public String getSummary() {
        return summary;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setNameChs(String nameChs) {
        this.nameChs = nameChs;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setStfid(String stfid) {
        this.stfid = stfid;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
