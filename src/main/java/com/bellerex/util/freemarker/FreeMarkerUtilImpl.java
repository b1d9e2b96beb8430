/*
 * Renders FreeMarker templates from the injected Configuration to a file, a caller's Writer, a
 * string or the current HTTP response. Each path fetches the template from cfg after clearing its
 * cache in DEBUG mode. Failures are logged and reported as false, or as partial text from
 * process2Str.
 */
package com.bellerex.util.freemarker;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * freemarker工具
 */
public class FreeMarkerUtilImpl implements FreeMarkerUtil {

	static Logger log = Logger.getLogger("FreeMarkerUtilImpl");
	
	private Mode mode = Mode.RUN;
	private  Configuration cfg;
	
	public FreeMarkerUtilImpl(Configuration cfg) {
		this.cfg = cfg;
	}
	
	@Override
	public void setMode(Mode mode) {
		this.mode = mode;
	}

	private void clearTemplateCache() {
		//测试模式下每次清空模版缓存
		if (mode == Mode.DEBUG)
			cfg.clearTemplateCache();
	}

	@Override
	public boolean process(String templateName, Map<String, Object> dataModel,
			String fullFileName) {
		clearTemplateCache();
		File file=new File(fullFileName);
		// Parent folders are created only when the target doesn't exist yet; the PrintStream then
		// creates or truncates the file.
		if(!file.exists()){
			File folder=file.getAbsoluteFile().getParentFile();
			if(folder!=null){
				folder.mkdirs();
			}
		}
		// Resources close in reverse order, writer first, so buffered UTF-8 output is flushed into
		// the file before the stream closes.
		try (PrintStream putStream=new PrintStream(file);Writer out = new OutputStreamWriter (putStream,"UTF-8");){
			Template temp = cfg.getTemplate(templateName);
			temp.process(dataModel, out);
			out.flush();
			return true;
		} catch (Exception e) {
			log.info(e.getMessage());
			return false;
		}
	}

	@Override
	public boolean process(String templateName, Map<String, Object> dataModel,
			Writer out) {
		clearTemplateCache();
		try{
			Template temp = cfg.getTemplate(templateName);
			temp.process(dataModel, out);
			out.flush();
			return true;
			
		} catch (Exception e) {
			log.info(e.getMessage());
			return false;
		}
	}

	@Override
	public boolean processWeb(String templateName,
			Map<String, Object> dataModel) {
		try {
			// The class is loaded by reflection and its methods are invoked with a null target, so
			// getRequest and getResponse must be static; any lookup, call or cast failure returns
			// false.
			Class<?> clazz = Class.forName("com.bellerex.util.utils.CurrentInfo");
			Method getRequestM = clazz.getMethod("getRequest");
			Method getResponseM = clazz.getMethod("getResponse");
			HttpServletRequest request = (HttpServletRequest) getRequestM.invoke(null);
			HttpServletResponse response = (HttpServletResponse) getResponseM.invoke(null);
			if(dataModel==null){
				dataModel=new HashMap<>();
			}
			// A null model is replaced so the context path can be stored as "bp", while a caller's
			// map is modified in place. The view name gets ".ftl" appended, so "user/list" becomes
			// "user/list.ftl".
			dataModel.put("bp", request.getContextPath());
			return process(templateName+".ftl", dataModel, response.getWriter());
		} catch (Exception e) {
			log.info(e.getMessage());
			return false;
		}
	}

	@Override
	public boolean processWeb(String templateName) {
		return processWeb(templateName,null);
	}

	@Override
	public String process2Str(String templateName,
			Map<String, Object> dataModel) {
		 StringWriter writer = new StringWriter();
		 // The boolean result is ignored, so a failed render returns whatever was written before
		 // the error, possibly an empty string.
		 process(templateName, dataModel, writer);
		 return writer.toString();
	}

 
}
