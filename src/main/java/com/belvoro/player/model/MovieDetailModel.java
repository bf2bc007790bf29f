/*
 * Holds one title's detail record, filled from JSON by fastjson through the @JSONField keys and
 * passed between Android components as a Parcelable. Beyond plain accessors, three methods work on
 * the video list for series. Two of them scan it for the most recently watched episode, one
 * returning its vid and the other its index. updateRecentWatchVid stamps an episode as watched
 * with the current time, so a later scan picks it. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and the fields marked deserialize = false and serialize =
 * false are neither read from nor written to JSON by fastjson.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.blankj.utilcode.util.TimeUtils;
import com.belvoro.player.utils.ListUtils;

import java.util.Collections;
import java.util.List;

/**
 * 电影详情Model
 */

public class MovieDetailModel implements Parcelable {

    /**
     * 影片id
     */
    @JSONField(name = "mid")
    private String mid;

    /**
     * 影片最近浏览视频vid
     */
    @JSONField(name = "vid")
    private String vid;

    /**
     * 影片详情类型 1电影2电视剧
     */
    @JSONField(name = "typeid")
    private int typeid;

    /**
     * 影片名
     */
    @JSONField(name = "name_chs")
    private String mname;

    /**
     * 年限
     */
    @JSONField(name = "on_year")
    private String onYear;

    /**
     * 国家
     */
    @JSONField(name = "country")
    private String country;

    /**
     * 简介
     */
    @JSONField(name = "summary")
    private String summary;

    /**
     * 影片求播时间
     */
    @JSONField(name = "sec")
    private String sec;

    /**
     * 影片标签列表
     */
    @JSONField(name = "tags")
    private List<MovieTagModel> tag;

    /**
     * 纵封面
     */
    @JSONField(name = "vcover")
    private String vcover;

    /**
     * 横封面
     */
    @JSONField(name = "hcover")
    private String hcover;

    /**
     * 第三方横大图
     */
    @JSONField(name = "hcover_big")
    private String hcoverBig;

    /**
     * 视频数据
     */
    @JSONField(name = "video")
    private List<MovieSeasonModel> video;

    /**
     * 相似电影列表
     */
    @JSONField(name = "tlist")
    private List<RelationMovieModel> tlist;

    /**
     * 媒体人员列表
     */
    @JSONField(name = "staff")
    private List<RoleListModel> staffList;

    /**
     * 点赞flag 1已赞 2未赞
     */
    @JSONField(name = "is_praise")
    private int isPraise;

    /**
     * 0无，1存在，2加入购物车，3下架，4完成 5存在mp4视频列表
     */
    @JSONField(name = "is_mov")
    private int movflag;

    /**
     * 0未合成，1已合成
     */
    @JSONField(name = "cover_ok")
    private int coverOk;

    /**
     * 版权类型
     */
    @JSONField(name = "copyright")
    private int copyright;

    /**
     * 当前季
     */
    @JSONField(name = "season")
    private String season;

    /**
     * 压缩包大小
     */
    @JSONField(name = "mp4_size")
    private String mp4Size;

    /**
     * 当前电视剧季列表
     */
    @JSONField(name = "sitcom")
    private List<SeasonModel> sitcom;

    /**
     * 1连载 2完结
     */
    @JSONField(name = "is_finished")
    private int isFinished;

    /**
     * 排行
     */
    @JSONField(deserialize = false, serialize = false, name = "rank")
    private String rank;

    /**
     * 推荐列表
     */
    @JSONField(deserialize = false, serialize = false, name = "plist")
    private List<RelationMovieModel> plist;

    /**
     * 影片点赞人数
     */
    @JSONField(deserialize = false, serialize = false, name = "like_num")
    private String likenum;

    /**
     * 是否关注
     */
    @JSONField(deserialize = false, serialize = false, name = "is_fav")
    private String favflag;

    /**
     * 是否点赞
     */
    @JSONField(deserialize = false, serialize = false, name = "is_like")
    private String likeflag;

    /**
     * 剧照列表
     */
    @JSONField(deserialize = false, serialize = false, name = "stills")
    private List<String> stills;

