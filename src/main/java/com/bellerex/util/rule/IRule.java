/*
 * Single-method naming strategy, so a lambda can stand in for a rule.
 */
package com.bellerex.util.rule;

/**
 * 文件重命名规则<br>
 */
@FunctionalInterface
public interface IRule {

    String getName(String baseName);
}
