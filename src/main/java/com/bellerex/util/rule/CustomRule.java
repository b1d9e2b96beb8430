/*
 * Builds names from a prefix and a zero-padded counter kept per prefix in a static map. The map is
 * reached through one lazily created shared instance.
 */
package com.bellerex.util.rule;

import com.bellerex.util.lang.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义重命名规则<br>
 * 以“|”前的部分为前缀，其后的长度为编号位数，按前缀递增编号并补零。
 */
public class CustomRule implements IRule {

    private static CustomRule policy;

    private static Map<String, Integer> VALUES = new HashMap<>();

    /**
     * 构造函数私有化
     */
    private CustomRule() {
    }

    /**
     * 单实例访问<br>
     *
     * @return 唯一实例
     */
    public static synchronized CustomRule getInstance() {
        if (policy == null) {
            policy = new CustomRule();
        }
        return policy;
    }

    @Override
    public String getName(String baseName) {
        String key = getKey(baseName);
        // The digit count is whatever follows the prefix and its separator: for "IMG|0000" with
        // key "IMG", 8 - 3 - 1 = 4, so the first call gives "IMG0001". A counter longer than that
        // width, such as 12345, is not cut.
        int numberLength = baseName.length() - key.length() - 1;
        String number = String.valueOf(currentValue(key));
        StringBuilder bld = new StringBuilder();
        bld.append(number);
        if (number.length() < numberLength) {
            int length = number.length();
            for (int i = 0; i < numberLength - length; i++) {
                bld.insert(0, '0');
            }
        }
        number = bld.toString();
        return key + number;
    }

    /**
     * Synchronized so that concurrent calls for the same prefix never get the same number; counts
     * start at 1 and are never reset.
     */
    private synchronized Integer currentValue(String keyWord) {
        Integer value;
        if (VALUES.containsKey(keyWord)) {
            value = VALUES.get(keyWord);
        } else {
            value = 0;
        }
        value++;
        VALUES.put(keyWord, value);
        return value;
    }

    private String getKey(String baseName) {
        String[] ss = StringUtil.split(baseName, "|");
        return ss[0];
    }
}
