/*
 * Computes MD5 checksums as lowercase hex strings, either of a file on disk or of a classpath
 * resource found through a class. Both checksum methods stream the input through a 10 KB buffer
 * into a MessageDigest and format the digest with bytesToHexString. On any read failure they log
 * the error and return an empty string instead of throwing.
 */
package com.bellerex.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 文件校验
 */
public class FileCheck {

	static Logger log = LoggerFactory.getLogger(FileCheck.class);

	/**
	 * 文件全路径校验
	 * 
	 * @param strFile
	 * @return 校验码
	 */
	public static String CalFileMd5ByFile(String strFile) {

		// Stays empty unless the digest completes, so a missing or unreadable file yields "".
		String result = new String();

		try {

			File file = new File(strFile);
			FileInputStream fileStream = null;

			// A missing path is turned into an exception so the outer catch logs it and the empty
			// result is returned.
			if (!file.exists()) {
				throw new Exception("file not exists!");
			}

			try {
				fileStream = new FileInputStream(file);

				MessageDigest md5 = MessageDigest.getInstance("MD5");
				int nBuffLen = 10 * 1024;
				byte[] buff = new byte[nBuffLen];
				int nRead;
				// read returns -1 only at end of stream, and a zero-byte read is skipped rather
				// than passed to update.
				do {
					nRead = fileStream.read(buff);
					if (nRead > 0)
						md5.update(buff, 0, nRead);
				} while (nRead != -1);
				byte[] bMd5 = md5.digest();
				result = bytesToHexString(bMd5);
			} catch (NoSuchAlgorithmException e) {
				log.error("获取文件校验和异常",e);
			} finally {
				if (fileStream != null)
					fileStream.close();
			}

		} catch (Exception e) {
			log.error("获取文件异常",e);
		}
		return result;

	}

	/**
	 * 文件流校验码
	 * 
	 * @param strFile
	 *            文件名
	 * @return 校验码
	 */
	public static String CalFileMd5ByFileInJar(Class obj, String strFile) {
		// The path is resolved relative to obj's package unless it starts with "/". A missing
		// resource gives null, and the read below then fails inside the catch, leaving the result
		// empty.
		InputStream inputStream = obj.getResourceAsStream(strFile);

		String result = new String();

		try {

			try {
				MessageDigest md5 = MessageDigest.getInstance("MD5");
				int nBuffLen = 10 * 1024;
				byte[] buff = new byte[nBuffLen];
				int nRead;
				do {
					nRead = inputStream.read(buff);
					if (nRead > 0) {
						md5.update(buff, 0, nRead);
					}
				} while (nRead != -1);
				byte[] bMd5 = md5.digest();

				result = bytesToHexString(bMd5);

			} catch (Exception e) {
				log.error("读取文件校验和异常"+e);
			}
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					log.error("文件流关闭异常",e);
				}
			}
		}

		return result;

	}

	/**
	 * 转化十六进制
	 * 
	 * @param src
	 *            需要转化的字节码
	 * @return 十六进制字符串
	 */
	public static String bytesToHexString(byte[] src) {
		StringBuilder stringBuilder = new StringBuilder();
		if (src != null && src.length > 0) {
			for (int i = 0; i < src.length; i++) {
				// Masking undoes sign extension, so byte -1 becomes 255 and then "ff", while byte
				// 10 becomes "a" and is padded to "0a" below; every byte yields exactly two
				// digits.
				int v = src[i] & 0xFF;
				String hv = Integer.toHexString(v);
				if (hv.length() < 2) {
					stringBuilder.append(0);
				}
				stringBuilder.append(hv);
			}
			return stringBuilder.toString();
		} else {
			// Null or zero-length input gives null rather than an empty string; a 16-byte MD5
			// digest never reaches this branch.
			return null;
		}
	}
}
