/*
 * Creates objects and calls methods by reflection, starting from class-name strings. invoke$
 * splits a "package.Class.method" path, builds the class through getInstance with its no-argument
 * constructor, then calls the method either with no arguments or with all arguments packed into
 * one Object[] parameter. Reflection failures are logged through Logger and become a null return,
 * so null can mean either failure or a null result.
 */
package com.jalvirex.adf.tools;

import com.jalvirex.adf.log.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 实例创造工厂类
 */
public final class ObjectFactory {
	/**
	 * 根据类地址进行反射调用
	 */
	public static Object invoke$(String classPath, Object...params){
		// For example "com.a.Svc.run" gives class "com.a.Svc" and method "run"; a path with no dot
		// gives -1 here and substring throws.
		int methodSopIndex = classPath.lastIndexOf(".");
		String clazzNamePath = classPath.substring(0,methodSopIndex);
		String methodName = classPath.substring(methodSopIndex+1);
		
		//创建出实现类
		Object clazzImpl = getInstance(clazzNamePath);
		if(clazzImpl == null){
			return null;
		}
		//反射调用
		try {
			if(params == null || params.length <= 0){
				// getMethod finds public methods only, inherited ones included.
				return clazzImpl.getClass().getMethod(methodName).invoke(clazzImpl);
			}else{
				// The target must declare a public method taking a single Object[]; params is cast
				// to Object so it is passed as that one array instead of being spread.
				return clazzImpl.getClass().getMethod(methodName,Object[].class).invoke(clazzImpl,(Object)params);
			}
		}catch (SecurityException e) {
			Logger.info(ObjectFactory.class, "@",e);
		} catch (NoSuchMethodException e) {
			Logger.info(ObjectFactory.class, "@",e);	
		} catch (IllegalArgumentException e) {
			Logger.info(ObjectFactory.class, "@",e);	
		} catch (IllegalAccessException e) {
			Logger.info(ObjectFactory.class, "@",e);	
		} catch (InvocationTargetException e) {
			// An exception thrown by the called method arrives wrapped in
			// InvocationTargetException and is logged, not rethrown.
			Logger.info(ObjectFactory.class, "@",e);	
		}
		return null;
	}
	/**
	 * 根据类的路径获取实例
	 */
	public static Object getInstance(String classPath){
		try {
			// Class.newInstance needs an accessible constructor with no arguments.
			return Class.forName(classPath).newInstance();
		} catch (InstantiationException e) {
			Logger.info(ObjectFactory.class, "@",e);	
		} catch (IllegalAccessException e) {
			Logger.info(ObjectFactory.class, "@",e);	
		} catch (ClassNotFoundException e) {
			Logger.info(ObjectFactory.class, "@",e);	
		}
		return null;
	}
	/**
	 * 对象实例化
	 */
	public static Object getInstance(String classPath, Object...params){
		Class[] classArray = new Class[params.length];
		for(int i = 0;i < classArray.length;i++){
			// The constructor is matched on the exact runtime classes of the arguments; a null
			// argument throws NullPointerException here, and a constructor declared with a
			// supertype or primitive parameter (int for an Integer argument) is not found, so
			// NoSuchMethodException is logged.
			classArray[i] = params[i].getClass();
		}
		try {
			Class forName = Class.forName(classPath);
			Constructor constructor = forName.getConstructor(classArray);
			return constructor.newInstance(params);
		} catch (SecurityException e) {
			Logger.info(ObjectFactory.class, "@",e);
		} catch (NoSuchMethodException e) {
			Logger.info(ObjectFactory.class, "@",e);
		} catch (IllegalArgumentException e) {
			Logger.info(ObjectFactory.class, "@",e);
		} catch (InstantiationException e) {
			Logger.info(ObjectFactory.class, "@",e);
		} catch (IllegalAccessException e) {
			Logger.info(ObjectFactory.class, "@",e);
		} catch (InvocationTargetException e) {
			Logger.info(ObjectFactory.class, "@",e);
		} catch (ClassNotFoundException e) {
			Logger.info(ObjectFactory.class, "@",e);
		}
		return null;
	}
}