    //获取最近播放vid
    public String getRecentWatchVid() {
        // Movies (typeid 1) and titles with a null or empty video list fall back to the stored
        // vid. Any other typeid is scanned as a series.
        if (getTypeid() == 1 || ListUtils.isEmpty(getVideo())) {
            return getVid();
        } else {
            // Episode 0 is the starting candidate whether or not it is marked watched. A null time
            // becomes "", so any non-empty time compares greater than it.
            String recentWatchTime = getVideo().get(0).getModifyAt();
            if (recentWatchTime == null) recentWatchTime = "";
            int recentIndex = 0;
            for (int i = 1; i < getVideo().size(); i++) {
                // A later episode replaces the candidate only when isLook is "1", its time is
                // non-empty and that time sorts strictly after the current best. String.compareTo
                // is lexicographic, so times must share one fixed-width format to order correctly,
                // and a tie keeps the earlier index.
                if ("1".equals(getVideo().get(i).getIsLook()) &&
                        !TextUtils.isEmpty(getVideo().get(i).getModifyAt()) &&
                        getVideo().get(i).getModifyAt().compareTo(recentWatchTime) > 0) {
                    recentWatchTime = getVideo().get(i).getModifyAt();
                    recentIndex = i;
                }
            }
            // Example: episode 0 has no time, episode 1 is watched at t1, episode 2 is watched at
            // a later t2, and episode 3 has an even later time but isLook "0". The scan ends on
            // index 2, and that entry's vid is returned.
            return getVideo().get(recentIndex).getVid();
        }
    }

    //获取最近播放集数序号（注：0:第一集）
    public int getRecentWatchIndexInEpisode() {
        // Runs the same scan as getRecentWatchVid but returns the index instead of the vid. Any
        // change to the selection rules must be made in both methods, or the index and the vid
        // will point at different episodes. Movies and empty lists give 0.
        if (getTypeid() == 1 || ListUtils.isEmpty(getVideo())) {
            return 0;
        } else {
            // If episode 0 has a null modifyAt, it is treated as empty, so the first qualifying
            // later episode replaces it.
            String recentWatchTime = getVideo().get(0).getModifyAt();
            if (recentWatchTime == null) recentWatchTime = "";
            int recentIndex = 0;
            for (int i = 1; i < getVideo().size(); i++) {
                if ("1".equals(getVideo().get(i).getIsLook()) &&
                        !TextUtils.isEmpty(getVideo().get(i).getModifyAt()) &&
                        getVideo().get(i).getModifyAt().compareTo(recentWatchTime) > 0) {
                    recentWatchTime = getVideo().get(i).getModifyAt();
                    recentIndex = i;
                }
            }
            // With a single episode the loop never runs, and 0 is returned regardless of that
            // episode's isLook value.
            return recentIndex;
        }
    }

    /**
     * 更新最近播放视频：标记为已观看并刷新观看时间（仅电视剧）
     */
    public void updateRecentWatchVid(String vid) {
        // Acts only for typeid 2 with a non-empty vid and a non-empty video list. The two scanning
        // methods, by contrast, treat every typeid other than 1 as a series.
        if (getTypeid() == 2
                && !TextUtils.isEmpty(vid)
                && ListUtils.isNotEmpty(getVideo())
                ) {
            // Every entry whose vid matches is updated, not just the first, because the loop does
            // not stop on a match.
            for (int i = 0; i < getVideo().size(); i++) {
                if (vid.equals(getVideo().get(i).getVid())) {
                    getVideo().get(i).setIsLook("1");
                    // The current time from TimeUtils.getNowString becomes modifyAt. This makes
                    // the episode the newest for the lexicographic scan, as long as the other
                    // stored times use the same format.
                    getVideo().get(i).setModifyAt(TimeUtils.getNowString());
                }
            }
        }
    }

    /**
     * Sorts the given list in place by RoleListModel's natural ordering, so the caller's list is
     * reordered too. A null argument makes Collections.sort throw a NullPointerException.
     */
    public void setStaffList(List<RoleListModel> staffList) {
        this.staffList = staffList;
        //排序
        Collections.sort(this.staffList);
    }

    public int getCopyright() {
        return copyright;
    }

    public String getCountry() {
        return country;
    }

    public int getCoverOk() {
        return coverOk;
    }

    public String getFavflag() {
        return favflag;
    }

    public String getHcover() {
        return hcover;
    }

