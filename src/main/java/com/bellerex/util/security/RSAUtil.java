/*
 * Encrypts strings with an RSA public key and decrypts them with the private key, passing
 * ciphertext as uppercase hex. A single 2048-bit key pair lives in static fields shared by all
 * instances and is created lazily by encryption, or by decryption when both keys are absent.
 * Internal failures are logged and surface as null results rather than exceptions.
 */
package com.bellerex.util.security;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.logging.Logger;

import javax.crypto.Cipher;

/**
 * RSA非对称加密
 * 
 * 
 */
public class RSAUtil implements ISecurity {
	static Logger log = Logger.getLogger(RSAUtil.class.toString());
	private static final String RSA = "RSA";
	/**
	 * 公钥
	 */
	public static PublicKey uk;
	/**
	 * 私钥
	 */
	public static PrivateKey rk;

	/**
	 * 随机生成密钥对，已生成时沿用
	 * 
	 * @throws NoSuchAlgorithmException
	 */
	private static synchronized void generateKey() throws NoSuchAlgorithmException {
		// Keeps an existing pair; synchronized so concurrent first calls create only one pair.
		if (uk != null && rk != null) {
			return;
		}
		KeyPairGenerator gen = KeyPairGenerator.getInstance(RSA);
		gen.initialize(2048, new SecureRandom());
		KeyPair keyPair = gen.generateKeyPair();
		uk = keyPair.getPublic();
		rk = keyPair.getPrivate();
	}

	/**
	 * RSA公钥加密
	 * 
	 * @param text
	 *            加密字符串
	 * @return 密文
	 */
	private static byte[] encrypt(String text, PublicKey pubRSA) {
		byte[] bb = null;
		try {
			// The bare "RSA" transformation takes the provider's default mode and padding; both
			// directions use it, so they match.
			Cipher cipher = Cipher.getInstance(RSA);
			cipher.init(Cipher.ENCRYPT_MODE, pubRSA);
			bb = cipher.doFinal(text.getBytes("UTF-8"));
		} catch (Exception e) {
			log.info("异常:"+e);
		}
		return bb;
	}

	/**
	 * RSA私钥解密
	 * 
	 * @param src
	 *            加密字节数组
	 * @return 明文
	 */
	private static byte[] decrypt(byte[] src) {
		byte[] bb = null;
		try {
			// 使用默认RSA
			Cipher cipher = Cipher.getInstance(RSA);
			cipher.init(Cipher.DECRYPT_MODE, rk);
			bb = cipher.doFinal(src);
		} catch (Exception e) {
			log.info("异常:"+e);
		}
		return bb;
	}

	/**
	 * RSA公钥加密
	 * 
	 * @param text
	 *            加密字符串
	 * @return 二进制加密字符串
	 */
	private static final String encrypt(String text) {
		try {
			// If the inner encrypt returns null, byte2hex throws NullPointerException, which is
			// caught here and becomes null.
			return byte2hex(encrypt(text, uk));
		} catch (Exception e) {
			log.info("异常:"+e);
		}
		return null;
	}

	/**
	 * RSA私钥解密
	 * 
	 * @param data
	 *            加密二进制字符串
	 * @return 明文资料字符串
	 */
	private static final String decrypt(String data) {
		try {
			return new String(decrypt(hex2byte(data.getBytes("UTF-8"))), "UTF-8");
		} catch (Exception e) {
			log.info("异常:"+e);
		}
		return null;
	}

	/**
	 * 二进制字符串转为字节数组
	 * 
	 * @param b
	 *            ---二进制字符串
	 * @return 字节数组
	 */
	public static byte[] hex2byte(byte[] b) {
		// Input is ASCII hex characters, two per byte; odd length yields an empty array.
		if ((b.length % 2) != 0) {
			// 说明该字节数组是一个奇数
			return new byte[0];
		}
		// 创建新的数组
		byte[] b2 = new byte[b.length / 2];
		for (int n = 0; n < b.length; n += 2) {
			String item = new String(b, n, 2);
			// Example: "FF" parses to 255, which casts to byte -1.
			b2[n / 2] = (byte) Integer.parseInt(item, 16);
		}
		return b2;
	}


	public static String byte2hex(byte[] b)

	{

		StringBuilder bld = new StringBuilder();
		for (int n = 0; n < b.length; n++){
			// Masking with 0xFF keeps negative bytes positive: -1 gives "ff", while 10 gives "a"
			// and is zero-padded to "0a".
			String stmp = Integer.toHexString(b[n] & 0xFF);

			// 在前补0
			if (stmp.length() == 1) {
				bld.append("0");
				bld.append(stmp);
			} else {
				bld.append(stmp);
			}
		}
		String hs = bld.toString();
		// So {10, -1} becomes "0AFF", the form hex2byte reads back.
		return hs.toUpperCase();

	}

	@Override
	public String encryption(String code) {
		try {
			generateKey();
			return encrypt(code); 
		} catch (Exception e) {
			log.info("异常:"+e);
		}
		return null;
	}

	@Override
	public String decryption(String code) {
		try {
			// Decryption only works on text encrypted with the current static pair in this JVM.
			if (uk == null && rk == null) {
				generateKey();
			}
			return decrypt(code); 
		} catch (Exception e) {
			log.info("异常:"+e);
		}
		return null;
	}
	/**
	 * Demo round trip that prints the generated keys, the hex ciphertext and the recovered text.
	 */
	public static void main(String[] args) {
		RSAUtil rsaUtil = new RSAUtil();
		String message = "df723820";
		String messageEn = rsaUtil.encryption(message);
		System.out.println("随机生成的公钥为:" + uk);
		System.out.println("随机生成的私钥为:" + rk.toString());
		System.out.println("加密后的字符串为:" + messageEn);
		String messageDe = rsaUtil.decryption(messageEn);
		System.out.println("还原后的字符串为:" + messageDe);
	}
}
