package com.bellerex.util.os;

import com.bellerex.util.lang.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SysInfoUtil {

    private static final Logger logger = LoggerFactory.getLogger("SysInfoUtil");

    /**
     * 利用wmic命令获取cpu序列号
     *
     * @return CPU序列号
     *
     */
    public static String getCpuId() {
        // threadProcess returns "" on failure, so this can return "".
        String serial = LinuxSysInfoUtil.threadProcess(new String[]{"wmic", "cpu", "get", "ProcessorId"});
        //去除所有空格
        serial = StringUtil.trimAll(serial);
        // wmic prints the header "ProcessorId" before the value; removing spaces and then the
        // header leaves only the id.
        serial = serial.replace("ProcessorId", "");
        return serial;
    }

    /**
     * 通过vbs脚本获取硬盘序列号
     *
     * @param driveName 盘符
     * @return 硬盘序列号
     */
    public static String getHDId(String driveName) {
        StringBuilder result = new StringBuilder();
        File file = null;
        // The class path root as a URL string, either "file:..." or "jar:file:...!/".
        String path = "" + Thread.currentThread().getContextClassLoader().getResource("");
        // Still valid after the jar branch, which only cuts text after the "jar:file:" prefix.
        // Example: "jar:file:/app/lib/x.jar!/" becomes "/app/lib/realhowto.vbs".
        int findex = path.indexOf("file:");
        if (path.startsWith("jar:")) {
            String temp = path.split(".jar")[0];
            path = temp.substring(0, temp.lastIndexOf("/"));
        }
        if (!path.endsWith("/")) {
            path = path + "/";
        }
        path = path + "realhowto.vbs";
        if (findex >= 0) {
            path = path.substring(findex + 5);
        }
        try {
            file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            //盘符中的双引号按vbs字符串规则转义
            String safeDriveName = driveName == null ? null : driveName.replace("\"", "\"\"");
            //write vbs script
            try (FileWriter fw = new FileWriter(file)) {
                String vbs
                        = "Set objFSO = CreateObject(\"Scripting.FileSystemObject\")\n"
                        + "Set colDrives = objFSO.Drives\n"
                        + "Set objDrive = colDrives.item(\"" + safeDriveName + "\")\n"
                        + "Wscript.Echo objDrive.SerialNumber";
                fw.write(vbs);
            }
            // Decodes URL escapes such as %20 from the class-loader path, then turns each space
            // into quote-space-quote: "C:/My Dir" becomes C:/My" "Dir.
            String filePath = URLDecoder.decode(file.getPath());
            filePath = filePath.replaceAll(" ", "\" \"");
            Process p = Runtime.getRuntime().exec("cscript //NoLogo " + filePath);
            BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            while ((line = input.readLine()) != null) {
                result.append(line);
            }
            input.close();
        } catch (IOException ex) {
            logger.error("读取信息异常：" + ex);
        }
        // Failures are only logged; the result may be "".
        return result.toString().trim();
    }

    /**
     * 获取所有的MAC 地址信息
     *
     * @return 每个网卡的mac、IPv4、IPv6地址
     */
    public static List<Map<String, String>> getAddress() {
        List<Map<String, String>> addrs = new ArrayList<>();
        try {
            final Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                Map<String, String> addr = new HashMap<>();
                final NetworkInterface current = interfaces.nextElement();
                final byte[] mac = current.getHardwareAddress();
                // Keeps only interfaces that are up, have a hardware address and are not loopback,
                // virtual or point-to-point.
                if (mac != null && (current.isUp() && !current.isLoopback() && !current.isVirtual() && !current.isPointToPoint())) {
                    final StringBuilder sb = new StringBuilder();
                    for (int i = 0, length = mac.length; i < length; i++) {
                        // %02X prints each byte as two unsigned hex digits: {0x00, 0x1A, 0xFF}
                        // gives "00-1A-FF".
                        sb.append(String.format("%02X%s", mac[i], (i < length - 1) ? "-" : ""));
                    }
                    addr.put("mac", sb.toString());
                    Enumeration<InetAddress> addresses = current.getInetAddresses();
                    while (addresses.hasMoreElements()) {
                        InetAddress currentAddr = addresses.nextElement();
                        if (!currentAddr.isLoopbackAddress()) {
                            if (currentAddr instanceof Inet4Address) {
                                // One value per family; a later address of the same family
                                // replaces the earlier one.
                                addr.put("IPv4", currentAddr.getHostAddress());
                            } else if (currentAddr instanceof Inet6Address) {
                                addr.put("IPv6", currentAddr.getHostAddress());
                            }
                        }
                    }
                    // Every map has "mac"; "IPv4" and "IPv6" may be absent.
                    addrs.add(addr);
                }
            }
            return addrs;
        } catch (Exception ex) {

        }
        // Reached only after an exception; returns the interfaces collected before it.
        return addrs;
    }

    public static List<String> getIPv4() {
        List<String> ips = new ArrayList<>();
        List<Map<String, String>> lists = getAddress();
        for (Map<String, String> map : lists) {
            // Adds null for an interface without IPv4, so the list follows getAddress order and
            // size.
            ips.add(map.get("IPv4"));
        }
        return ips;
    }

    public static List<String> getIpv6() {
        List<String> ips = new ArrayList<>();
        List<Map<String, String>> lists = getAddress();
        for (Map<String, String> map : lists) {
            ips.add(map.get("IPv6"));
        }
        return ips;
    }

    public static List<String> getMac() {
        List<String> ips = new ArrayList<>();
        List<Map<String, String>> lists = getAddress();
        for (Map<String, String> map : lists) {
            ips.add(map.get("mac"));
        }
        return ips;
    }

    /**
     * 获取主板id
     */
    public static String getMotherboardId() {
        StringBuilder result = new StringBuilder();
        File file = null;
        try {
            file = File.createTempFile("realhowtomother", ".vbs");
            // The temporary script is removed when the JVM exits.
            file.deleteOnExit();
            try (FileWriter fw = new FileWriter(file)) {
                String line
                        = "Set objWMIService = GetObject(\"winmgmts:\\\\.\\root\\cimv2\")\n"
                        + "Set colItems = objWMIService.ExecQuery _ \n"
                        + "   (\"Select * from Win32_BaseBoard\") \n"
                        + "For Each objItem in colItems \n"
                        + "    Wscript.Echo objItem.SerialNumber \n"
                        + "    exit for  ' do the first cpu only! \n"
                        + "Next \n";
                fw.write(line);
            } catch (Exception e) {
            }
            Process p = Runtime.getRuntime().exec("cscript //NoLogo " + file.getPath());

            BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            while ((line = input.readLine()) != null) {
                result.append(line);
            }
            input.close();
        } catch (IOException e) {

        }

        // Returns "" if the script produced no output or an IO error occurred.
        return result.toString().trim();
    }
}
