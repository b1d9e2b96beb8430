package com.bellerex.util.policy;

/**
 * 策略接口（函数式接口）
 *
 */
@FunctionalInterface
public interface IPolicy {
	/**
	 * 策略处理
	 * @param baseName 左名
	 * @return 全名
	 */
	public String getName(String baseName);
	
}
