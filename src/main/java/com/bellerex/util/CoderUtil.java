package com.bellerex.util;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 生成带前缀、按位数补零的编号
 */
public class CoderUtil {

	/**
	 * One counter is shared by every prefix and lives only in memory, so numbering starts again at
	 * 1 whenever the class is loaded.
	 */
	private static int currentMax = 1;
	private static Lock numberLock = new ReentrantLock();

	/**
	 * 前缀字符和位数
	 * @param preName
	 * @param digit
	 * @return
	 */
	public static String getId(String preName,Integer digit){
		// The lock makes reading and incrementing the shared counter one step, so concurrent
		// callers never get the same number.
		numberLock.lock();
		try {
		preName = preName.trim();
		String value = null;
		if(digit != null){
			value = repairDigit(digit, String.valueOf(currentMax++),null);
		}
		
		return preName + value;
		} finally{
		numberLock.unlock();
		}
	}
	
	/**
	 * 如已拥有编码的最大值
	 * @param preName
	 * @param digit
	 * @param max
	 * @return
	 */
	public static String getId(String preName,Integer digit,Integer max){
		
		preName = preName.trim();
		String value = null;
		if(max == null){
			max = 0;
		}
		if(digit != null){
			// The next number after max: max 12 with digit 4 gives prefix + "0013"; a null max
			// starts at 0001.
			value = repairDigit(digit, String.valueOf(max + 1),null);
		}
		return preName + value;
	}
	
	/**
	 * 如已拥有编码的最大值字符串
	 * @param preName
	 * @param digit
	 * @param code
	 * @return
	 */
	public static String getId(String preName,Integer digit,String code){
		// code must parse as an int, for example "0012" gives 12; anything else throws
		// NumberFormatException.
		return getId(preName, digit, Integer.valueOf(code));
	}
	
	/**
	 * 位数
	 * @param digit
	 * @param value
	 * @param repairChar
	 * @return
	 */
	private static String repairDigit(int digit,String value,String repairChar){
		// A value longer than digit is neither padded nor cut: digit 4 and "7" give "0007", but
		// digit 3 and "1234" stay "1234".
		int repaire = digit - value.length();
		StringBuilder bld = new StringBuilder();
		if(repairChar == null){
			repairChar = "0";
		}
		bld.append(value);
		for(int i=0;i < repaire;i++){
			bld.insert(0, repairChar);
		}
		return bld.toString();
	}
}
