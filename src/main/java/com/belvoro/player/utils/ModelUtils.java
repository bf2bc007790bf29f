/*
 * Serializes any model to JSON text with fastjson's default settings.
 */
package com.belvoro.player.utils;

import com.alibaba.fastjson.JSON;

/**
 * Turns a response model back into the JSON text a payment SDK takes.
 */
public class ModelUtils {

    public static String convert(Object model) {
        return JSON.toJSONString(model);
    }
}
