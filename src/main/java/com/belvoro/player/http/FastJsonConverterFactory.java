/*
 * Retrofit converter factory that decodes every response body with FastJsonResponseConverter and
 * encodes every request body with ParamStringBuilder, which receives the one fastjson
 * SerializeConfig chosen at creation.
 */
package com.belvoro.player.http;

import com.alibaba.fastjson.serializer.SerializeConfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FastJsonConverterFactory extends Converter.Factory {

    private final SerializeConfig defaultInstance;

    public static FastJsonConverterFactory create() {
        // Uses fastjson's process-wide SerializeConfig.
        return create(SerializeConfig.getGlobalInstance());
    }

    public static FastJsonConverterFactory create(SerializeConfig serializeConfig) {
        // Rejects null at creation, so the failure shows up during setup and not on the first
        // request.
        if (serializeConfig == null) throw new NullPointerException("serializeConfig == null");
        return new FastJsonConverterFactory(serializeConfig);
    }

    private FastJsonConverterFactory(SerializeConfig serializeConfig) {
        this.defaultInstance = serializeConfig;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Accepts every type and ignores annotations, so Retrofit never asks converter factories
        // registered after this one to handle responses.
        return new FastJsonResponseConverter<>(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit
            retrofit) {
        return new ParamStringBuilder<>(defaultInstance);
    }
}
