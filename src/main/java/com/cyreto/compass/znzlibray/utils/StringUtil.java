/*
 * Small string checks and conversions: blank and mobile tests, number parsing that falls back to
 * 0, phone masking and emoji detection. None of them throws on null: isMobile and containsEmoji
 * return false, the parsers return 0 and getSignPhone returns null.
 */
package com.cyreto.compass.znzlibray.utils;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null, empty or whitespace only.
     */
    public static boolean isBlank(String str) {
        // trim strips every char up to space, so a string of only tabs or newlines is blank too.
        return str == null || str.trim().length() == 0;
    }

    /**
     * Mainland mobile number: 11 digits starting with 1[3-9].
     */
    public static boolean isMobile(String str) {
        // matches needs the whole string to fit, so a number with spaces or a +86 prefix fails.
        return str != null && str.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 0 when blank or not a number.
     */
    public static long stringToLong(String str) {
        try {
            // trim lets " 42 " parse; overflow, decimals like "1.5" and null all land in the catch
            // and give 0.
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 0 when blank or not a number.
     */
    public static double stringToDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 手机号中间四位显示为 ****；不是11位时原样返回
     */
    public static String getSignPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // Keeps the first three and last four digits: 12345678901 becomes 123****8901.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean containsEmoji(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); ) {
            // Walks by code point so a surrogate pair is read as one character; the ranges take
            // the main emoji blocks, misc symbols and dingbats, plus the variation selector and
            // zero-width joiner used inside emoji sequences.
            int codePoint = str.codePointAt(i);
            if ((codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                    || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                    || codePoint == 0xFE0F || codePoint == 0x200D) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }
}
