/*
 * Checks CoderUtil.getId. Prefixes are trimmed and the number is zero-padded to the given digits.
 * One counter is shared by all prefixes. An explicit maximum or numeric string gives the next
 * number, null starts at 1, and a width above the digits is kept.
 */
package com.bellerex.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class CoderUtilTest {

    @Test
    void sharedCounterPadsToDigitsAcrossPrefixes() {
        String first = CoderUtil.getId(" INV ", 4);
        // The counter's start is not fixed, so the test reads n back from the digits after the
        // three-letter trimmed prefix.
        int n = Integer.parseInt(first.substring(3));
        assertEquals(String.format("INV%04d", n), first);
        assertEquals(String.format("ORD%04d", n + 1), CoderUtil.getId("ORD", 4));
    }

    @Test
    void nextCodeAfterMaxOrCodeString() {
        assertEquals("A0013", CoderUtil.getId("A", 4, 12));
        assertEquals("A0001", CoderUtil.getId("A", 4, (Integer) null));
        assertEquals("A1234", CoderUtil.getId("A", 3, 1233));
        assertEquals("A0013", CoderUtil.getId("A", 4, "0012"));
        assertThrows(NumberFormatException.class, () -> CoderUtil.getId("A", 4, "A0012"));
    }
}
