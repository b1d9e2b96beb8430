/*
 * Pairs a string encryption with its decryption; DesUtil implements it.
 */
package com.bellerex.util.security;

/**
 * 加密/解密接口
 */
public interface ISecurity {

	String encryption(String code);

	String decryption(String code);
}
