/*
 * String checks for display and input: masks the middle of phone numbers and of the local part of
 * e-mail addresses with asterisks, and rejects text containing surrogate characters.
 */
package com.belvoro.player.utils;

import android.text.TextUtils;

/**
 * Hides the middle of phone numbers and e-mail names, and checks free text for characters the
 * server cannot store.
 */
public class MaskUtils {

    /**
     * Keeps the first three and last four digits, e.g. "13812345678" gives "138****5678"; shorter
     * text is returned unchanged.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        StringBuilder masked = new StringBuilder(phone.substring(0, 3));
        // One asterisk per hidden character, so the output keeps the input's length. A 7-character
        // number hides nothing and comes back unchanged.
        for (int i = 3; i < phone.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(phone.substring(phone.length() - 4)).toString();
    }

    /**
     * Keeps the first two characters of the name and the whole domain, e.g. "abcdef@mail.com"
     * gives "ab****@mail.com".
     */
    public static String maskEmail(String email) {
        if (email == null) {
            return null;
        }
        int at = email.indexOf('@');
        if (at <= 2) {
            return email;
        }
        StringBuilder masked = new StringBuilder(email.substring(0, 2));
        for (int i = 2; i < at; i++) {
            masked.append('*');
        }
        return masked.append(email.substring(at)).toString();
    }

    /**
     * False for empty text and for text holding emoji or other characters outside the basic
     * multilingual plane.
     */
    public static boolean isValidText(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // Characters outside the basic plane are stored as surrogate pairs, so finding any
            // surrogate half is enough to reject the text.
            if (Character.isSurrogate(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
