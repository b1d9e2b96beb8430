/*
 * DateRule and DatePolicy format the base name as a date pattern. DefaultRule swaps a trailing
 * 14-digit stamp for the current time and otherwise appends one. CustomRule numbers "PREFIX|zeros"
 * per prefix, padded to the count of zeros.
 */
package com.bellerex.util.rule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerex.util.policy.DatePolicy;

import org.junit.jupiter.api.Test;

class RuleTest {

    @Test
    void dateRuleAndPolicyFormatThePattern() {
        assertTrue(new DateRule().getName("yyyy-MM-dd").matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(new DatePolicy().getName("HH:mm").matches("\\d{2}:\\d{2}"));
    }

    @Test
    void defaultRuleReplacesTrailingStamp() {
        DefaultRule rule = new DefaultRule();
        assertTrue(rule.getName("report20180910235100").matches("report\\d{14}"));
        // The digits are not at the end, so the old stamp stays and a new one is appended.
        assertTrue(rule.getName("x20180910235100a").matches("x20180910235100a\\d{14}"));
    }

    @Test
    void customRuleNumbersEachPrefix() {
        // A shared singleton: the numbering assumes the RT and RS counters have not been used
        // earlier in this JVM.
        CustomRule rule = CustomRule.getInstance();
        assertEquals("RT0001", rule.getName("RT|0000"));
        assertEquals("RT0002", rule.getName("RT|0000"));
        assertEquals("RS01", rule.getName("RS|00"));
    }
}
