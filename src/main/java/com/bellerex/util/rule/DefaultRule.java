/*
 * Appends a 14-digit timestamp to the given name after stripping any such timestamp already at its
 * end, so renaming twice does not stack stamps.
 */
package com.bellerex.util.rule;

import com.bellerex.util.date.DateUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 默认重命名规则<br>
 * 使用原文件名作为基准，去除时间编号后缀<br>
 * 生成逻辑：XXXXX+yyyyMMddHHmmss<br>
 * XXXXX:原文件名
 * yyyyMMddHHmmss：当前时间
 */
public class DefaultRule implements IRule {

    @Override
    public String getName(String baseName) {
        //去除可能存在的14位时间编号
        baseName = getBaseName(baseName);
        return baseName + DateUtil.format("yyyyMMddHHmmss");
    }

    private String getBaseName(String name) {
        //判断是否包含时间编号
        if (name.length() >= 14) {
            String regex = "\\d{14}";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(name);
            // Searching from length-14 matches only when the last 14 characters are all digits:
            // "report20180910235100" becomes "report".
            if (matcher.find(name.length() - 14)) {
                //去除已添加的时间编号
                name = name.substring(0, name.length() - 14);
            }
        }
        return name;
    }
}
