/*
 * Gathers the parameters, single files and repeated files for one API request, and starts every
 * instance with the stored login user's uid and token, a port, a version and an edition of 1.
 * Parameters live in a key-sorted map, so the string built for signing lists them in ascending key
 * order no matter when they were put. Callers add values through put, putBaseInfo, putFile and
 * putMultiFile, then sign with encryptParam or makeSign. Signing must come last, because a value
 * put afterwards is not part of the computed sign. The getters hand out the live collections held
 * in the fields.
 */
package com.belvoro.player.model;

import android.os.Build;

import com.blankj.utilcode.util.DeviceUtils;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ParamStringBuilder;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.HashUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求公共信息
 */
public class RequestModel {

    /**
     * Sorted by the comparator below, so for example "edition" comes before "port" and "port"
     * before "uid".
     */
    private Map<String, Object> priParams; //请求参数
    /**
     * One file per key; putting a second file under the same key replaces the first.
     */
    private Map<String, File> mDataFile;
    /**
     * Unlike mDataFile this list keeps every entry, so several files may share one key.
     */
    private List<MultiFile> mMultiFile;

    public RequestModel() {
        priParams = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String firstKey, String secondKey) {
                // 升序排列
                return firstKey.compareTo(secondKey);
            }
        });
        mDataFile = new HashMap<>();
        mMultiFile = new ArrayList<>();
        // Must run after the collections above exist, since init writes through put.
        init();
    }

    /**
     * 生成参数字符串
     */
    private String getParamStr() {
        return ParamStringBuilder.build(getPriParams());
    }

    /**
     * 生成签名
     *
     * @return 参数签名
     */
    private String getSign() {
        // Appends a fixed key to the parameter string and hashes the result with HashUtil.
        return HashUtil.hash(getParamStr() + "YOUR_SIGN_KEY");
    }

    /**
     * 获取设备内存
     */
    static String getTotalRam() {
        // Takes the second whitespace-separated token of the first line of /proc/meminfo, which is
        // total memory in kB, and returns it as MB rounded up; a line "MemTotal: 3809436 kB" gives
        // 3809436 / 1024 = 3720.15, returned as "3721".
        String path = "/proc/meminfo";
        String lastValue = null;
        String memoryLine;
        FileReader fileReader = null;
        BufferedReader bufferedReader;
        try {
            fileReader = new FileReader(path);
            bufferedReader = new BufferedReader(fileReader);
            memoryLine = bufferedReader.readLine();
            lastValue = memoryLine.split("\\s+")[1];
            bufferedReader.close();
        } catch (Exception e) {
            // Any read or parse failure leaves lastValue null, so the method returns "0".
            e.printStackTrace();
        }

        //转换成MB
        return (lastValue != null ? (int) (Math.ceil(Float.valueOf(lastValue) / 1024.0F)) : 0) + "";
    }

    /**
     * 初始化请求
     */
    private void init() {
        // Put order does not matter for the output, since the sorted map reorders keys; the user
        // comes first only so the defaults are in place before any caller adds values.
        this.putUser();
        put("port", 10);
        put("version", "1.2.3");
        this.setApiVersion(1);//默认版本1
    }

    /**
     * 添加登录用户到请求参数
     */
    private void putUser() {
        UserEntity loginUser = DatabaseManager.getLastLoginUser();
        // With no stored user, uid and token are left out entirely; a null token is also skipped,
        // because put drops null values.
        if (loginUser != null) {
            put("uid", loginUser.getUid());
            put("token", loginUser.getToken());
        }
    }

    /**
     * 加密请求参数
     */
    public void encryptParam() {
        // Returns early when a sign is already present, so calling this more than once signs only
        // once.
        Object sign = getPriParams().get("sign");
        if (sign != null) return;

        this.put("sign", getSign());
    }

    /**
     * 获取请求数据
     */
    public Object get(String key) {
        return priParams.get(key);
    }

    /**
     * 获取文件数据
     */
    public Map<String, File> getDataFile() {
        return mDataFile;
    }

    /**
     * 获取多文件数据
     */
    public List<MultiFile> getMultiFile() {
        return mMultiFile;
    }

    /**
     * 获取请求字段
     */
    public Map<String, Object> getPriParams() {
        return priParams;
    }

    /**
     * 生成签名
     */
    public void makeSign() {
        String key = "key";
        String KEY_PRIVATE = "YOUR_SIGN_KEY";
        // step 1. generate the kvSign string
        StringBuilder kvSign = new StringBuilder();
        // Entries come out in ascending key order, so params edition=1 and port=10 yield
        // "edition=1&port=10&" before the fixed "key=" pair is appended.
        for (Map.Entry<String, Object> objectEntry : priParams.entrySet()) {
            kvSign.append(objectEntry.getKey());
            kvSign.append('=');
            kvSign.append(objectEntry.getValue());
            kvSign.append('&');
        }
        kvSign.append(key).append('=').append(KEY_PRIVATE);

        // put overwrites any earlier sign here, unlike encryptParam, which keeps an existing one.
        put("sign", HashUtil.hash(kvSign.toString()));
    }

    /**
     * 添加单个请求参数
     */
    public void put(String key, Object value) {
        // Null values are dropped, so put(key, null) never removes or blanks an existing entry.
        if (value != null) {
            // A Double is stored as its toString text, e.g. 1.5 becomes "1.5"; every other type,
            // int included, is stored as given.
            if (value instanceof Double) {
                //double类型转换成string
                priParams.put(key, ((Double) value).toString());
            } else {
                priParams.put(key, value);
            }

        }
    }

    /**
     * 添加基础参数
     */
    public void putBaseInfo() {
        //添加基本信息
        put("os", "android");
        // Adds device details; "ram" comes from getTotalRam and "horz" and "vert" from the screen
        // size reported by DensityUtils.
        put("osver", Build.VERSION.RELEASE);
        put("identifier", Build.MODEL);
        put("brand", Build.BRAND);
        put("ram", getTotalRam());
        put("horz", DensityUtils.getScreenWidth(App.getContext()));
        put("vert", DensityUtils.getScreenHeight(App.getContext()));
        put("appver", "1.2.3");
        put("uuid", DeviceUtils.getUniqueDeviceId());
        put("platform", 2);
    }

    /**
     * 添加单个文件
     */
    public void putFile(String key, File file) {
        mDataFile.put(key, file);
    }

    /**
     * 添加多个文件
     */
    public void putMultiFile(String key, File file) {
        mMultiFile.add(new MultiFile(key, file));
    }

    /**
     * 设置接口版本 默认版本1
     */
    public void setApiVersion(int version) {
        // Stored under "edition"; calling this again replaces the default 1 set in init.
        put("edition", version);
    }

    public void setDataFile(Map<String, File> dataFile) {
        // Replaces the whole map, so files put earlier are lost unless the new map holds them.
        mDataFile = dataFile;
    }

    /**
     * One key and file pair for the repeated-file list; both fields are final and also public.
     */
    public class MultiFile {
        public final String key;
        public final File file;

        public MultiFile(String key, File file) {
            this.key = key;
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        public String getKey() {
            return key;
        }
    }
}
