/*
 * Uses DesUtil through its public API. A fixed seed gives the same key and ciphertext in separate
 * instances. A text made with another key decrypts to null, while an empty text round-trips to "".
 */
package com.bellerex.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.bellerex.util.security.DesUtil;
import com.bellerex.util.security.ISecurity;

import org.junit.jupiter.api.Test;

/** Outside the security package, as a caller of the library uses DesUtil. */
class DesUtilTest {

    @Test
    void roundTripWithSameKeyAcrossInstances() {
        ISecurity des = new DesUtil();
        String secret = des.encryption("密码 Straße");
        assertNotEquals("密码 Straße", secret);
        assertEquals("密码 Straße", des.decryption(secret));
        // A fresh instance yields identical ciphertext because the key seed and cipher mode are
        // both deterministic.
        assertEquals(secret, new DesUtil().encryption("密码 Straße"));
    }

    @Test
    void cipherTextOfAnotherKeyFailsUnlikeAnEmptyText() {
        DesUtil other = new DesUtil();
        other.getKey("other");
        assertNull(new DesUtil().decryption(other.getEncString("hello")));
        // "" comes back as "", not null, so null marks only a failure.
        assertEquals("", new DesUtil().decryption(new DesUtil().encryption("")));
    }
}
