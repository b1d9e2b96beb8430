/*
 * Encrypts and decrypts strings with a DES key derived from a text seed. getKey turns the seed
 * into the instance key. getEncString and getDesString convert between UTF-8 text and MIME Base64
 * around the private byte ciphers. The ISecurity methods build a new instance keyed from strKey on
 * every call. Failures are logged instead of thrown: encrypting then yields "" and decrypting
 * yields null.
 */
package com.bellerex.util.security;

import java.security.Key;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DesUtil implements ISecurity{
	//加密算法名称
    private String algorithm = "DES";
    private static final Logger logger = LoggerFactory.getLogger(DesUtil.class);
	private Key key; //密钥
    /**
     * Seed for the key used by encryption and decryption. Calling getKey(String) on this instance
     * does not change it.
     */
    private String strKey = "plat";//用于算法密钥

	/**
	 * 根据参数生成KEY
	 *
	 * @param strKey
	 */
	public void getKey(String strKey) {
		try {
			KeyGenerator generator = KeyGenerator.getInstance(algorithm);
			SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
			// Setting the seed before any output makes SHA1PRNG repeat its bytes, so the same seed
			// gives the same key; the tests expect this across instances. getBytes uses the
			// platform charset, so non-ASCII seeds depend on it.
			random.setSeed(strKey.getBytes());
			generator.init(random);
			this.key = generator.generateKey();
			generator = null;
		} catch (Exception e) {
			 logger.info("数据加密异常");
		}
	}

	/**
	 * 加密String明文输入,String密文输出
	 *
	 * @param strMing
	 * @return
	 */
	public String getEncString(String strMing) {
		String strMi = "";
		Base64.Encoder base64en = Base64.getMimeEncoder();
		byte[] byteMing = null;
		byte[] byteMi = null;
		try {
			byteMing = strMing.getBytes("UTF-8");
			byteMi = this.getEncCode(byteMing);
			// The MIME encoder breaks lines every 76 characters; the MIME decoder in getDesString
			// skips those breaks. If the cipher failed, the null bytes make this throw, and "" is
			// returned.
			strMi = base64en.encodeToString(byteMi);
			base64en = null;
			byteMing = null;
			byteMi = null;
		} catch (Exception e) {
			 logger.info("数据加密异常");
		} finally {
			base64en = null;
			byteMing = null;
			byteMi = null;
		}
		return strMi;
	}

	/**
	 * 解密 以String密文输入,String明文输出
	 *
	 * @param strMi
	 * @return 明文，解密失败时为null
	 */
	public String getDesString(String strMi) {
		Base64.Decoder base64De = Base64.getMimeDecoder();
		byte[] byteMing = null;
		byte[] byteMi = null;
		String strMing = null;
		try {
			// Invalid Base64, a missing key or a wrong key (usually a padding failure) ends in the
			// catch, and null is returned.
			byteMi = base64De.decode(strMi);
			byteMing = this.getDesCode(byteMi);
			strMing = new String(byteMing,"UTF-8");
			base64De = null;
			byteMing = null;
			byteMi = null;
		} catch (Exception e) {
			 logger.error("数据解密异常", e);
		} finally {
			base64De = null;
			byteMing = null;
			byteMi = null;
		}
		return strMing;
	}

	/**
	 * 加密以byte[]明文输入,byte[]密文输出
	 *
	 * @param byteS
	 * @return
	 */
	private byte[] getEncCode(byte[] byteS) {
		byte[] byteFina = null;
		Cipher cipher;
		try {
			// "DES" alone takes the provider's default mode and padding, ECB with PKCS5 in the
			// standard JDK provider. So an equal key and text give equal ciphertext, and ""
			// encrypts to one padded block.
			cipher = Cipher.getInstance(algorithm);
			// The key is null until getKey succeeds; init then throws, and null is returned.
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byteFina = cipher.doFinal(byteS);
			cipher = null;
		} catch (Exception e) {
			 logger.info("数据加密异常");
		} finally {
			cipher = null;
		}

		return byteFina;
	}

	/**
	 * 解密以byte[]密文输入,以byte[]明文输出
	 *
	 * @param byteD
	 * @return
	 */
	private byte[] getDesCode(byte[] byteD) {
		Cipher cipher;
		byte[] byteFina = null;
		try {
			cipher = Cipher.getInstance(algorithm);
			cipher.init(Cipher.DECRYPT_MODE, key);
			byteFina = cipher.doFinal(byteD);
			cipher = null;
		} catch (Exception e) {
			 logger.error("数据解密异常", e);
		} finally {
			cipher = null;
		}
		return byteFina;
	}
	//解密
	@Override
	public String decryption(String code) {
		// A fresh instance is keyed from strKey, so any key this object got from getKey(String) is
		// not used here.
		DesUtil des = new DesUtil(); // 实例化一个对像
		des.getKey(strKey);// 生成密匙
		return des.getDesString(code);
	}
	//加密
	@Override
	public String encryption(String code) {
		DesUtil des = new DesUtil(); // 实例化一个对像
		des.getKey(strKey);// 生成密匙
		return des.getEncString(code);
	}
	
	
	public static void main(String[] args) {
		DesUtil d = new DesUtil();
		d.getKey(d.strKey);
		String encryption = d.getEncString("werewrewr1");
		System.out.println("加密后"+encryption);
		String desString = d.getDesString(encryption);
		System.out.println("解密后"+desString);
	}
}
