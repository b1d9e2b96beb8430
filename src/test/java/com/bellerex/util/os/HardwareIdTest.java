package com.bellerex.util.os;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** Runs with the stand-ins in stubs/bin first on PATH, as the build sets it. */
class HardwareIdTest {

    private static String serial() throws Exception {
        File id = new File("/etc/machine-id");
        return id.exists() ? new String(Files.readAllBytes(id.toPath())).trim() : run("hostname");
    }

    private static String run(String... cmd) throws Exception {
        return new String(new ProcessBuilder(cmd).start().getInputStream().readAllBytes()).trim();
    }

    @Test
    void cpuIdWithoutHeader() {
        String id = SysInfoUtil.getCpuId();
        assertTrue(id.matches("[0-9A-F]{16}"), id);
    }

    @Test
    void driveSerialOrEmpty() throws Exception {
        assertEquals(run("stat", "-f", "-c", "%i", "/"), SysInfoUtil.getHDId("C"));
        assertEquals("", SysInfoUtil.getHDId("Q"));
    }

    @Test
    void boardAndSystemSerial() throws Exception {
        String serial = serial();
        assertEquals(serial, SysInfoUtil.getMotherboardId());
        assertEquals(serial, LinuxSysInfoUtil.sysinfo(LinuxSysInfoUtil.linuxcmd.get("sysID")));
        assertEquals("Serial Number: " + serial, LinuxSysInfoUtil.process(LinuxSysInfoUtil.linuxcmd.get("motherbordID")));
    }
}
