/*
 * Compares the hardware-id readers with values computed separately on this machine. getCpuId must
 * give sixteen upper-case hex digits without its header. getHDId must match the file system ID of
 * / for drive C, give "" for Q, and still work when the class root contains a space. The board
 * serial, sysID and motherbordID commands must all match /etc/machine-id or the host name.
 */
package com.bellerex.util.os;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs with the stand-ins in stubs/bin first on PATH, as the build sets it. */
class HardwareIdTest {

    private static String serial() throws Exception {
        File id = new File("/etc/machine-id");
        // Falls back to the hostname output when /etc/machine-id is absent.
        return id.exists() ? new String(Files.readAllBytes(id.toPath())).trim() : run("hostname");
    }

    private static String run(String... cmd) throws Exception {
        // Only standard output is read, then trimmed.
        return new String(new ProcessBuilder(cmd).start().getInputStream().readAllBytes()).trim();
    }

    @Test
    void cpuIdWithoutHeader() {
        String id = SysInfoUtil.getCpuId();
        assertTrue(id.matches("[0-9A-F]{16}"), id);
    }

    @Test
    void driveSerialOrEmpty(@TempDir Path dir) throws Exception {
        // stat -f prints file-system data; %i is the file system ID.
        String serial = run("stat", "-f", "-c", "%i", "/");
        assertEquals(serial, SysInfoUtil.getHDId("C"));
        assertEquals("", SysInfoUtil.getHDId("Q"));
        Path classes = Files.createDirectories(dir.resolve("my classes"));
        Thread thread = Thread.currentThread();
        ClassLoader loader = thread.getContextClassLoader();
        // A null parent makes getResource("") return only this directory's URL, where the space
        // appears as %20, exercising the decoding in getHDId.
        thread.setContextClassLoader(new URLClassLoader(new URL[] { classes.toUri().toURL() }, null));
        try {
            assertEquals(serial, SysInfoUtil.getHDId("C"));
        } finally {
            // The original loader is restored even on failure, so later tests see it.
            thread.setContextClassLoader(loader);
        }
    }

    @Test
    void boardAndSystemSerial() throws Exception {
        String serial = serial();
        assertEquals(serial, SysInfoUtil.getMotherboardId());
        assertEquals(serial, LinuxSysInfoUtil.sysinfo(LinuxSysInfoUtil.linuxcmd.get("sysID")));
        assertEquals("Serial Number: " + serial, LinuxSysInfoUtil.process(LinuxSysInfoUtil.linuxcmd.get("motherbordID")));
    }
}
