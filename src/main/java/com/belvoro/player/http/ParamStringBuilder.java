/*
 * Does two unrelated jobs that share no state. As an instance it is a Retrofit request-body
 * converter: it holds one fastjson SerializeConfig for its lifetime and emits JSON bytes labelled
 * UTF-8. As a static helper it is a plain parameter joiner.
 */
package com.belvoro.player.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Builds request text: {@link #build} joins parameters to the "k1=v1&k2=v2" string that requests
 * are signed with (in the map's own order, so a sorted map gives a sorted string); as a Retrofit
 * converter it writes a request body object as JSON with the given fastjson config.
 */
public class ParamStringBuilder<T> implements Converter<T, RequestBody> {

    /**
     * Parsed once and shared by every body this converter creates.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final SerializeConfig serializeConfig;

    public ParamStringBuilder(SerializeConfig serializeConfig) {
        this.serializeConfig = serializeConfig;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // The whole value is serialized into a byte array in memory before the body is built.
        return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value, serializeConfig));
    }

    /**
     * Joins each entry as key=value, separated by '&'; an empty map gives "".
     */
    public static String build(Map<String, Object> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // The separator goes before every entry except the first, so there is never a leading
            // or trailing '&'.
            if (builder.length() > 0) {
                builder.append('&');
            }
            // Keys and values are appended in their toString form with no encoding, and a null
            // value appears as the text null; for example {a=1, b=x} gives a=1&b=x.
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }
}
