/*
 * Runs external commands and returns their output as one string with the line breaks dropped. The
 * linuxcmd table holds ready-made shell commands for hardware serial numbers, which callers pass
 * to sysinfo, process or threadProcess. Each of the three runners starts its own process and logs
 * failures rather than throwing. On failure it returns "in error" or an empty string instead.
 */
package com.bellerex.util.os;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class LinuxSysInfoUtil {
    static Logger log = Logger.getLogger(LinuxSysInfoUtil.class.toString());
    /**
     * Each entry is a full argument array that wraps a pipeline in /bin/sh -c, because exec with
     * an array does not interpret pipes or quotes itself.
     */
    public static final Map<String, String[]> linuxcmd = new HashMap<>();

    static {
        linuxcmd.put("sysID", new String[]{"/bin/sh", "-c", "dmidecode -s system-serial-number"});
        linuxcmd.put("motherbordID", new String[]{"/bin/sh", "-c", "dmidecode |grep -A8 'System Information' |grep 'Serial Number' |sed 's/^[ \\t]*//'"});
    }
    //调用command命令，最多读取99行输出
    public static String sysinfo(String[] cmd){
        try {
            Process pp = Runtime.getRuntime().exec(cmd);
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            String str = "";
            StringBuilder bf = new StringBuilder("");
            // Runs 99 iterations, so at most 99 lines are kept; once the stream ends, readLine
            // returns null and the remaining passes append nothing.
            for (int i = 1; i < 100; i++) {
                str = input.readLine();
                if (str != null) {
                    bf.append(str);
                }
            }
            input.close();
            ir.close();
            // The process is destroyed without waitFor, so any output after the 99 lines is never
            // read.
            pp.destroy();

            return bf.toString();
        } catch (IOException ex) {
            log.info("异常:"+ex.toString());
            return "in error";
        }
    }
    //调用command命令，错误输出合并到标准输出
    public static final String process(String[] cmdarray) {
        ProcessBuilder pb = new ProcessBuilder(cmdarray);
        // Merging stderr into stdout lets one reader drain both, so the child cannot block on a
        // full error pipe while this loop waits on stdout.
        pb.redirectErrorStream(true);
        Process p = null;
        BufferedReader br = null;
        StringBuilder bf = new StringBuilder("");
        try {
            p = pb.start();
            br = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line = null;
            while ((line = br.readLine()) != null) {
                bf.append(line);
            }
            // Reached only after stdout hits end of stream; on any exception the partial output
            // collected so far is still returned.
            p.waitFor();
        } catch (Exception e) {
            log.info("异常:"+e.toString());
        } finally {
            try {
                if (br != null){
                    br.close();
                }
            } catch (IOException e) {
                log.info("异常:"+e.toString());
            }
            if (p != null) {
                p.destroy();
            }
        }
        return bf.toString();
    }
//运用线程调用命令，返回标准输出
    public static String threadProcess(String[] codeArr) {
        String result = "";
        try {
            //执行命令
            Process proc = Runtime.getRuntime().exec(codeArr);

            //用来处理错误信息的缓冲信息处理器
            StreamGobbler errorGobbler = new StreamGobbler(proc.getErrorStream(), "error");

            //用来处理标准输出的缓冲信息处理器
            StreamGobbler outputGobbler = new StreamGobbler(proc.getInputStream(), "standard");

            //异步启动
            errorGobbler.start();
            // The fixed 100 ms and 200 ms pauses space out the two thread starts and leave time
            // after waitFor before the standard-output result is read.
            Thread.sleep(100);
            outputGobbler.start();
            Thread.sleep(100);

            //等待进程运行结束
            proc.waitFor();
            Thread.sleep(200);

            result = outputGobbler.getResult();
        } catch (IOException e) {
            /**
             * IO异常，在运行新进程时往往都会有IO操作
             */
            log.info("异常:"+e.toString());
        } catch (InterruptedException e) {
            /**
             * 线程被阻塞时抛出的异常
             */
            log.info("异常:"+e.toString());
            // Restores the interrupt flag that catching the exception cleared, so callers can
            // still see it.
            Thread.currentThread().interrupt();
        }
        return result;
    }

//截取前25个字符
    public static String cutString(String str) {
        // Example: a 30-character string comes back as its first 25 characters, and shorter
        // strings come back unchanged.
        if (str.length() > 25) {
            str = str.substring(0, 25);
        }
        return str;
    }

}
