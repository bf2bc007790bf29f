/*
 * Describes one playable episode with up to six quality-tier URLs, their file sizes, language info
 * and an optional local file path. Tiers are ranked flu, sd, hd, fhd, tk, fk as 1 to 6. The two
 * static helpers convert between tier keys and these numbers. The same numbers index the
 * R.array.density title array used to label SwitchVideoModel entries. getMostQuiteUrl and
 * getMostQuiteOnlyUrl pick the highest non-empty tier, and getSwitchVideoModels lists every
 * available tier plus the local file.
 */
package com.belvoro.player.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.belvoro.player.R;
import com.belvoro.player.config.App;

import java.util.ArrayList;
import java.util.List;

public class VideoUrlModel {
    //季集数
    @JSONField(name = "episode")
    private String episode;
    /**
     * Kept as a String here, unlike the int tail in WatchRecordModel.
     */
    @JSONField(name = "tail")
    private String tail;
    //片头
    @JSONField(name = "head")
    private String head;
    //秒数
    @JSONField(name = "sec")
    private String sec;
    //流畅
    @JSONField(name = "flu")
    private String flu;
    //标清
    @JSONField(name = "sd")
    private String sd;
    //高清
    @JSONField(name = "hd")
    private String hd;

    /**
     * String typeid, unlike the int typeid in WatchRecordModel.
     */
    @JSONField(name = "typeid")
    private String typeid;

    /**
     * 语言
     * 1、中文
     * 2、英语
     * 3、粤语
     * 4、德语
     * 5、法语
     * 6、西班牙文
     */
    @JSONField(name = "lid")
    private int lid;

    /**
     * 是否为默认语言
     * 1:默认
     * 0:不是默认
     */
    @JSONField(name = "is_default")
    private int isDefault;
    /**
     * 语言字符
     */
    @JSONField(name = "name_chs")
    private String nameChs;

    /**
     * 全高清
     */
    @JSONField(name = "fhd")
    private String fhd;

    /**
     * URLs for the two tiers ranked above fhd, numbered 5 and 6 by exchangeIndexDensity and
     * checked first when picking the highest quality.
     */
    @JSONField(name = "tk")
    private String tk;
    @JSONField(name = "fk")
    private String fk;


    /**
     * Size strings are copied verbatim into SwitchVideoModel.setFileSize for the matching tier;
     * nothing parses them.
     */
    @JSONField(name = "flu_size")
    private String fluSize;
    @JSONField(name = "sd_size")
    private String sdSize;
    @JSONField(name = "hd_size")
    private String hdSize;
    @JSONField(name = "fhd_size")
    private String fhdSize;
    @JSONField(name = "tk_size")
    private String tkSize;
    @JSONField(name = "fk_size")
    private String fkSize;

    /**
     * 字幕链接
     */
    @JSONField(name = "subject")
    private String subject;

    /**
     * 本地播放地址
     */
    @JSONField(serialize = false, deserialize = false)
    private String videoSavePath;

    /**
     * Matching ignores case because the input is lowercased first: "HD" becomes "hd", which gives
     * 3. Null, empty or unknown keys fall through to 0, which is not a valid tier number.
     */
    public static int exchangeIndexDensity(String density) {
        if (TextUtils.isEmpty(density))
            return 0;
        density = density.toLowerCase();
        int selectIndex = 0;
        switch (density) {
            case "flu":
                selectIndex = 1;
                break;
            case "sd":
                selectIndex = 2;
                break;
            case "hd":
                selectIndex = 3;
                break;
            case "fhd":
                selectIndex = 4;
                break;
            case "tk":
                selectIndex = 5;
                break;
            case "fk":
                selectIndex = 6;
                break;
        }
        return selectIndex;
    }

    /**
     * Inverse of exchangeIndexDensity for 1 to 6. Any other index, including the 0 that
     * exchangeIndexDensity returns for unknown keys, gives "flu". So
     * exchangeDensityIndex(exchangeIndexDensity("xyz")) is "flu".
     */
    public static String exchangeDensityIndex(int index) {
        String result = "flu";
        switch (index) {
            case 1:
                result = "flu";
                break;
            case 2:
                result = "sd";
                break;
            case 3:
                result = "hd";
                break;
            case 4:
                result = "fhd";
                break;
            case 5:
                result = "tk";
                break;
            case 6:
                result = "fk";
                break;
        }
        return result;
    }

    public String getEpisode() {
        return episode;
    }

    public String getFhd() {
        return fhd;
    }

    public String getFhdSize() {
        return fhdSize;
    }

    public String getFk() {
        return fk;
    }

    public String getFkSize() {
        return fkSize;
    }

    public String getFlu() {
        return flu;
    }

    public String getFluSize() {
        return fluSize;
    }

    public String getHd() {
        return hd;
    }

    public String getHdSize() {
        return hdSize;
    }

    public String getHead() {
        return head;
    }

    public int getIsDefault() {
        return isDefault;
    }

    /**
     * isDefault == 1 wins over lid: with lid 3 and isDefault 1 the result is "默认". Otherwise lid 1
     * to 6 picks the language name, and any other lid, including the default 0, gives "未知".
     */
    public String getLanguageCode() {
        String contentCode;
        if (1 == isDefault)
            contentCode = "默认";
        else
            switch (lid) {
                case 1:
                    contentCode = "中文";
                    break;
                case 2:
                    contentCode = "英语";
                    break;
                case 3:
                    contentCode = "粤语";
                    break;
                case 4:
                    contentCode = "德语";
                    break;
                case 5:
                    contentCode = "法语";
                    break;
                case 6:
                    contentCode = "西班牙文";
                    break;
                default:
                    contentCode = "未知";
                    break;
            }
        return contentCode;
    }

