// Stand-in of GSYVideoPlayer's exo2 decoder for this project (the library is not served): a name to
// hand to PlayerFactory; nothing is decoded.
package tv.danmaku.ijk.media.exo2;

/**
 * Empty here, unlike the library's working player manager.
 */
public class Exo2PlayerManager {
}
