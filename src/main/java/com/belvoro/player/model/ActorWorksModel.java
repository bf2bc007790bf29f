/*
 * Holds one actor work: an id string under "mid", two cover strings and a name, mapped from JSON
 * keys through @JSONField or set through the setters and the two-argument constructor.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ActorWorksModel {

    @JSONField(name = "mid")
    private String mid;
    @JSONField(name = "movie_cover")
    private String movieCover;
    @JSONField(name = "movie_vcover")
    private String movieVcover;
    @JSONField(name = "movie_name")
    private String movieName;

    public ActorWorksModel() {
    }

    public String getMid() {
        return mid;
    }

    public String getMovieCover() {
        return movieCover;
    }

    public String getMovieName() {
        return movieName;
    }

    public String getMovieVcover() {
        return movieVcover;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMovieCover(String movieCover) {
        this.movieCover = movieCover;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public void setMovieVcover(String movieVcover) {
        this.movieVcover = movieVcover;
    }


    /**
     * Fills only movieVcover and movieName; mid and movieCover stay null until their setters are
     * called.
     */
    public ActorWorksModel(String movieVcoer, String movieName) {
        this.movieVcover = movieVcoer;
        this.movieName = movieName;
    }

}
