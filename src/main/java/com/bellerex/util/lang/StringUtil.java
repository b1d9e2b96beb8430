package com.bellerex.util.lang;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 去除所有空白字符（空格、制表符、换行）
     */
    public static String trimAll(String str) {
        return str.replaceAll("\\s", "");
    }

    /**
     * 按字面分隔符拆分，如 "INV|0000" 按 "|" 拆为 "INV" 和 "0000"
     */
    public static String[] split(String str, String separator) {
        return str.split(Pattern.quote(separator));
    }
}
