/*
 * Gives static access to the current thread's HTTP request, response and session. Spring's
 * RequestContextHolder is asked first. When it holds nothing for the thread, the per-thread values
 * stored by setRequest and setResponse are used. Code that sets those values must call remove on
 * the same thread afterwards, because they stay on the thread. Lookup failures are logged at debug
 * level and return null.
 */
package com.bellerex.util.utils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 *  
 * title: 线程当前信息获取 <br>
 * <br>
 */
public final class CurrentInfo {
	private static Logger logger = LoggerFactory.getLogger(CurrentInfo.class);
	
	/**
	 * Only static members are used, so no instances are made.
	 */
	private CurrentInfo() {
	}
	///// 获取当前线程 HttpServletRequest 对象 /////////////////////////////////////
	
	/**
	 * 线程Request信息缓存
	 */
	private static final ThreadLocal<HttpServletRequest> REQUESTTHREAD = new ThreadLocal<>();
	
	/**
	 * 获得当前线程的 HttpServletRequest 对象，可能为【null】
	 * @return
	 */
	public static HttpServletRequest getRequest() {
		try {
			// Spring's holder wins: when it has attributes for this thread, a request stored with
			// setRequest is ignored.
			RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();
			if (requestAttributes == null) {
				return REQUESTTHREAD.get();
			} else {
				// RequestAttributes of another type fail this cast, and the catch turns that into
				// null.
				return ((ServletRequestAttributes) requestAttributes).getRequest();
			}
		} catch (Exception e) {
			logger.debug("得到当前线程的 【HttpServletRequest】 对象出错！ 可能为 【null】", e);
			return null;
		}
	}
	
	/**
	 * 设置 HttpServletRequest
	 * 
	 * @param request
	 */
	public static void setRequest(HttpServletRequest request) {
		// The value stays on this thread until remove or requestThreadRemove runs; on pooled
		// threads a later task would otherwise see it.
		REQUESTTHREAD.set(request);
	}
	
	///// 获取当前线程 HttpServletResponse 对象 /////////////////////////////////////
	
	/**
	 * 线程Response信息缓存
	 */
	private static final ThreadLocal<HttpServletResponse> RESPONSETHREAD = new ThreadLocal<>();
	
	/**
	 * 获得当前线程的 HttpServletResponse 对象，可能为【null】
	 * @return
	 */
	public static HttpServletResponse getResponse() {
		try {
			RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();
			if (requestAttributes == null) {
				return RESPONSETHREAD.get();
			} else {
				return ((ServletRequestAttributes) requestAttributes).getResponse();
			}
		} catch (Exception e) {
			logger.debug("得到当前线程的 【HttpServletResponse】 对象出错！ 可能为 【null】", e);
			return null;
		}
	}
	
	/**
	 * 设置 HttpServletResponse
	 * 
	 * @param response
	 */
	public static void setResponse(HttpServletResponse response) {
		RESPONSETHREAD.set(response);
	}
	
	///// 获取当前线程 HttpSession 对象 /////////////////////////////////////
	
	/**
	 * 获得当前线程的 HttpSession 对象，可能为【null】
	 * @return
	 */
	public static HttpSession getSession() {
		try {
			HttpServletRequest request = getRequest();
			// getSession() with no argument creates a session when none exists, so this method,
			// getValueFromSession and getValueFromScope can start one.
			return request!=null?request.getSession():null;
		} catch (Exception e) {
			logger.debug("得到当前线程的 【HttpSession】 对象出错！ 可能为 【null】", e);
			return null;
		}
	}
	
	///// 移除当前线程 信息 /////////////////////////////////////
	
	public static void remove() {
		// Clears only the two per-thread fallbacks; Spring's holder is left untouched.
		requestThreadRemove();
		responseThreadRemove();
	}
	
	/**
	 * 从Request Scope中根据key获取 value值
	 * @param atttibuteKey 属性名
	 * @return
	 */
	public static final Object getValueFromRequest(String atttibuteKey) {
		HttpServletRequest request = getRequest();
		if (request != null) {
			return request.getAttribute(atttibuteKey);
		} else {
			return null;
		}
	}
	
	/**
	 * 从Session Scope中根据key获取 value值
	 * @param atttibuteKey 属性名
	 * @return
	 */
	public static final Object getValueFromSession(String atttibuteKey) {
		HttpSession session = getSession();
		return session != null ? session.getAttribute(atttibuteKey) : null;
	}
	
	/**
	 * 从Scope中根据key获取 value值
	 * @param atttibuteKey
	 * @return
	 */
	public static final Object getValueFromScope(String atttibuteKey) {
		HttpServletRequest request = getRequest();
		// The request attribute comes first. Only a null there falls through to the session, so
		// any non-null request value hides a session value under the same key.
		Object value = request != null ? request.getAttribute(atttibuteKey) : null;
		if (value != null) {
			return value;
		} else {
			HttpSession session = getSession();
			value = session != null ? session.getAttribute(atttibuteKey) : null;
			return value;
		}
	}
	
	public static void requestThreadRemove() {
		REQUESTTHREAD.remove();
	}
	
	public static void responseThreadRemove() {
		RESPONSETHREAD.remove();
	}
}
