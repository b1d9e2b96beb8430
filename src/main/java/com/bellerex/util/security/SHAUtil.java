/*
 * Hashes a string's UTF-8 bytes, or a byte array, with the JDK "SHA" digest and renders the result
 * as lowercase hex. ISecurity encryption maps to this hash, and decryption returns null.
 */
package com.bellerex.util.security;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SHAUtil implements ISecurity {

	private static final Logger logger = LoggerFactory.getLogger(SHAUtil.class);

	/**
	 * 加密字符串
	 *
	 * @param str
	 * @return
	 */
	public static String getCrypt(String str) {
		String result = null;
		try {
			result = getCrypt(str.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			logger.error(e.getMessage(), e);
		}
		// Null comes back only when UTF-8 encoding fails; a null str throws from getBytes.
		return result;
	}

	/**
	 * 加密字节数组
	 *
	 * @param bytes
	 * @return
	 */
	public static String getCrypt(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		try {
			// The JDK resolves "SHA" to SHA-1, so the digest is 20 bytes and the hex string is 40
			// characters.
			MessageDigest md = MessageDigest.getInstance("SHA");
			md.update(bytes);
			byte[] dig = md.digest();
			for (int i = 0; i < dig.length; i++) {
				// The mask and zero padding give exactly two characters per byte, e.g. byte 5
				// becomes "05".
				String tmp = Integer.toHexString(dig[i] & 0xFF);
				if (tmp.length() == 1) {
					tmp = "0" + tmp;
				}
				sb.append(tmp);
			}
		} catch (NoSuchAlgorithmException e) {
			logger.info("数据加密异常");
		}
		return sb.toString();
	}

	@Override
	public String decryption(String code) {
		return null;
	}

	@Override
	public String encryption(String code) {
		return getCrypt(code);
	}

}
