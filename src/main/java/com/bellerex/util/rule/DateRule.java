/*
 * Names a file by handing baseName to DateUtil.format, the same call DefaultRule gives its date
 * pattern.
 */
package com.bellerex.util.rule;

import com.bellerex.util.date.DateUtil;

/**
 * 日期自动编号重命名规则<br>
 * 根据当前时间按给定格式生成日期编号，如：20180910235100
 */
public class DateRule implements IRule {

    @Override
    public String getName(String baseName) {
        return DateUtil.format(baseName);
    }
}
