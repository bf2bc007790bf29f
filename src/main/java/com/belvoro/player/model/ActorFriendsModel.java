/*
 * Holds one entry of the relavant list in ActorDetailModel: seven String properties filled from
 * the JSON keys in the @JSONField annotations. A second, unannotated pair of fields and a
 * two-argument constructor sit alongside them. That pair has no getter or setter, so it is set
 * only through that constructor.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ActorFriendsModel {

    @JSONField(name = "birth")
    private String birth;
    @JSONField(name = "birthplace")
    private String birthplace;
    @JSONField(name = "cover")
    private String cover;
    @JSONField(name = "name_chs")
    private String nameChs;
    @JSONField(name = "name_en")
    private String nameEn;
    @JSONField(name = "stfid")
    private String stfid;
    @JSONField(name = "summary")
    private String summary;

    public String getBirth() {
        return birth;
    }

    public String getBirthplace() {
        return birthplace;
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

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setNameChs(String nameChs) {
        this.nameChs = nameChs;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setStfid(String stfid) {
        this.stfid = stfid;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * avator and name are separate from the annotated nameChs and nameEn fields; nothing here
     * copies values between the two sets.
     */
    private String avator;
    private String name;

    /**
     * This no-argument constructor leaves every field null, so the object can be built empty and
     * then filled property by property through the setters.
     */
    public ActorFriendsModel() {
    }

    public ActorFriendsModel(String avator, String name) {
        this.avator = avator;
        this.name = name;
    }


}
