package com.bellerex.util.lang;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * 领域驱动
 *
 */
public class DomainUtil {
	public static <T> void setFormObjToEntityObj(T formObj,T entityObj){
		try {
			BeanInfo beanInfo = Introspector.getBeanInfo(entityObj.getClass());
			PropertyDescriptor[] pds = beanInfo.getPropertyDescriptors();
			//获取实体的set方法名称 列如：setName get方法名称getName
			for(PropertyDescriptor p : pds){
				//获取get方法和set方法
				Method getM = p.getReadMethod();
				Method setM = p.getWriteMethod();
				//反射实体get方法
				Method mForm = formObj.getClass().getMethod(getM.getName());
				if(mForm!=null){
					if(setM!=null){
						try {
							Object value = mForm.invoke(formObj);
							if(value!=null){
								setM.invoke(entityObj, value);
							}
						} catch (Exception e) {
						}
					}
				}
			}
		} catch (NoSuchMethodException e) {
		} catch (IntrospectionException e) {
		}
	}
}