    public int getLid() {
        return lid;
    }

    /**
     * Walks the tiers from fk down to flu and returns the first non-empty URL, or null if all six
     * are empty. It follows the same order as getMostQuiteUrl but needs no resources.
     */
    public String getMostQuiteOnlyUrl() {
        if (!TextUtils.isEmpty(getFk()))
            return getFk();
        if (!TextUtils.isEmpty(getTk()))
            return getTk();
        if (!TextUtils.isEmpty(getFhd()))
            return getFhd();
        if (!TextUtils.isEmpty(getHd()))
            return getHd();
        if (!TextUtils.isEmpty(getSd()))
            return getSd();
        if (!TextUtils.isEmpty(getFlu()))
            return getFlu();
        return null;
    }

    /**
     * 最高清晰度的播放地址
     */
    public SwitchVideoModel getMostQuiteUrl() {
        // Entries 1 to 6 of this array label the tiers, using the same numbers as
        // exchangeIndexDensity. Index 6 is read, so the array needs at least seven entries.
        String[] densities = App.getContext().getResources().getStringArray(R.array.density);

        // The order runs from fk down to flu. Example: with only sd and hd set, the hd check
        // matches first and returns the hd URL titled densities[3] with hdSize.
        if (!TextUtils.isEmpty(getFk()))
            return new SwitchVideoModel().setUrl(getFk()).setTitle(densities[6]).setFileSize(getFkSize());
        if (!TextUtils.isEmpty(getTk()))
            return new SwitchVideoModel().setUrl(getTk()).setTitle(densities[5]).setFileSize(getTkSize());
        if (!TextUtils.isEmpty(getFhd()))
            return new SwitchVideoModel().setUrl(getFhd()).setTitle(densities[4]).setFileSize(getFhdSize());
        if (!TextUtils.isEmpty(getHd()))
            return new SwitchVideoModel().setUrl(getHd()).setTitle(densities[3]).setFileSize(getHdSize());
        if (!TextUtils.isEmpty(getSd()))
            return new SwitchVideoModel().setUrl(getSd()).setTitle(densities[2]).setFileSize(getSdSize());
        if (!TextUtils.isEmpty(getFlu()))
            return new SwitchVideoModel().setUrl(getFlu()).setTitle(densities[1]).setFileSize(getFluSize());
        // Null when no tier has a URL; videoSavePath is not considered here.
        return null;
    }

    public String getNameChs() {
        return nameChs;
    }

    public String getSd() {
        return sd;
    }

    public String getSdSize() {
        return sdSize;
    }

    public String getSec() {
        return sec;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * 切换播放的视频
     */
    @NonNull
    public List<SwitchVideoModel> getSwitchVideoModels() {
        // Builds entries in ascending tier order, flu first. Example: with flu and hd set and sd
        // empty, the result is [flu, hd]. The list is never null; it is empty when no URL and no
        // local path exist.
        List<SwitchVideoModel> list = new ArrayList<>();
        String[] densities = App.getContext().getResources().getStringArray(R.array.density);
        if (!TextUtils.isEmpty(getFlu())) {
            list.add(new SwitchVideoModel().setUrl(getFlu()).setTitle(densities[1]).setFileSize(getFluSize()));
        }

        if (!TextUtils.isEmpty(getSd())) {
            list.add(new SwitchVideoModel().setUrl(getSd()).setTitle(densities[2]).setFileSize(getSdSize()));
        }

        if (!TextUtils.isEmpty(getHd())) {
            list.add(new SwitchVideoModel().setUrl(getHd()).setTitle(densities[3]).setFileSize(getHdSize()));
        }

        if (!TextUtils.isEmpty(getFhd())) {
            list.add(new SwitchVideoModel().setUrl(getFhd()).setTitle(densities[4]).setFileSize(getFhdSize()));
        }

        if (!TextUtils.isEmpty(getTk())) {
            list.add(new SwitchVideoModel().setUrl(getTk()).setTitle(densities[5]).setFileSize(getTkSize()));
        }

        if (!TextUtils.isEmpty(getFk())) {
            list.add(new SwitchVideoModel().setUrl(getFk()).setTitle(densities[6]).setFileSize(getFkSize()));
        }
        //本地播放地址
        if (!TextUtils.isEmpty(getVideoSavePath())) {
            list.add(new SwitchVideoModel().setTitle("本地").setUrl(getVideoSavePath()).setLocalCache(true));
        }
        return list;
    }

    public String getTail() {
        return tail;
    }

    public String getTk() {
        return tk;
    }

    public String getTkSize() {
        return tkSize;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getVideoSavePath() {
        return videoSavePath;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public void setFhd(String fhd) {
        this.fhd = fhd;
    }

    public void setFhdSize(String fhdSize) {
        this.fhdSize = fhdSize;
    }

    public void setFk(String fk) {
        this.fk = fk;
    }

    public void setFkSize(String fkSize) {
        this.fkSize = fkSize;
    }

    public void setFlu(String flu) {
        this.flu = flu;
    }

    public void setFluSize(String fluSize) {
        this.fluSize = fluSize;
    }

    public void setHd(String hd) {
        this.hd = hd;
    }

    public void setHdSize(String hdSize) {
        this.hdSize = hdSize;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public void setNameChs(String nameChs) {
        this.nameChs = nameChs;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }

    public void setSdSize(String sdSize) {
        this.sdSize = sdSize;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTail(String tail) {
        this.tail = tail;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public void setTkSize(String tkSize) {
        this.tkSize = tkSize;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    /**
     * Unlike the other setters, this returns this, so the call can be chained after construction.
     */
    public VideoUrlModel setVideoSavePath(String savePath) {
        this.videoSavePath = savePath;
        return this;
    }
}