    public String getHcoverBig() {
        return hcoverBig;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public String getLikeflag() {
        return likeflag;
    }

    public String getLikenum() {
        return likenum;
    }

    public String getMid() {
        return mid;
    }

    public String getMname() {
        return mname;
    }

    public int getMovflag() {
        return movflag;
    }

    public String getMp4Size() {
        return mp4Size;
    }

    public String getOnYear() {
        return onYear;
    }

    public List<RelationMovieModel> getPlist() {
        return plist;
    }

    public String getRank() {
        return rank;
    }

    public String getSeason() {
        return season;
    }

    public String getSec() {
        return sec;
    }

    public List<SeasonModel> getSitcom() {
        return sitcom;
    }

    public List<RoleListModel> getStaffList() {
        return staffList;
    }

    public List<String> getStills() {
        return stills;
    }

    public String getSummary() {
        return summary;
    }

    public List<MovieTagModel> getTag() {
        return tag;
    }

    public List<RelationMovieModel> getTlist() {
        return tlist;
    }

    public int getTypeid() {
        return typeid;
    }

    public String getVcover() {
        return vcover;
    }

    public String getVid() {
        return vid;
    }

    public List<MovieSeasonModel> getVideo() {
        return video;
    }

    public void setCopyright(int copyright) {
        this.copyright = copyright;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCoverOk(int coverOk) {
        this.coverOk = coverOk;
    }

    public void setFavflag(String favflag) {
        this.favflag = favflag;
    }

    public void setHcover(String hcover) {
        this.hcover = hcover;
    }

    public void setHcoverBig(String hcoverBig) {
        this.hcoverBig = hcoverBig;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setLikeflag(String likeflag) {
        this.likeflag = likeflag;
    }

    public void setLikenum(String likenum) {
        this.likenum = likenum;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public void setMovflag(int movflag) {
        this.movflag = movflag;
    }

    public void setMp4Size(String mp4Size) {
        this.mp4Size = mp4Size;
    }

    public void setOnYear(String onYear) {
        this.onYear = onYear;
    }

    public void setPlist(List<RelationMovieModel> plist) {
        this.plist = plist;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public void setSitcom(List<SeasonModel> sitcom) {
        this.sitcom = sitcom;
    }

    public void setStills(List<String> stills) {
        this.stills = stills;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTag(List<MovieTagModel> tag) {
        this.tag = tag;
    }

    public void setTlist(List<RelationMovieModel> tlist) {
        this.tlist = tlist;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public void setVcover(String vcover) {
        this.vcover = vcover;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVideo(List<MovieSeasonModel> video) {
        this.video = video;
    }

    public MovieDetailModel() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format. The Parcel constructor reads the same fields in
        // exactly this sequence, so adding, removing or reordering a field here without matching
        // it there shifts every later read.
        dest.writeString(this.mid);
        dest.writeString(this.vid);
        dest.writeInt(this.typeid);
        dest.writeString(this.mname);
        dest.writeString(this.onYear);
        dest.writeString(this.country);
        dest.writeString(this.summary);
        dest.writeString(this.sec);
        // writeTypedList records a null list as a marker that createTypedArrayList turns back into
        // null, so null lists survive the round trip.
        dest.writeTypedList(this.tag);
        dest.writeString(this.vcover);
        dest.writeString(this.hcover);
        dest.writeString(this.hcoverBig);
        dest.writeTypedList(this.video);
        dest.writeTypedList(this.tlist);
        dest.writeTypedList(this.staffList);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.movflag);
        dest.writeInt(this.coverOk);
        dest.writeInt(this.copyright);
        dest.writeString(this.season);
        dest.writeString(this.mp4Size);
        dest.writeTypedList(this.sitcom);
        dest.writeInt(this.isFinished);
        dest.writeString(this.rank);
        dest.writeTypedList(this.plist);
        dest.writeString(this.likenum);
        dest.writeString(this.favflag);
        dest.writeString(this.likeflag);
        dest.writeStringList(this.stills);
    }

    /**
     * Rebuilds the object for CREATOR by reading the fields in writeToParcel's order. Each list
     * element type must supply its own CREATOR for the typed list reads.
     */
    protected MovieDetailModel(Parcel in) {
        this.mid = in.readString();
        this.vid = in.readString();
        this.typeid = in.readInt();
        this.mname = in.readString();
        this.onYear = in.readString();
        this.country = in.readString();
        this.summary = in.readString();
        this.sec = in.readString();
        this.tag = in.createTypedArrayList(MovieTagModel.CREATOR);
        this.vcover = in.readString();
        this.hcover = in.readString();
        this.hcoverBig = in.readString();
        this.video = in.createTypedArrayList(MovieSeasonModel.CREATOR);
        this.tlist = in.createTypedArrayList(RelationMovieModel.CREATOR);
        this.staffList = in.createTypedArrayList(RoleListModel.CREATOR);
        this.isPraise = in.readInt();
        this.movflag = in.readInt();
        this.coverOk = in.readInt();
        this.copyright = in.readInt();
        this.season = in.readString();
        this.mp4Size = in.readString();
        this.sitcom = in.createTypedArrayList(SeasonModel.CREATOR);
        this.isFinished = in.readInt();
        this.rank = in.readString();
        this.plist = in.createTypedArrayList(RelationMovieModel.CREATOR);
        this.likenum = in.readString();
        this.favflag = in.readString();
        this.likeflag = in.readString();
        this.stills = in.createStringArrayList();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel. createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<MovieDetailModel> CREATOR = new Creator<MovieDetailModel>() {
        @Override
        public MovieDetailModel createFromParcel(Parcel source) {
            return new MovieDetailModel(source);
        }

        @Override
        public MovieDetailModel[] newArray(int size) {
            return new MovieDetailModel[size];
        }
    };
}
