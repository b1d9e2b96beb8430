/*
 * Holds the naming policy used by the file and folder generators; setPolicy must run before
 * generateName, since subclasses call the policy field directly.
 */
package com.bellerex.util.rule.generator;

import com.bellerex.util.rule.CustomRule;
import com.bellerex.util.rule.IRule;

import java.util.logging.Logger;

/**
 * 名称生成器
 *
 */
public abstract class NameGenerator {
	Logger log = Logger.getLogger(NameGenerator.class.toString());
	// 规则
	public static final String DATEPOLICY = "DateRule";
	public static final String DEFAULTPOLICY = "DefaultRule";
	public static final String UUIDPOLICY = "UUIDRule";
	public static final String CUSTOMPOLICY = "CustomRule";
	// 基础包名
	public static final String BASEPACKAGE = "com.bellerex.util.rule.";
	// 设置生成策略
	protected IRule policy;
	/**
	 * 设置生成策略
	 * 
	 * @param policyName
	 */
	public void setPolicy(String policyName) {
		// A null policyName throws NullPointerException here.
		if (!policyName.equals(CUSTOMPOLICY)) {
			try {
				// Any other name is loaded reflectively as a class in BASEPACKAGE, e.g. "UUIDRule"
				// becomes com.bellerex.util.rule.UUIDRule; load, instantiate or cast failures
				// become IllegalArgumentException.
				policy = (IRule)Class.forName(BASEPACKAGE + policyName).newInstance();
			} catch (Exception e) {
				log.info("异常:"+e.getMessage());
				throw new IllegalArgumentException(policyName, e);
			}
		} else {
			policy = CustomRule.getInstance();
		}
	}
	/**
	 * 根据规则生成名称（文件，路径）
	 * 
	 * @param name
	 * @return String
	 */
	public abstract String generateName(String name);
}
