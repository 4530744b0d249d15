// Stand-in for AndroidUtilCode's StringUtils (served 1.30.7 needs Android-X).
package com.blankj.utilcode.util;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
