/*
 * Runs a shell command that writes out1 and out2 to standard output and err to standard error.
 * sysinfo joins the output lines with nothing between them, process also takes in the error line,
 * and threadProcess keeps a '\n' after each line. A missing command gives "in error" or "".
 * cutString keeps at most 25 characters.
 */
package com.bellerex.util.os;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LinuxSysInfoUtilTest {

    private static final String[] CMD = {"/bin/sh", "-c", "echo out1; echo err 1>&2; echo out2"};
    private static final String[] MISSING = {"/no/such/command"};

    @Test
    void runsCommandsAndReadsStandardOutput() {
        assertEquals("out1out2", LinuxSysInfoUtil.sysinfo(CMD));
        assertEquals("out1errout2", LinuxSysInfoUtil.process(CMD));
        assertEquals("out1\nout2\n", LinuxSysInfoUtil.threadProcess(CMD));
    }

    @Test
    void missingCommand() {
        // Only sysinfo reports a start failure as text; the other two return "".
        assertEquals("in error", LinuxSysInfoUtil.sysinfo(MISSING));
        assertEquals("", LinuxSysInfoUtil.process(MISSING));
        assertEquals("", LinuxSysInfoUtil.threadProcess(MISSING));
    }

    @Test
    void cutStringKeepsFirst25() {
        assertEquals("abcdefghijklmnopqrstuvwxy", LinuxSysInfoUtil.cutString("abcdefghijklmnopqrstuvwxyz1234"));
        // A string shorter than 25 characters comes back unchanged.
        assertEquals("short", LinuxSysInfoUtil.cutString("short"));
    }
}
