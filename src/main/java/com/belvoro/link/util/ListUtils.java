/*
 * Null-safe emptiness check that treats a null collection the same as one with no elements.
 */
package com.belvoro.link.util;

import java.util.Collection;

/**
 * 集合工具类
 *
 */
public class ListUtils {

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.size() == 0;
    }
}
