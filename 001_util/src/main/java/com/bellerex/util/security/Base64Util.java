package com.bellerex.util.security;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

/**
 * 利用Java自己提供的Base64加密和解密
 * 
 */
public class Base64Util implements ISecurity{
	/**
	 * 二进制转换成base64字符串
	 * 
	 * @param binaryData
	 * @return 返回字符串
	 */
	public static String encode(byte[] binaryData) {
		return Base64.getMimeEncoder().encodeToString(binaryData);
	}

	public static String encode(String str) {
		String ecode;
		try {
			byte[] by = str.getBytes("UTF-8");
			ecode = encode(by);
		} catch (UnsupportedEncodingException e) {
			System.out.println(e);
			ecode = null;
		}
		return ecode;
	}

	/**
	 * 解码方法
	 * 
	 * @param base64Str
	 * @return String
	 */
	public static String decode(String base64Str) {
		byte[] bs = decodeByte(base64Str);
		String edcode = null;
		try {
			edcode = new String(bs, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			System.out.println(e);
		}

		return edcode;
	}

	/**
	 * base64字符串转byte
	 * 
	 * @param base64Str
	 * @return byte[]
	 */
	public static byte[] decodeByte(String base64Str) {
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
