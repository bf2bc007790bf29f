/*
 * Holds one parsed actor-detail response: a list of ProductsModel entries, a list of
 * ActorFriendsModel entries under the key "relavant", one StaffDetailModel under "staff_detail",
 * and a list of still-image strings. The nested ProductsModel describes each element of the
 * "products" array. Values go in through setters and come out through plain getters. Nothing is
 * computed or validated, so any list or object missing from the JSON stays null rather than empty.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ActorDetailModel {

    @JSONField(name = "products")
    private List<ProductsModel> products;
    /**
     * The JSON key is spelled "relavant", so the annotation must keep that spelling or this list
     * will no longer be filled.
     */
    @JSONField(name = "relavant")
    private List<ActorFriendsModel> relavant;
    /**
     * Maps the snake_case key staff_detail onto a camelCase field; the nested object is parsed
     * using StaffDetailModel's own annotations.
     */
    @JSONField(name = "staff_detail")
    private StaffDetailModel staffDetail;
    @JSONField(name = "stills")
    private List<String> stills;

    /**
     * Returns the stored list itself, so a caller that modifies it changes this model's contents.
     */
    public List<ProductsModel> getProducts() {
        return products;
    }

    public List<ActorFriendsModel> getRelavant() {
        return relavant;
    }

    public StaffDetailModel getStaffDetail() {
        return staffDetail;
    }

    public List<String> getStills() {
        return stills;
    }

    public void setProducts(List<ProductsModel> products) {
        this.products = products;
    }

    public void setRelavant(List<ActorFriendsModel> relavant) {
        this.relavant = relavant;
    }

    public void setStaffDetail(StaffDetailModel staffDetail) {
        this.staffDetail = staffDetail;
    }

    public void setStills(List<String> stills) {
        this.stills = stills;
    }


    /**
     * Describes one element of the products array. Every property, including budget, gross, rank,
     * on_year and view_num, is declared as a String, so any arithmetic or ordering by these values
     * needs the caller to parse the text first. A missing key leaves its property null.
     */
    public static class ProductsModel {

        @JSONField(name = "budget")
        private String budget;
        @JSONField(name = "cid")
        private String cid;
        @JSONField(name = "cover")
        private String cover;
        @JSONField(name = "genre")
        private String genre;
        @JSONField(name = "gross")
        private String gross;
        @JSONField(name = "lid")
        private String lid;
        @JSONField(name = "mid")
        private String mid;
        /**
         * name_chs, name_en and name_orig arrive as three independent strings, and no fallback
         * from one to another is applied here.
         */
        @JSONField(name = "name_chs")
        private String nameChs;
        @JSONField(name = "name_en")
        private String nameEn;
        @JSONField(name = "name_orig")
        private String nameOrig;
        @JSONField(name = "on_date")
        private String onDate;
        @JSONField(name = "on_year")
        private String onYear;
        @JSONField(name = "rank")
        private String rank;
        @JSONField(name = "summary")
        private String summary;
        @JSONField(name = "vcover")
        private String vcover;
        @JSONField(name = "view_num")
        private String viewNum;

        public String getBudget() {
            return budget;
        }

        public String getCid() {
            return cid;
        }

        public String getCover() {
            return cover;
        }

        public String getGenre() {
            return genre;
        }

        public String getGross() {
            return gross;
        }

        public String getLid() {
            return lid;
        }

        public String getMid() {
            return mid;
        }

        public String getNameChs() {
            return nameChs;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getNameOrig() {
            return nameOrig;
        }

        public String getOnDate() {
            return onDate;
        }

        public String getOnYear() {
            return onYear;
        }

        public String getRank() {
            return rank;
        }

        public String getSummary() {
            return summary;
        }

        public String getVcover() {
            return vcover;
        }

        public String getViewNum() {
            return viewNum;
        }

        public void setBudget(String budget) {
            this.budget = budget;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public void setGross(String gross) {
            this.gross = gross;
        }

        public void setLid(String lid) {
            this.lid = lid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setNameChs(String nameChs) {
            this.nameChs = nameChs;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public void setNameOrig(String nameOrig) {
            this.nameOrig = nameOrig;
        }

        public void setOnDate(String onDate) {
            this.onDate = onDate;
        }

        public void setOnYear(String onYear) {
            this.onYear = onYear;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setVcover(String vcover) {
            this.vcover = vcover;
        }

        public void setViewNum(String viewNum) {
            this.viewNum = viewNum;
        }
    }
}
