/*
 * Reads hardware identifiers and network addresses of the local machine. The CPU id comes from
 * wmic run through LinuxSysInfoUtil.threadProcess. The drive serial and the board serial come from
 * writing a VBScript file and running it with cscript, collecting its standard output. Network
 * data comes from enumerating NetworkInterface into one map per interface. getIPv4, getIpv6 and
 * getMac each rerun getAddress and take one key from every map. In most failure cases these
 * methods return "", partial text or a partial list instead of throwing.
 */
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
	 * 获取电脑CPU序列号
	 * 
	 * @return
	 */
	public static String getCpuId() {
		// The command is split on spaces into an argument array, so wmic gets three arguments and
		// no shell is involved.
		String param = "wmic cpu get ProcessorId";
		String serial = LinuxSysInfoUtil.threadProcess(param.split(" "));
		// The output is a header line followed by the value. Removing all whitespace and then the
		// word ProcessorId leaves only the value: "ProcessorId\nABC123\n" becomes
		// "ProcessorIdABC123" and then "ABC123".
		serial = StringUtil.trimAll(serial);
		serial = serial.replace("ProcessorId", "");
		return serial;
	}

	/**
	 * 获取硬盘的ID号
	 * 
	 * @param driveName
	 *            C或D等硬盘名称
	 * @return
	 */
	public static String getHDId(String driveName) {
		StringBuilder result = new StringBuilder();
		File file = null;
		String path = Thread.currentThread().getContextClassLoader()
				.getResource("") + "";
		// The script goes beside the classes. fileIndex is taken before the jar trimming, which
		// only cuts the end of the string, so it still points at "file:" afterwards.
		int fileIndex = path.indexOf("file:");
		if (path.startsWith("jar:")) {
			// For example, "jar:file:/app/lib/x.jar!/" is cut to "jar:file:/app/lib/x" and then to
			// "jar:file:/app/lib", i.e. the jar's directory.
			String temp = path.split(".jar")[0];
			temp = temp.substring(0, temp.lastIndexOf("/"));
			path = temp;
		}
		if (!path.endsWith("/")) {
			path = path + "/";
		}
		path += "realhowto.vbs";
		if (fileIndex >= 0) {
			// Removes everything up to and including "file:", so "file:/app/classes/realhowto.vbs"
			// becomes "/app/classes/realhowto.vbs".
			path = path.substring(fileIndex + 5);
		}
		try {
			// Decoding turns %20 back into a space, so a class directory such as "my classes"
			// resolves to the real path.
			file = new File(URLDecoder.decode(path));
			if (!file.exists()) {
				file.createNewFile();
			}
			// The writer is closed before cscript runs, so the script is complete on disk.
			// FileWriter truncates, so each call overwrites the script left by the previous call.
			try (FileWriter fw = new FileWriter(file)) {
				String vbs;
				// 盘符写入VBS字符串字面量，需转义引号并去掉换行
				vbs = "Set objFSO = CreateObject(\"Scripting.FileSystemObject\")\n"
						+ "Set colDrives = objFSO.Drives\n"
						+ "Set objDrive = colDrives.item(\""
						+ String.valueOf(driveName).replace("\"", "\"\"").replaceAll("[\r\n]", "")
						+ "\")\n" + "Wscript.Echo objDrive.SerialNumber";
				fw.write(vbs);
			} 
			String filePath = file.getPath();
			// The array form passes the path as one argument, so spaces in it need no quoting.
			Process p = Runtime.getRuntime().exec(
					new String[] { "cscript", "//NoLogo", filePath });
			BufferedReader input = new BufferedReader(new InputStreamReader(p
					.getInputStream()));
			String line;
			while ((line = input.readLine()) != null) {
				// Lines are joined with no separator and the whole result is trimmed. An
				// IOException leaves whatever was read, often "".
				result.append(line);
			}
			input.close();
		} catch (IOException ioe) {
			logger.error("读取信息异常："+ioe);
		}
		return result.toString().trim();
	}

	/**
	 * 获取电脑的网络地址 包含ipv4、ipv6、mac地址
	 * 
	 * @return
	 */
	public static List<Map<String, String>> getAddress() {
		List<Map<String, String>> addrs = new ArrayList<Map<String, String>>();
		try {
			Enumeration<NetworkInterface> allNetInterfaces = NetworkInterface
					.getNetworkInterfaces();
			while (allNetInterfaces.hasMoreElements()) {
				Map<String, String> addr = new HashMap<String, String>();
				NetworkInterface netInterface = allNetInterfaces.nextElement();
				byte[] mac = netInterface.getHardwareAddress();
				// Interfaces without a hardware address, or that are down, loopback, virtual or
				// point-to-point, get no map.
				if (mac == null
						|| (!netInterface.isUp() || netInterface.isLoopback()
								|| netInterface.isVirtual() || netInterface
									.isPointToPoint())) {
					continue;
				}
				StringBuilder sb = new StringBuilder();
				final int length = mac.length;
				for (int i = 0; i < length; i++) {
					// %02X prints a byte as unsigned two-digit hex, so the bytes {0x00, 0x1A,
					// (byte) 0xFF} give "00-1A-FF".
					sb.append(String.format("%02X%s", mac[i],
							(i < length - 1) ? "-" : ""));
				}
				addr.put("mac", sb.toString());
				Enumeration<InetAddress> ips = netInterface.getInetAddresses();
				// A later address of the same family overwrites the earlier one, so the map keeps
				// the last IPv4 and the last IPv6. A key is absent when the interface has no
				// address of that family.
				while (ips.hasMoreElements()) {
					InetAddress bestInetAddr = ips.nextElement();
					if (bestInetAddr.isLoopbackAddress()) {
						continue;
					}
					if (bestInetAddr instanceof Inet4Address) {
						addr.put("IPv4", bestInetAddr.getHostAddress());
					} else if (bestInetAddr instanceof Inet6Address) {
						addr.put("IPv6", bestInetAddr.getHostAddress());
					}
				}
				addrs.add(addr);
			}
		} catch (Exception e) {
			// ignore
		}
		// An exception ends the scan silently, and the interfaces already added are still
		// returned.
		return addrs;
	}

	/**
	 * 获取IPv4地址(点分十进制)
	 * 
	 * @return
	 */
	public static List<String> getIPv4() {
		List<String> ips = new ArrayList<String>();
		// The list follows getAddress order, one entry per interface, with null for an interface
		// without an IPv4 address. Each call enumerates the interfaces again.
		List<Map<String, String>> addressList = getAddress();
		for (Map<String, String> map : addressList) {
			ips.add(map.get("IPv4"));
		}
		return ips;
	}

	/**
	 * 获取ipv6地址(冒号分隔)
	 * 
	 * @return
	 */
	public static List<String> getIpv6() {
		List<String> ips = new ArrayList<String>();
		// Same order as getAddress; null where an interface has no IPv6 address.
		List<Map<String, String>> addressList = getAddress();
		for (Map<String, String> map : addressList) {
			ips.add(map.get("IPv6"));
		}
		return ips;
	}

	/**
	 * 获取mac地址(16进制，短横线分隔)
	 * 
	 * @return
	 */
	public static List<String> getMac() {
		List<String> ips = new ArrayList<String>();
		// Same order as getAddress, so index i here matches index i of getIPv4 only if the
		// enumeration order is the same across both calls.
		List<Map<String, String>> addressList = getAddress();
		for (Map<String, String> map : addressList) {
			ips.add(map.get("mac"));
		}
		return ips;
	}

	/**
	 * 获取主板的ID号
	 * 
	 * @return
	 */
	public static String getMotherboardId() {
		StringBuilder result = new StringBuilder();
		File file = null;
		try {
			// A new temporary file on every call, deleted when the JVM exits.
			file = File.createTempFile("realhowtomother", ".vbs");
			file.deleteOnExit();
			try (FileWriter fw = new FileWriter(file)) {
				String vbs = "Set objWMIService = GetObject(\"winmgmts:\\\\.\\root\\cimv2\")\n"
						+ "Set colItems = objWMIService.ExecQuery _ \n"
						+ "   (\"Select * from Win32_BaseBoard\") \n"
						+ "For Each objItem in colItems \n"
						+ "    Wscript.Echo objItem.SerialNumber \n"
						+ "    exit for  ' do the first cpu only! \n"
						+ "Next \n";
				fw.write(vbs);
			} catch (Exception e) {
				// ignore
			}
			// A failed write is ignored above, and cscript still runs the empty or partial file.
			Process p = Runtime.getRuntime().exec(
					new String[] { "cscript", "//NoLogo", file.getPath() });
			BufferedReader input = new BufferedReader(new InputStreamReader(p
					.getInputStream()));
			String line = null;
			while ((line = input.readLine()) != null) {
				// The script echoes only the first board's serial. Lines are joined and trimmed,
				// and an IOException returns what was read so far.
				result.append(line);
			}
			input.close();
		} catch (IOException ioe) {
			// ignore
		}
		return result.toString().trim();
	}
}
