/*
 * Ignores the base name and returns a new random UUID string on each call.
 */
package com.bellerex.util.rule;

import java.util.UUID;

/**
 * UUID重命名规则<br>
 * 每次生成一个新的随机UUID，不使用原名称
 */
public class UUIDRule implements IRule {

    @Override
    public String getName(String baseName) {
        return UUID.randomUUID().toString();
    }
}
