/*
 * Checks Utils' conversion between clock strings and milliseconds in both directions, including
 * inputs that convert to 0.
 */
package com.belvoro.link.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void castTimeConvertsBothWays() {
        assertEquals(3723000, Utils.getIntTime("1:02:03"));
        assertEquals("01:02:03", Utils.getStringTime(3723000));
        // Only the three-part form converts; a two-part string and null both give 0.
        assertEquals(0, Utils.getIntTime("02:03"));
        assertEquals(0, Utils.getIntTime(null));
    }
}
