/*
 * Splits a full file path into directory, base name and extension, asks the inherited policy for a
 * new name, and retries until no file with that name and extension exists in the directory.
 */
package com.bellerex.util.rule.generator;

import java.io.File;

/**
 * 文件名称生成器
 *
 */
public class FileNameGenerator extends NameGenerator {
	/**
	 * (non-Javadoc)
	 * @see com.bellerex.util.rule.generator.NameGenerator#generateName(java.lang.String)
	 */
	@Override
	public String generateName(String filePathString) {
		String[] fileInfo = this.splitFileName(filePathString);
		String filePath = fileInfo[0];
		String baseName = fileInfo[1];
		String fileType = fileInfo[2];
		// 根据规则先生成一个，并且查看路径下是否有相同文件
		String name = policy.getName(baseName);
		if (haveSameName(filePath, name + "." + fileType)) {
			// Retries with the same path, so a repeat only differs if the policy returns a
			// different name on each call.
			name = generateName(filePathString);
		}
		return name;
	}
	/**
	 * 文件是否重名
	 * 
	 * @param filePath
	 * @param name
	 * @return boolean
	 */
	private boolean haveSameName(String filePath, String name) {
		File file = new File(filePath + "/" + name);
		return file.exists();
	}
	/**
	 * 根据一个文件的完整路径名，将名称，路径和文件类型分割开
	 * 
	 * @param filePath
	 * @return String[]
	 */
	private String[] splitFileName(String filePath) {
		String[] fileInfo = new String[3];
		// Example: "C:\dir\a.txt" gives extension "txt", directory "C:\dir" and base name "a"; a
		// path without '.' makes the next substring throw.
		String fileType = filePath.substring(filePath.lastIndexOf('.') + 1);
		filePath = filePath.substring(0, filePath.lastIndexOf('.'));
		// 判断是windows还是Linux
		boolean unixPath = filePath.lastIndexOf('/') > filePath.lastIndexOf('\\');
		int subindexOf = unixPath ? filePath.lastIndexOf('/') + 1 : filePath
				.lastIndexOf('\\') + 1;
		String baseName = filePath.substring(subindexOf);
		filePath = filePath.substring(0, subindexOf - 1);
		fileInfo[0] = filePath;
		fileInfo[1] = baseName;
		fileInfo[2] = fileType;
		return fileInfo;
	}
}
