/*
 * Copies bean property values from one object onto another through getter and setter reflection,
 * skipping null values so the target keeps its own value for those properties.
 */
package com.bellerex.util.lang;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.logging.Logger;

/**
 * 实体对象操作工具
 */
public class DomainUtil {
	
	static Logger log = Logger.getLogger("DomainUtil");

	
	/**
	 * 表单domain中域复制到数据库中的domain中<br>
	 * 如果源对象不含有某些字段可以在导入前使用DomainUtil.setFormObjToEntityObj(qx, qXgnDTO);复制<br>
	 * DomainUtil.setFormObjToEntityObj(qx, qXgnDTO);<br>
	 * qx导入域qXgnDTO<br>
	 * @param vo   源对象
	 * @param po  导入源
	 */
	public static <T> void setFormObjToEntityObj(T vo, T po) {
		BeanInfo beanInfo;
		try {

			beanInfo = Introspector.getBeanInfo(po.getClass());
			PropertyDescriptor[] ps = beanInfo.getPropertyDescriptors();
			for (PropertyDescriptor p : ps) {
				Method getMethod = p.getReadMethod();
				Method setMethod = p.getWriteMethod();
				// 只写属性没有读方法，跳过
				if (getMethod == null) {
					continue;
				}
				// Looks up a public no-argument method with the same name on vo. If vo lacks it,
				// the exception ends the whole loop at the outer catch, and properties not yet
				// reached are not copied.
				Method targetMethod = vo.getClass().getMethod(
						getMethod.getName());
				if (targetMethod != null) {
					// Read-only properties such as class have no setter and are skipped.
					if(setMethod!=null){
						Object result;
						try {
							result = targetMethod.invoke(vo);
							if(result!=null){
								setMethod.invoke(po, result);
							}
						} catch (Exception e) {
							log.info("复制属性异常" + e);
						}
					}
				}

			}

		} catch (NoSuchMethodException e) {
			log.info("无对应的Get方法" + e);
		} catch (IntrospectionException e) {
			log.info("复制对象处理异常" + e);
		}
	}
}
