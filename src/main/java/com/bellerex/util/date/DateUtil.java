/*
 * Formats the current time with any SimpleDateFormat pattern; a new formatter each call keeps
 * threads from sharing one.
 */
package com.bellerex.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 按给定格式输出当前时间，如 "yyyyMMddHHmmss" 得到 20180910235100
     */
    public static String format(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
