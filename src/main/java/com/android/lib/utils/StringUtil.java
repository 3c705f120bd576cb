/*
 * Null-safe string checks: isEmpty counts null and "" as empty, and isPhone accepts only exactly
 * eleven digits, a 1, then 3 to 9, then nine more.
 */
package com.android.lib.utils;

import java.util.regex.Pattern;

public class StringUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }

    /**
     * 是否为11位手机号码
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
