/*
 * Checks that FileCheck returns the lower-case hex MD5 of a file by path or of a resource found
 * through a class, and "" when either is missing.
 */
package com.bellerex.util.file;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileCheckTest {

    /**
     * Digest expected for the bytes "hello", which the test writes; the check.txt resource must
     * hold the same bytes.
     */
    private static final String HELLO_MD5 = "5d41402abc4b2a76b9719d911017c592";

    @Test
    void md5OfFileOrEmptyWhenMissing(@TempDir Path dir) throws Exception {
        Path file = Files.write(dir.resolve("a.txt"), "hello".getBytes("UTF-8"));
        assertEquals(HELLO_MD5, FileCheck.CalFileMd5ByFile(file.toString()));
        // A missing file gives "", not an exception.
        assertEquals("", FileCheck.CalFileMd5ByFile(dir.resolve("none.txt").toString()));
    }

    @Test
    void md5OfClassPathResourceOrEmptyWhenMissing() {
        assertEquals(HELLO_MD5, FileCheck.CalFileMd5ByFileInJar(FileCheckTest.class, "check.txt"));
        assertEquals("", FileCheck.CalFileMd5ByFileInJar(FileCheckTest.class, "none.txt"));
    }
}
