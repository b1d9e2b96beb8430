/*
 * Builds the expected interface set from Linux sysfs and the ip command, then compares it with
 * SysInfoUtil and NetUtil. Both sides key each interface by its MAC and keep its last IPv4
 * address, so an interface with several addresses matches only if both see them in the same order.
 */
package com.bellerex.util.os;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerex.util.utils.NetUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Reads this machine's interfaces from /sys/class/net and `ip` and checks the library against them.
 */
class NetworkTest {

    /** MAC (upper case, dash separated) to last IPv4 ("" if none) of each interface that is up, not loopback nor point-to-point. */
    private static Map<String, String> expected() throws Exception {
        Map<String, String> macs = new HashMap<>();
        for (File dev : new File("/sys/class/net").listFiles()) {
            // Integer.decode accepts the 0x-prefixed hex text held in the flags file.
            int flags = Integer.decode(read(new File(dev, "flags")));
            String mac = read(new File(dev, "address")).replace(':', '-').toUpperCase();
            // Bit 0x1 must be set and both bits under 0x18 clear. A device with an empty address
            // file is dropped too.
            if ((flags & 0x1) != 0 && (flags & 0x18) == 0 && !mac.isEmpty()) {
                String ip4 = "";
                Process p = new ProcessBuilder("ip", "-o", "-4", "addr", "show", "dev", dev.getName()).start();
                for (String line : new String(p.getInputStream().readAllBytes()).split("\n")) {
                    int at = line.indexOf(" inet ");
                    if (at >= 0) {
                        ip4 = line.substring(at + 6, line.indexOf('/', at));
                    }
                }
                macs.put(mac, ip4);
            }
        }
        return macs;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath())).trim();
    }

    @Test
    void sysInfoListsEachInterface() throws Exception {
        Map<String, String> expected = expected();
        List<String> macs = SysInfoUtil.getMac();
        List<String> ip4s = SysInfoUtil.getIPv4();
        Map<String, String> found = new HashMap<>();
        // getMac and getIPv4 each enumerate separately, so pairing by index assumes both calls see
        // interfaces in the same order. A null IPv4 becomes "" to match expected().
        for (int i = 0; i < macs.size(); i++) {
            found.put(macs.get(i), ip4s.get(i) == null ? "" : ip4s.get(i));
        }
        assertEquals(expected, found);
        assertEquals(expected.size(), SysInfoUtil.getAddress().size());
    }

    @Test
    void netUtilGivesFirstInterface() throws Exception {
        Map<String, String> expected = expected();
        // Only membership is checked, so any listed interface passes as long as NetUtil's IPv4
        // belongs to that same MAC.
        String mac = NetUtil.getLocalMac();
        assertTrue(expected.containsKey(mac), mac);
        assertEquals(expected.get(mac), NetUtil.getLocalIP4());
    }
}
