/*
 * Converts between strings and MIME Base64 text. Encoding turns a string into UTF-8 bytes and
 * passes them through the JDK MIME encoder, and decoding reverses both steps. The ISecurity
 * methods simply forward to these static helpers.
 */
package com.bellerex.util.security;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  
 * title: Base64加密工具类 <br>
 * description: <br>
 * <br>
 */
public class Base64Util implements ISecurity {

	private static final Logger logger = LoggerFactory
			.getLogger(Base64Util.class);

	/**
	 * The MIME encoder breaks long output into lines of at most 76 characters separated by CRLF.
	 */
	public static String encode(byte[] binaryData) {
		// 使用JDK自带的BASE64实现
		return Base64.getMimeEncoder().encodeToString(binaryData);
	}

	/**
	 * 对字符串加密
	 * 
	 * @param str
	 * @return
	 */
	public static String encode(String str) {
		try {
			byte[] by = str.getBytes("UTF-8");
			return encode(by);
		} catch (UnsupportedEncodingException e) {
			logger.info("数据加密异常");
			return null;
		}
	}

	/**
	 * 对字符串解密
	 * 
	 * @param base64Str
	 *            加密字符串
	 * @return
	 */
	public static String decode(String base64Str) {
		byte[] bs = decodeByte(base64Str);
		String edcode = null;
		try {
			// Bytes that are not valid UTF-8 are replaced with substitution characters rather than
			// raising an error.
			edcode = new String(bs, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			logger.info("数据解密异常");
		}
		return edcode;
	}

	public static byte[] decodeByte(String base64Str) {
		// The MIME decoder skips characters outside the Base64 alphabet, so the line breaks added
		// by encode are accepted.
		return Base64.getMimeDecoder().decode(base64Str);
	}

	@Override
	public String decryption(String code) {
		return decode(code);
	}

	@Override
	public String encryption(String code) {
		return encode(code);
	}

}
