/*
 * Declares rendering a named template to a file given by full name, to a Writer or to a returned
 * String, plus two processWeb variants and a setMode switch.
 */
package com.bellerex.util.freemarker;

import java.io.Writer;
import java.util.Map;

/**
 * freemarker工具接口
 */
public interface FreeMarkerUtil {

	/**
	 * RUN 缓存模版，DEBUG 每次重新读取模版
	 */
	enum Mode {
		RUN, DEBUG
	}

	void setMode(Mode mode);

	boolean process(String templateName, Map<String, Object> dataModel, String fullFileName);

	boolean process(String templateName, Map<String, Object> dataModel, Writer out);

	boolean processWeb(String templateName, Map<String, Object> dataModel);

	boolean processWeb(String templateName);

	String process2Str(String templateName, Map<String, Object> dataModel);
}
