// Stand-in of GSYVideoPlayer for this project (the library is not served): chooses the cache
// implementation. The stand-in decodes nothing and caches nothing; the choice is only kept.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {

    private static Class<?> cacheManager;

    public static void setCacheManager(Class<?> managerClass) {
        cacheManager = managerClass;
    }

    /**
     * Gives the stored class, null until set; the library returns a cache manager instance
     * instead.
     */
    public static Class<?> getCacheManager() {
        return cacheManager;
    }
}
