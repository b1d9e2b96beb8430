package com.bellerex.util.security;

import java.security.Key;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

/**
 * DES加密
 * 
 * @Title DES
 *
 */
class DesUtil implements ISecurity{
	private String algorithm = "DES";// 定义 加密算法,可用 DES,DESede,Blowfish
	private Key key;
	// 密钥
	private String strKey = "plat";

	public void getKey(String strKey) {
		try {
			KeyGenerator generator = KeyGenerator.getInstance("DES");
			generator.init(new SecureRandom(strKey.getBytes()));
			key = generator.generateKey();
			generator = null;
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	/**
	 * 对字符串加密
	 * 
	 * @param strMing
	 * @return 加密后的字符串
	 */
	public String getEncString(String strMing) {
		String strMi = "";
		Base64.Encoder base64en = Base64.getMimeEncoder();
		try {
			byte[] byteMing = strMing.getBytes("UTF-8");
			byte[] byteMi = this.getEncCode(byteMing);
			strMi = base64en.encodeToString(byteMi);
			base64en = null;
			byteMing = null;
			byteMi = null;
		} catch (Exception e) {
			System.out.println(e);
			base64en = null;
		} finally {
			base64en = null;
		}
		return strMi;
	}

	/**
	 * 解密字符串
	 * 
	 * @param strMi
	 * @return 解密后的字符串
	 */
	public String getDesString(String strMi) {
		Base64.Decoder base64De = Base64.getMimeDecoder();
		String strMing = "";
		try {
			byte[] byteMi = base64De.decode(strMi);
			byte[] byteMing = this.getDesCode(byteMi);
			strMing = new String(byteMing, "UTF-8");
			base64De = null;
			byteMing = null;
			byteMi = null;
		} catch (Exception e) {
			System.out.println(e);
			base64De = null;
		} finally {
			base64De = null;
		}
		return strMing;
	}

	// 加密方法
	private byte[] getEncCode(byte[] byteS) {
		byte[] byteFina = null;
		Cipher cipher;
		try {
			cipher = Cipher.getInstance(algorithm);
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byteFina = cipher.doFinal(byteS);
			cipher = null;
		} catch (Exception e) {
			System.out.println(e);
			cipher = null;
		} finally {
			cipher = null;
		}
		return byteFina;
	}

	// 解密方法
	private byte[] getDesCode(byte[] byteD) {
		Cipher cipher;
		byte[] byteFina = null;
		try {
			cipher = Cipher.getInstance(algorithm);
			cipher.init(Cipher.DECRYPT_MODE, key);
			byteFina = cipher.doFinal(byteD);
			cipher = null;
		} catch (Exception e) {
			System.out.println(e);
			cipher = null;
		} finally {
			cipher = null;
		}
		return byteFina;
	}
	@Override
	public String decryption(String code) {
		DesUtil des = new DesUtil();
		des.getKey(strKey);
		return des.getDesString(code);
	}
	@Override
	public String encryption(String code) {
		DesUtil des = new DesUtil();
		des.getKey(strKey);
		return des.getEncString(code);
	}
	public static void main(String[] args) {
		DesUtil d = new DesUtil();
		d.getKey(d.strKey);
		String encryption = d.getEncString("werewrewr1");
		System.out.println("加密后" + encryption);
		String desString = d.getDesString(encryption);
		System.out.println("解密后" + desString);
	}
}
