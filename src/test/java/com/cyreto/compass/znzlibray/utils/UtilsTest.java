/*
 * Checks three helpers in plain JUnit. The mobile check accepts the eleven-digit samples and
 * rejects a wrong length, a letter, a second digit of 2, empty and null. The blank check treats
 * null, empty and whitespace alone as blank, and createSign returns a lowercase hex MD5 digest.
 */
package com.cyreto.compass.znzlibray.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UtilsTest {

    @Test
    public void isMobileAcceptsOnlyElevenDigitMobileNumbers() {
        assertTrue(StringUtil.isMobile("13800000001"));
        assertTrue(StringUtil.isMobile("19912345678"));
        assertFalse(StringUtil.isMobile("1380000000"));
        assertFalse(StringUtil.isMobile("138000000012"));
        // The right length is refused when the second digit is 2, so the check looks beyond length
        // and digits.
        assertFalse(StringUtil.isMobile("12800000001"));
        assertFalse(StringUtil.isMobile("1380000000a"));
        assertFalse(StringUtil.isMobile(""));
        assertFalse(StringUtil.isMobile(null));
    }

    @Test
    public void isBlankTreatsNullEmptyAndWhitespaceAsBlank() {
        assertTrue(StringUtil.isBlank(null));
        assertTrue(StringUtil.isBlank(""));
        assertTrue(StringUtil.isBlank("  \t"));
        assertFalse(StringUtil.isBlank("深圳"));
        assertFalse(StringUtil.isBlank(" a "));
    }

    @Test
    public void createSignIsLowercaseHexMd5OfUtf8() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Util.createSign("123456"));
        // Chinese input must be hashed from its UTF-8 bytes to give this digest.
        assertEquals("a8105204604a0b11e916f3879aae3b0b", MD5Util.createSign("密码"));
    }
}
