/*
 * Joins a preset root directory and the policy's name for a base name with the platform separator;
 * without setRootPath the result starts with "null".
 */
package com.bellerex.util.rule.generator;

import java.io.File;

/**
 * 文件路径生成器
 * 
 * 
 */
public class FolderNameGenerator extends NameGenerator {
	// 生成的文件路径的根目录
	private String rootPath;

	/**
	 * (non-Javadoc)
	 * @see com.bellerex.util.rule.generator.NameGenerator#generateName(java.lang.String)
	 */
	@Override
	public String generateName(String baseName) {
		return rootPath + File.separator + policy.getName(baseName);
	}
	/**
	 * 设置文件路径的根路径（当目录生成之前）
	 * 
	 * @param rootPath
	 */
	public void setRootPath(String rootPath) {
		this.rootPath = rootPath;
	}
}
