// Stand-in of GSYVideoPlayer's exo2 cache for this project (the library is not served): a name to
// hand to CacheFactory; nothing is cached.
package tv.danmaku.ijk.media.exo2;

/**
 * Empty here, unlike the library's working cache manager.
 */
public class ExoPlayerCacheManager {
}
