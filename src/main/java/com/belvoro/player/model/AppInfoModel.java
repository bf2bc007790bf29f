/*
 * Carries the latest app version info parsed from JSON and derives two values as it is filled.
 * setIsForce turns is_force into the mustUpdate flag, and setCVersion builds the local apk file
 * name from the version. Both derived fields are excluded from JSON serialization and
 * deserialization, so they get values only through these setters.
 */
package com.belvoro.player.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.belvoro.player.R;
import com.belvoro.player.config.App;

/**
 * APP最新版本信息
 */
public class AppInfoModel extends BaseActModel {

    @JSONField(name = "is_force")
    private String isForce;
    @JSONField(name = "path")
    private String cUrl;
    @JSONField(name = "update_desc")
    private String cNote;
    @JSONField(name = "version_num")
    private String cVersion;
    @JSONField(serialize = false, deserialize = false)
    private boolean mustUpdate;
    @JSONField(serialize = false, deserialize = false)
    private String localFileName;

    /**
     * 强制更新标记
     */
    public String getIsForce() {
        return isForce;
    }

    public String getCNote() {
        return cNote;
    }

    public String getCUrl() {
        return cUrl;
    }

    public String getCVersion() {
        return cVersion;
    }

    public void setLocalFileName(String localFileName) {
        this.localFileName = localFileName;
    }

    public String getLocalFileName() {
        return localFileName;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    /**
     * is_force记录是否强制更新
     * 前台判断次版本是否强制更新也是根据该字段::
     * 当该字段不为空且值为"1"时，前台则标记次版本强制更新；反之不是强制更新
     */
    public void setIsForce(String _isForce) {
        isForce = _isForce;
        // Only the exact string "1" gives true; null, empty, "0" and " 1" all give false.
        mustUpdate = !TextUtils.isEmpty(_isForce) && "1".equals(_isForce);
    }

    public void setCUrl(String _url) {
        cUrl = _url;
    }

    public void setCNote(String _note) {
        cNote = _note;
    }

    /**
     * 通过newVersion字段来设定本地下载的apk文件名字
     * XXXX_M.m.n.apk
     * XXXX为apk的名字，M.m.n是新版本的版本号
     */
    public void setCVersion(String _newVersion) {
        cVersion = _newVersion;
        // Requires App.getInstance() to return an instance, because the app-name text is read from
        // its resources. For version "2.1.0" the name is the app_name_temp text followed by
        // "_2.1.0.apk". This line overwrites localFileName, so a custom name set through
        // setLocalFileName must come after setCVersion.
        localFileName = App.getInstance().getString(R.string.app_name_temp) + "_" + _newVersion + ".apk";
    }


}
