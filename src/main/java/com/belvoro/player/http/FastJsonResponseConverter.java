/*
 * Retrofit converter that reads the raw body, strips a leading UTF-8 byte order mark, and
 * normalises the data field so fastjson can bind it to BaseResponseModel<X>. An empty data array
 * becomes an empty object when X is a plain class, and an empty data object becomes an empty array
 * when X is a List or ArrayList. A body with no data key gets one that matches X. Only the first
 * textual occurrence is rewritten, and types other than a parameterized BaseResponseModel are
 * parsed unchanged.
 */
package com.belvoro.player.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.belvoro.player.model.BaseResponseModel;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

public class FastJsonResponseConverter<T> implements Converter<ResponseBody, T> {

    private static final String NULL_MARK = "\":null";

    private static final String FALSE_MARK = "\":false";

    private static final String EMPTY_LIST_MARK = "\":[]";

    private static final String EMPTY_STRING_MARK = "\":\"\"";

    private static final String STATUS_KEY = "\"status\":";

    private static final String DATA_KEY = "\"data\":";

    private static final String EMPTY_STRING_DATA = "\"data\":\"\",";

    /**
     * The patterns are matched as raw text with no spaces, so "data": [] written with a space is
     * not rewritten.
     */
    private static final String EMPTY_LIST_DATA = "\"data\":[]";

    private static final String EMPTY_OBJECT_DATA = "\"data\":{}";

    //请求返回的数据类型
    private final Type type;

    /**
     * type is the full generic type Retrofit requests, e.g. BaseResponseModel<List<Foo>>, and it
     * is what fastjson binds to.
     */
    public FastJsonResponseConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The whole body is read into memory before any rewriting, and the source is closed here.
        BufferedSource source = Okio.buffer(value.source());
        byte[] realBytes = source.readByteArray();
        source.close();
        //去掉了bom头
        String hex = toHexPrefix(realBytes, 3);
        String realJson;
        if (!TextUtils.isEmpty(hex) && hex.equals("EFBBBF")) {//去掉开头的bom头
            // Decodes from offset 3, skipping the three mark bytes.
            realJson = new String(realBytes, 3, realBytes.length - 3, Charset.forName("UTF-8"));
        } else {
            realJson = new String(realBytes, Charset.forName("UTF-8"));
        }

        if (realJson.contains(DATA_KEY)) {
            if (realJson.contains(EMPTY_LIST_DATA)) {
                if (type instanceof ParameterizedType) {
                    Type carrier = ((ParameterizedType) type).getRawType();
                    if (carrier == BaseResponseModel.class) {
                        Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                        // Rewrites only when X is not generic: for BaseResponseModel<User>,
                        // {"status":0,"data":[]} becomes {"status":0,"data":{}}, while for
                        // BaseResponseModel<List<User>> the empty array stays.
                        if (actualTypeArguments.length > 0 && !(actualTypeArguments[0] instanceof ParameterizedType)) {
                            StringBuilder sb = new StringBuilder(realJson);
                            int start = sb.indexOf(EMPTY_LIST_DATA);
                            // indexOf finds the first occurrence, and only that one is replaced.
                            sb.replace(start, start + EMPTY_LIST_DATA.length(), EMPTY_OBJECT_DATA);
                            realJson = sb.toString();
                        }
                    }
                }
            }
            //对象
            else if (realJson.contains(EMPTY_OBJECT_DATA)) {
                if (type instanceof ParameterizedType) {
                    Type carrier = ((ParameterizedType) type).getRawType();
                    if (carrier == BaseResponseModel.class) {
                        Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                        // Only a List or ArrayList argument swaps the object for an empty array; a
                        // Map or other generic argument keeps the object.
                        if (actualTypeArguments.length > 0 && actualTypeArguments[0] instanceof ParameterizedType) {
                            ParameterizedType target = (ParameterizedType) actualTypeArguments[0];
                            if (target.getRawType() == List.class
                                    || (target.getRawType() == ArrayList.class)) {
                                StringBuilder sb = new StringBuilder(realJson);
                                int start = sb.indexOf(EMPTY_OBJECT_DATA);
                                sb.replace(start, start + EMPTY_OBJECT_DATA.length(), EMPTY_LIST_DATA);
                                realJson = sb.toString();
                            }
                        }
                    }
                }
            }
        }
        else {
            // With no data key, a data pair is inserted just before the last closing brace.
            StringBuilder sb = new StringBuilder(realJson);
            int position = sb.lastIndexOf("}");
            if (type instanceof ParameterizedType) {
                Type carrier = ((ParameterizedType) type).getRawType();
                if (carrier == BaseResponseModel.class) {
                    Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                    if (actualTypeArguments.length > 0) {
                        Type actualTypeArgument = actualTypeArguments[0];
                        if (actualTypeArgument instanceof ParameterizedType) {
                            ParameterizedType target = (ParameterizedType) actualTypeArgument;
                            if (target.getRawType() == List.class
                                    || (target.getRawType() == ArrayList.class)) {
                                // Inserts a comma, then the pair, right before the brace:
                                // {"status":1} with a List argument becomes
                                // {"status":1,"data":[]}.
                                sb.insert(position, ",");
                                position++;
                                sb.insert(position, EMPTY_LIST_DATA);
                            } else {
                                // A generic argument that is not a List or ArrayList gets an empty
                                // object.
                                sb.insert(position, ",");
                                position++;
                                sb.insert(position, EMPTY_OBJECT_DATA);
                            }
                        } else {
                            //对象形式
                            sb.insert(position, ",");
                            position++;
                            // A plain class argument, e.g. BaseResponseModel<User>, turns
                            // {"status":1} into {"status":1,"data":{}}.
                            sb.insert(position, EMPTY_OBJECT_DATA);
                        }
                    }
                }
            }


            realJson = sb.toString();
        }
        // fastjson binds the text, rewritten or not, to the full generic type.
        return JSON.parseObject(realJson, type);
    }


    /**
     * Gives the hex of the first maxCount bytes, but only when the array is longer than maxCount.
     * A body of exactly three bytes or fewer yields an empty string, so a bare mark is not
     * stripped.
     */
    public static String toHexPrefix(byte[] bytes, int maxCount) {
        String ret = "";
        int max = bytes.length > maxCount ? maxCount : bytes.length;
        if (bytes.length > maxCount) {
            for (int i = 0; i < max; i++) {
                // Masking with 0xFF avoids sign extension, so byte -17 becomes 239, "ef". A single
                // digit gains a leading zero, so 10 gives "0a".
                String hex = Integer.toHexString(bytes[i] & 0xFF);
                if (hex.length() == 1) {
                    hex = '0' + hex;
                }
                ret += hex;
            }
        }
        return ret.toUpperCase();
    }

    /**
     * Does the same per-byte conversion over the whole array with no length limit; an empty array
     * gives "".
     */
    public static String toHex(byte[] bArray) {
        StringBuilder sb = new StringBuilder();
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2) {
                sb.append(0);
            }
            sb.append(sTemp);
        }
        return sb.toString().toUpperCase();
    }


}
