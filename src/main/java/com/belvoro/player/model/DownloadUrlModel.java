/*
 * Holds one episode's download urls at six quality levels parsed from JSON, and picks among them.
 * Quality codes 1 to 6 map to flu, sd, hd, fhd, tk and fk, in rising order. getUrlByType reads one
 * code and falls back to getMostQuiteUrl, which tries fk down to flu. getUrlsType gathers every
 * non-empty url keyed by its code.
 */
package com.belvoro.player.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class DownloadUrlModel {

    @JSONField(name = "episode")
    private int episode;
    @JSONField(name = "fhd")
    private String fhd;
    @JSONField(name = "fk")
    private String fk;
    @JSONField(name = "flu")
    private String flu;
    @JSONField(name = "hd")
    private String hd;
    @JSONField(name = "sd")
    private String sd;
    @JSONField(name = "tk")
    private String tk;
    @JSONField(name = "vid")
    private String vid;

    public int getEpisode() {
        return episode;
    }

    public String getFhd() {
        return fhd;
    }

    public String getFk() {
        return fk;
    }

    public String getFlu() {
        return flu;
    }

    public String getHd() {
        return hd;
    }

    /**
     * 获得清晰度最高的url
     */
    public String getMostQuiteUrl(){
        // Checks from code 6 down to code 1 and returns the first url that is neither null nor
        // empty. If all six are empty, it returns an empty string, not null.
        if (!TextUtils.isEmpty(getFk())) {
            return getFk();
        } else if (!TextUtils.isEmpty(getTk())) {
            return getTk();
        } else if (!TextUtils.isEmpty(getFhd())) {
            return getFhd();
        } else if (!TextUtils.isEmpty(getHd())) {
            return getHd();
        } else if (!TextUtils.isEmpty(getSd())) {
            return getSd();
        } else if (!TextUtils.isEmpty(getFlu())) {
            return getFlu();
        }
        return "";
    }

    public String getSd() {
        return sd;
    }

    public String getTk() {
        return tk;
    }

    /**
     * Codes outside 1 to 6 match no case and leave url empty. Such codes, like a code whose url is
     * empty, fall back to getMostQuiteUrl. For example, code 3 with an empty hd returns fk if set,
     * else tk, and so on down.
     */
    public String getUrlByType(int quality) {
        String url = "";
        switch (quality) {
            case 1:
                url = getFlu();
                break;
            case 2:
                url = getSd();
                break;
            case 3:
                url = getHd();
                break;
            case 4:
                url = getFhd();
                break;
            case 5:
                url = getTk();
                break;
            case 6:
                url = getFk();
                break;
        }
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return getMostQuiteUrl();
    }

    /**
     * 获取各清晰度对应的url，按清晰度从高到低排序
     */
    public Map<Integer, String> getUrlsType(Map<Integer,String> finalSrcList) {
        // A null map is replaced by a TreeMap whose comparator reverses Integer order, so
        // iteration yields the highest code first. A map passed in by the caller keeps its own
        // ordering and is filled in place.
        if (null==finalSrcList){
            finalSrcList = new TreeMap<>(new Comparator<Integer>() {
                @Override
                public int compare(Integer firstCode, Integer secondCode) {
                    return secondCode.compareTo(firstCode);
                }
            });
        }
        // Only non-empty urls are added, and put replaces any url already stored under the same
        // code. With only hd and sd set, a new map iterates as 3 then 2.
        if (!TextUtils.isEmpty(getFk())) {
            finalSrcList.put(6, getFk());
        }
        if (!TextUtils.isEmpty(getTk())) {
            finalSrcList.put(5, getTk());
        }
        if (!TextUtils.isEmpty(getFhd())) {
            finalSrcList.put(4, getFhd());
        }
        if (!TextUtils.isEmpty(getHd())) {
            finalSrcList.put(3, getHd());
        }
        if (!TextUtils.isEmpty(getSd())) {
            finalSrcList.put(2, getSd());
        }
        if (!TextUtils.isEmpty(getFlu())) {
            finalSrcList.put(1, getFlu());
        }
        return finalSrcList;
    }

    public String getVid() {
        return vid;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public void setFhd(String fhd) {
        this.fhd = fhd;
    }

    public void setFk(String fk) {
        this.fk = fk;
    }

    public void setFlu(String flu) {
        this.flu = flu;
    }

    public void setHd(String hd) {
        this.hd = hd;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
