package com.bellerex.util.security;

import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

/**
 * DES加密/解密
 *
 */
class DesUtil implements ISecurity {
	private Key key;
	private String strKey = "REPLACE_WITH_KEY";
	
	// 根据参数生成KEY
	public void getKey(String strKey) {
		try {
			KeyGenerator _generator = KeyGenerator.getInstance("DES");
			_generator.init(new SecureRandom(strKey.getBytes()));
			this.key = _generator.generateKey();
			_generator = null;
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	// 加密字符串,返回String的密文
	public String getEncString(String strMing) {
		String strMi = "";
		BASE64Encoder base64en = new BASE64Encoder();
		byte[] byteMing = null;
		byte[] byteMi = null;
		try {
			byteMing = strMing.getBytes("UTF-8");
			byteMi = getEncCode(byteMing);
			strMi = base64en.encode(byteMi);
			base64en = null;
			byteMing = null;
			byteMi = null;
		} catch (Exception e) {
			System.out.println(e);
		} finally {
			base64en = null;
			byteMing = null;
			byteMi = null;
		}
		return strMi;
	}

	// 解密字符串
	public String getDesString(String strMi) {
		BASE64Decoder base64De = new BASE64Decoder();
		String strMing = "";
		byte[] byteMing = null;
		byte[] byteMi = null;
		try {
			byteMi = base64De.decodeBuffer(strMi);
			byteMing = getDesCode(byteMi);
			strMing = new String(byteMing, "UTF-8");
			base64De = null;
			byteMing = null;
			byteMi = null;
		} catch (Exception e) {
			System.out.println(e);
		} finally {
			base64De = null;
			byteMing = null;
			byteMi = null;
		}
		return strMing;
	}

	private byte[] getEncCode(byte[] byteS) {
		byte[] byteFina = null;
		Cipher cipher;
		try {
			cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byteFina = cipher.doFinal(byteS);
			cipher = null;
		} catch (Exception e) {
			System.out.println(e);
		} finally {
			cipher = null;
		}
		return byteFina;
	}

	private byte[] getDesCode(byte[] byteD) {
		Cipher cipher;
		byte[] byteFina = null;
		try {
			cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byteFina = cipher.doFinal(byteD);
			cipher = null;
		} catch (Exception e) {
			System.out.println(e);
		} finally {
			cipher = null;
		}
		return byteFina;
	}

	/**
	 * 解密
	 */
	@Override
	public String decryption(String code) {
		DesUtil des = new DesUtil();
		des.getKey(strKey);
		return des.getDesString(code);
	}
	/**
	 * 加密
	 */
	@Override
	public String encryption(String code) {
		DesUtil des = new DesUtil();
		des.getKey(strKey);
		return des.getEncString(code);
	}
}
