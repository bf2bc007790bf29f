/*
 * Holds int request codes whose values equal the numbers in their names; 12, 13 and 23 have no
 * constant, and a new code should differ from every listed value so codes stay distinguishable.
 */
package com.belvoro.player.config;

public class RequestCodes {

    public static final int REQUEST_CODE_10 = 10;

    public static final int REQUEST_CODE_11 = 11;

    public static final int REQUEST_CODE_14 = 14;

    public static final int REQUEST_CODE_15 = 15;

    public static final int REQUEST_CODE_16 = 16;

    public static final int REQUEST_CODE_17 = 17;

    public static final int REQUEST_CODE_18 = 18;

    public static final int REQUEST_CODE_19 = 19;

    public static final int REQUEST_CODE_20 = 20;

    public static final int REQUEST_CODE_21 = 21;

    public static final int REQUEST_CODE_22 = 22;

    public static final int REQUEST_CODE_24 = 24;

    public static final int REQUEST_CODE_25 = 25;

}
