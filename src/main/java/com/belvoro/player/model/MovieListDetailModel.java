/*
 * Holds a collection's detail response: the collection's own information, the titles it contains
 * and a list of other collections shown as "guess you like" suggestions, each mapped from its JSON
 * key by fastjson. Two nested static classes describe the collection records. FavInfoModel is for
 * the collection being viewed and includes the viewer's follow and like flags plus the owner and
 * creator ids. RandomListModel is for the suggested collections and carries the shared display
 * fields without those flags or ids. Counts and flags are kept as strings exactly as parsed,
 * leaving any numeric conversion to callers.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 电影集详情数据
 */

public class MovieListDetailModel {
    /**
     * 电影集信息
     */
    @JSONField(name = "fav_info")
    private FavInfoModel favInfo;
    /**
     * 电影列表
     */
    @JSONField(name = "movie_list")
    private List<MovieListDetailItemModel> movieList;

    /**
     * 猜你喜欢列表
     */
    @JSONField(name = "random_list")
    private List<RandomListModel> randomList;

    public FavInfoModel getFavInfo() {
        return favInfo;
    }

    /**
     * Returns null when the response has no "movie_list" key, since the field has no default list.
     */
    public List<MovieListDetailItemModel> getMovieList() {
        return movieList;
    }

    public List<RandomListModel> getRandomList() {
        return randomList;
    }

    public void setFavInfo(FavInfoModel favInfo) {
        this.favInfo = favInfo;
    }

    /**
     * Each item is a MovieListDetailItemModel, whose role-list setters derive director and actors
     * as the list is parsed.
     */
    public void setMovieList(List<MovieListDetailItemModel> movieList) {
        this.movieList = movieList;
    }

    public void setRandomList(List<RandomListModel> randomList) {
        this.randomList = randomList;
    }

    /**
     * Describes the collection currently shown. The Java names differ from the JSON keys:
     * create_at maps to ctime, collect_num to fav, like_num to like and share_num to share.
     */
    public static class FavInfoModel {
        /**
         * 封面
         */
        @JSONField(name = "cover")
        private String cover;
        /**
         * 创建时间
         */
        @JSONField(name = "create_at")
        private String ctime;
        /**
         * 收藏数
         */
        @JSONField(name = "collect_num")
        private String fav;
        /**
         * 是否关注收藏
         */
        @JSONField(name = "is_fav")
        private String favflag;
        /**
         * 电影集id
         */
        @JSONField(name = "favid")
        private String favid;
        /**
         * 点赞数
         */
        @JSONField(name = "like_num")
        private String like;
        /**
         * 是否点赞
         */
        @JSONField(name = "is_like")
        private String likeflag;
        /**
         * 所有者id
         */
        @JSONField(name = "owner_id")
        private String ownerId;
        /**
         * 分享数量
         */
        @JSONField(name = "share_num")
        private String share;
        /**
         * 主题
         */
        @JSONField(name = "subject")
        private String subject;
        /**
         * 创建人
         */
        @JSONField(name = "uid")
        private String uid;
        /**
         * 用户昵称
         */
        @JSONField(name = "user_nick")
        private String userNick;

        public String getCover() {
            return cover;
        }

        public String getCtime() {
            return ctime;
        }

        /**
         * Returns the collect_num count as an unparsed string, or null when the key was absent.
         */
        public String getFav() {
            return fav;
        }

        /**
         * Returns the raw is_fav value as parsed; no conversion to a boolean happens here.
         */
        public String getFavflag() {
            return favflag;
        }

        public String getFavid() {
            return favid;
        }

        public String getLike() {
            return like;
        }

        public String getLikeflag() {
            return likeflag;
        }

        /**
         * ownerId comes from "owner_id" and uid from "uid", and the two are kept as separate
         * fields.
         */
        public String getOwnerId() {
            return ownerId;
        }

        public String getShare() {
            return share;
        }

        public String getSubject() {
            return subject;
        }

        public String getUid() {
            return uid;
        }

        public String getUserNick() {
            return userNick;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setFav(String fav) {
            this.fav = fav;
        }

        public void setFavflag(String favflag) {
            this.favflag = favflag;
        }

        public void setFavid(String favid) {
            this.favid = favid;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public void setLikeflag(String likeflag) {
            this.likeflag = likeflag;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
        }
    }

    /**
     * Describes one suggested collection, using the same key-to-field mapping as FavInfoModel for
     * the fields they share. It has no follow or like flags and no owner or creator ids.
     */
    public static class RandomListModel {
        /**
         * 封面
         */
        @JSONField(name = "cover")
        private String cover;
        /**
         * 创建时间
         */
        @JSONField(name = "create_at")
        private String ctime;

        /**
         * 收藏数量
         */
        @JSONField(name = "collect_num")
        private String fav;
        /**
         * 电影集id
         */
        @JSONField(name = "favid")
        private String favid;

        /**
         * 喜欢数量
         */
        @JSONField(name = "like_num")
        private String like;

        /**
         * 分享数量
         */
        @JSONField(name = "share_num")
        private String share;

        /**
         * 标题
         */
        @JSONField(name = "subject")
        private String subject;

        /**
         * 用户昵称
         */
        @JSONField(name = "user_nick")
        private String userNick;

        public String getCover() {
            return cover;
        }

        public String getCtime() {
            return ctime;
        }

        /**
         * Like FavInfoModel.getFav, returns the collect_num count as an unparsed string, or null
         * when the key is absent.
         */
        public String getFav() {
            return fav;
        }

        public String getFavid() {
            return favid;
        }

        public String getLike() {
            return like;
        }

        public String getShare() {
            return share;
        }

        public String getSubject() {
            return subject;
        }

        public String getUserNick() {
            return userNick;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setFav(String fav) {
            this.fav = fav;
        }

        public void setFavid(String favid) {
            this.favid = favid;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
        }
    }
}
