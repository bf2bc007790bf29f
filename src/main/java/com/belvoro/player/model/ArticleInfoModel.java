/*
 * Holds a parsed article response: its url and uuid strings and a list of MovieModel entries from
 * the "movie" array. Values stay exactly as parsed, with no conversion or validation, so a missing
 * key leaves the matching property null.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ArticleInfoModel {

    @JSONField(name = "url")
    private String url;
    @JSONField(name = "uuid")
    private String uuid;
    /**
     * Each array element is parsed into the nested MovieModel type; an absent array leaves this
     * list null, not empty.
     */
    @JSONField(name = "movie")
    private List<MovieModel> movie;

    public List<MovieModel> getMovie() {
        return movie;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public void setMovie(List<MovieModel> movie) {
        this.movie = movie;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * One element of the movie array. rank, total and typeid are kept as strings, so numeric
     * comparisons need the caller to parse them. Its uuid is separate from the enclosing article's
     * uuid.
     */
    public static class MovieModel {

        @JSONField(name = "name_chs")
        private String nameChs;
        @JSONField(name = "rank")
        private String rank;
        @JSONField(name = "tag")
        private String tag;
        @JSONField(name = "total")
        private String total;
        @JSONField(name = "typeid")
        private String typeid;
        @JSONField(name = "uuid")
        private String uuid;
        @JSONField(name = "vcover")
        private String vcover;

        public String getNameChs() {
            return nameChs;
        }

        public String getRank() {
            return rank;
        }

        public String getTag() {
            return tag;
        }

        public String getTotal() {
            return total;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getUuid() {
            return uuid;
        }

        public String getVcover() {
            return vcover;
        }

        public void setNameChs(String nameChs) {
            this.nameChs = nameChs;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setVcover(String vcover) {
            this.vcover = vcover;
        }
    }
}
