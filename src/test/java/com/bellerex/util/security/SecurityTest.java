/*
 * Checks the string codecs against fixed expected outputs: Base64 both ways, the MD5 and SHA-1
 * digests of "abc", and an RSA round trip.
 */
package com.bellerex.util.security;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.security.interfaces.RSAPublicKey;

import org.junit.jupiter.api.Test;

class SecurityTest {

    @Test
    void base64RoundTrip() {
        ISecurity base64 = new Base64Util();
        assertEquals("5L2g5aW9", base64.encryption("你好"));
        assertEquals("你好", base64.decryption("5L2g5aW9"));
    }

    @Test
    void knownDigests() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", new MD5Util().encryption("abc"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", new SHAUtil().encryption("abc"));
    }

    @Test
    void rsaRoundTripAfterALaterEncryption() {
        ISecurity rsa = new RSAUtil();
        String first = rsa.encryption("df723820");
        // A second RSAUtil encrypts before the first decrypts, which shows the key pair is not
        // replaced for each new instance; rsa decrypts both texts, and the static public key uk
        // has a 2048-bit modulus.
        String second = new RSAUtil().encryption("第二");
        assertEquals("df723820", rsa.decryption(first));
        assertEquals("第二", rsa.decryption(second));
        assertEquals(2048, ((RSAPublicKey) RSAUtil.uk).getModulus().bitLength());
    }
}
