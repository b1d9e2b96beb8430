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
 * 当前用户信息
 * 
 */
public final class CurrentInfo {

	  /**
     * 定义一个 日志理器
     */
	private static Logger logger = LoggerFactory.getLogger(CurrentInfo.class);
    
	/**
     * 线程安全全局变量 HttpServletRequest 对象
     */
    private static final ThreadLocal<HttpServletRequest> REQUESTTHREAD = new ThreadLocal<HttpServletRequest>();
    
    /**
     * 线程安全全局变量 HttpServletResponse 对象
     */
    private static final ThreadLocal<HttpServletResponse> RESPONSETHREAD = new ThreadLocal<HttpServletResponse>();
    
    /**
     * 私有 构造函数-防止外部创建对象
     */
    private CurrentInfo() {
        // do nothing
    }
  
    /**
     * 获取当前线程的 HttpServletRequest 对象
     * @return 当前线程的 HttpServletRequest 对象
     * <br>请不要保存到静态变量中，这相当于将变量保存到 session中，会出现逻辑异常
     */
    public static HttpServletRequest getRequest() {
        try {
            RequestAttributes requestAttributes = RequestContextHolder
                    .getRequestAttributes();
            if (requestAttributes == null) {
                return null;
            }
            return ((ServletRequestAttributes) requestAttributes).getRequest();
        } catch (Exception e) {
            logger.debug("得到当前线程的 【HttpServletRequest】 对象出错！ 可能为 【null】", e);
        }
        return null;
    }
    
    /**
     * 设置当前线程的 HttpServletRequest 对象
     * @param request 当前线程的 HttpServletRequest 对象
     */
	public static void setRequest(HttpServletRequest request) {
        REQUESTTHREAD.set(request);
    }
    
    /**
     * 获取当前线程的 HttpServletResponse 对象
     * @return 当前线程的 HttpServletResponse 对象
     */
	public static HttpServletResponse getResponse() {
        try {
            RequestAttributes requestAttributes = RequestContextHolder
                    .getRequestAttributes();
            if (requestAttributes == null) {
                return null;
            }
            return ((ServletRequestAttributes) requestAttributes).getResponse();
        } catch (Exception e) {
            logger.debug("得到当前线程的 【HttpServletResponse】 对象出错！ 可能为 【null】", e);
        }
        return null;
    }
    
    /**
     * 设置当前线程的 HttpServletResponse 对象
     * @param response 当前线程的 HttpServletResponse 对象
     */
	public static void setResponse(HttpServletResponse response) {
        RESPONSETHREAD.set(response);
    }
    
    /**
     * 获取当前线程的 HttpSession 对象
     * @return 当前线程的 HttpSession 对象
     * <br>请不要保存到静态变量中，这相当于将变量保存到 session中，会出现逻辑异常
     */
    public static HttpSession getSession() {
        try {
            HttpServletRequest request = getRequest();
            return request != null ? request.getSession() : null;
        } catch (Exception e) {
            logger.debug("得到当前线程的 【HttpSession】 对象出错！ 可能为 【null】", e);
        }
        return null;
    }
    
    /**
     * 清除当前线程的 HttpServletRequest、HttpServletResponse
     */
    public static void remove() {
        setRequest(null);
        setResponse(null);
    }
    
    /**
     * 从 request中取得 属性的值
     * @param atttibuteKey
     * @return Object 属性值
     */
    public static final Object getValueFromRequest(String atttibuteKey) {
        HttpServletRequest request = getRequest();
        if (request != null) {
            return request.getAttribute(atttibuteKey);
        }
        return null;
    }
    
    /**
     * 从 session中取得 属性的值
     * @param atttibuteKey
     * @return 属性值
     */
    public static final Object getValueFromSession(String atttibuteKey) {
        HttpSession session = getSession();
        return session != null ? session.getAttribute(atttibuteKey) : null;
    }
    
    /**
     * 取得 属性的值，优先从 request中取值，若无，则从 session中取值
     * @param atttibuteKey
     * @return 属性值
     */
    public static final Object getValueFromScope(String atttibuteKey) {
        HttpServletRequest request = getRequest();
        Object value = request != null ? request.getAttribute(atttibuteKey) : null;
        if (value != null) {
            return value;
        }
        HttpSession session = getSession();
        value = session != null ? session.getAttribute(atttibuteKey) : null;
        return value;
    }
}
