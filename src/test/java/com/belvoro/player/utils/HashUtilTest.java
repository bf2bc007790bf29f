/*
 * Checks HashUtil.hash against fixed 32-character lowercase hex digests, including one for the
 * empty text. The third check asserts only the length.
 */
package com.belvoro.player.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HashUtilTest {

    @Test
    public void theSigningDigestIsLowerCaseHexMd5OfTheUtf8Text() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtil.hash("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", HashUtil.hash(""));
        assertEquals(32, HashUtil.hash("mid=1&key=YOUR_SIGN_KEY").length());
    }
}
