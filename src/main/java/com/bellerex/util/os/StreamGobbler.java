/*
 * Drains an input stream on its own thread, line by line, into a buffer that getResult reads.
 * Reading a process pipe on a separate thread keeps the child from blocking once the pipe buffer
 * fills. Callers should join the thread before calling getResult, because until then the text can
 * be partial.
 */
package com.bellerex.util.os;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.logging.Logger;

/**
 * 读取进程输出流的线程，读到的文本由 getResult 取得
 */
public class StreamGobbler extends Thread {
    static Logger log = Logger.getLogger(StreamGobbler.class.toString());
    private final InputStream is;
    private final String type;
    /**
     * StringBuffer is synchronized, so getResult can be called from another thread while run is
     * still appending.
     */
    private final StringBuffer result = new StringBuffer();

    public StreamGobbler(InputStream is, String type) {
        this.is = is;
        this.type = type;
    }

    @Override
    public void run() {
        // try-with-resources closes the stream when it ends or fails; an IOException is logged
        // with the type label, and the lines read so far are kept.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
            String line;
            while ((line = br.readLine()) != null) {
                // Each line gets a '\n' after it, so output "a" then "b" becomes "a\nb\n".
                result.append(line).append('\n');
            }
        } catch (IOException e) {
            log.info(type + "异常:" + e.toString());
        }
    }

    public String getResult() {
        return result.toString();
    }
}
