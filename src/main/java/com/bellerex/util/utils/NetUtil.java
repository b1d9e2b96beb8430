/*
 * Finds the host's MAC, IPv4 and IPv6 addresses by scanning its network interfaces, and keeps them
 * in one lazily built JSON object that all callers share. getLocalMacAndIP fills that object from
 * the first suitable interface. Each of the three getters reads one key from it. Values that are
 * not found stay empty strings, and lookup errors are logged, not thrown.
 */
package com.bellerex.util.utils;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络相关的工具类
 * */
public class NetUtil {

    static Logger logger = Logger.getLogger(NetUtil.class.toString());
    /**
     * key: 对象的属性名称
     * */
    public final static String MAC = "mac";
    public final static String IP4 = "ip4";
    public final static String IP6 = "ip6";
    /**
     * Cached result, null until the first call; it is only read or assigned inside the
     * synchronized getLocalMacAndIP.
     */
    private static JSONObject jsonObj = null;


    /**
     * 获取本机的ip和mac地址。
     * 选取第一个已启用、有硬件地址、非回路、非虚拟、非点对点的网卡，结果在首次调用后缓存。
     * @return 包含mac、ip4、ip6的对象，未找到的项为空字符串
     */
    public static synchronized JSONObject getLocalMacAndIP() {
        // The result is built only once. If an error occurs after it is created, the partly filled
        // object stays cached, and later calls return it without retrying.
        if(jsonObj == null){
            try{
                // Seeds all three keys with empty strings, so the getters find every key even when
                // no interface matches.
                jsonObj = new JSONObject("{\""+MAC+"\":\"\",\""+IP4+"\":\"\",\""+IP6+"\":\"\"}");

                Enumeration<NetworkInterface> faces = NetworkInterface.getNetworkInterfaces();
                NetworkInterface face;
                byte[] bytes;
                // The first interface that passes the filter is used, so the order returned by
                // getNetworkInterfaces decides the result.
                while (faces.hasMoreElements())         //有可能有多个匹配
                {
                    face = faces.nextElement();
                    bytes = face.getHardwareAddress();
                    if (bytes != null
                            && face.isUp()
                            && !face.isLoopback()
                            && !face.isVirtual()
                            && !face.isPointToPoint())      //只获取第一个满足条件的网卡
                    {
                        //拼装mac
                        StringBuilder mac = new StringBuilder();
                        int i = 0, len = bytes.length;
                        for (byte b : bytes) {
                            // Each byte becomes two uppercase hex digits, with a dash after every
                            // byte but the last; six bytes give a form like 00-1A-2B-3C-4D-5E.
                            mac.append(String.format("%02X%s", b, (i++ < len - 1) ? "-" : ""));
                        }
                        jsonObj.put(MAC, mac.toString());

                        Enumeration<InetAddress> address = face.getInetAddresses();
                        // When an interface has several addresses of one family, each later one
                        // overwrites the earlier one, so the last non-loopback address of each
                        // family wins.
                        while (address.hasMoreElements()) {
                            InetAddress addr = address.nextElement();
                            if (addr.isLoopbackAddress())       //排除本机回环地址
                                continue;

                            if (addr instanceof Inet4Address) { //IPv4
                                jsonObj.put(IP4, addr.getHostAddress());
                            } else if (addr instanceof Inet6Address) { //IPv6
                                // An IPv6 host address may end in a percent-sign scope suffix.
                                jsonObj.put(IP6, addr.getHostAddress());
                            }
                        }
                        break;
                    }
                }
            }
            catch (Exception e){
                // Also catches the socket errors from enumerating interfaces; whatever was filled
                // so far is returned.
                logger.info("取得本机mac和ip信息发成错误。"+e.getMessage());
            }
        }
        return jsonObj;
    }

    /**
     * 获取本机的Mac地址
     * @return 字符串
     * */
    public static String getLocalMac(){
        String mac = "";
        JSONObject jsonObj = getLocalMacAndIP();
        try {
            // On a JSONException the empty default is returned instead.
            mac = jsonObj.getString(MAC);
        } catch (JSONException e) {
            logger.info("取得本地Mac地址出错。"+e.getMessage());
        }
        return mac;
    }

    /**
     * 获取本机的IPV4地址。格式为：192.168.1.101
     * @return 字符串
     */
    public static String getLocalIP4() {
        String ip = "";
        JSONObject jsonObj = getLocalMacAndIP();
        try {
            ip = jsonObj.getString(IP4);
        } catch (JSONException e) {
            logger.info("取得本地IP4地址出错。"+e.getMessage());
        }
        return ip;
    }

    /**
     * 获取本机的IPV6地址。
     * @return 字符串
     */
    public static String getLocalIP6() {
        String ip = "";
        JSONObject jsonObj = getLocalMacAndIP();
        try {
            ip = jsonObj.getString(IP6);
        } catch (JSONException e) {
            logger.info("取得本地IP6地址出错。"+e.getMessage());
        }
        return ip;
    }
}
