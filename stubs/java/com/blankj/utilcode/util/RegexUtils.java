// Stand-in for AndroidUtilCode's RegexUtils (served 1.30.7 needs Android-X): Chinese-name and ID-card checks.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public class RegexUtils {
    private static final String ZH = "^[\\u4e00-\\u9fa5]+$";
    private static final String ID_CARD15 = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0-2]\\d)|3[0-1])\\d{3}$";
    private static final String ID_CARD18 = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0-2]\\d)|3[0-1])\\d{3}([0-9Xx])$";

    public static boolean isZh(CharSequence input) { return matches(ZH, input); }

    public static boolean isIDCard15(CharSequence input) { return matches(ID_CARD15, input); }

    public static boolean isIDCard18(CharSequence input) { return matches(ID_CARD18, input); }

    private static boolean matches(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
