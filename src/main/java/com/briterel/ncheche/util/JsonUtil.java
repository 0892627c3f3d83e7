package com.briterel.ncheche.util;

import com.google.gson.Gson;

import java.util.Map;

/**
 * JSON转换工具
 */
public class JsonUtil {

	/**
	 * Shared by the static methods, which work without getInstance(). The constructor only
	 * replaces this instance.
	 */
	private static Gson gson = new Gson();
	private static JsonUtil jsonUtil = null;
	private Map<String, Object> map;

	private JsonUtil() {
		gson = new Gson();
	}

    /**
     * 获取JsonUtil的实例
     *
     * @return JsonUtil的实例
     */
	public static synchronized JsonUtil getInstance() {
		if (jsonUtil == null) {
			jsonUtil = new JsonUtil();
		}
		return jsonUtil;
	}

    /**
     * 把Map转换成JSON字符串
     *
     * @param map Map
     * @return JSON字符串
     */
	public static String mapJsonString(Map map) {
		return gson.toJson(map);
	}

    /**
     * 把Object转换成JSON字符串
     *
     * @param obj Object
     * @return JSON字符串
     */
	public static String objJsonString(Object obj) {
		return gson.toJson(obj);
	}

    /**
     * @param jsonString json字符串
     * @param clzz       类的字节码
     * @return json字符串对应的类实例
     */
	public static <T> T jsonObj(String jsonString, Class<T> clzz) {
		// Gson returns null for null or empty input and throws JsonSyntaxException for malformed
		// text. Callers must handle both.
		T obj = gson.fromJson(jsonString, clzz);
		return obj;
	}

	/**
	 * Parses exactly like jsonObj. The declared throws only forces callers to handle Exception.
	 */
	public static Object jsonObjWithEx(String jsonString, Class clzz) throws Exception {
		Object obj = gson.fromJson(jsonString, clzz);
		return obj;
	}

}
