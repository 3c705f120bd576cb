/*
 * Converts between JSON text and Java objects with Gson, building a fresh Gson instance on each
 * call so callers share no parser state. Most methods turn a parse or serialization exception into
 * a null result; only the Type overload of jsonObjToJava lets the exception reach the caller.
 */
package com.norbeto.yungou.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.List;

public class JsonUtil {

    /**
     * Json对象转java对象
     * 
     * @param jsonStr json格式字符串
     * @param clazz 希望转化成的类
     * @return 指定类的对象
     */
    public static <T> T jsonObjToJava(String jsonStr, Class<T> clazz) {
        // Stays null when StringUtil reports the input empty or when Gson throws, so callers must
        // treat null as no object; the stack trace is printed only in the throwing case.
        T o = null;
        if (!com.android.lib.utils.StringUtil.isEmpty(jsonStr)) {
            GsonBuilder gsonb = new GsonBuilder();
            Gson gson = gsonb.create();
            try {
                o = gson.fromJson(jsonStr, clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return o;
    }

    /**
     * Json对象转java对象
     * 
     * @param jsonStr json格式字符串
     * @param typeOfT 希望转化成的类型
     * @return 指定类的对象
     */
    public static <T> T jsonObjToJava(String jsonStr, Type typeOfT) {
        // Has no empty check and no try block, so malformed JSON reaches the caller as a Gson
        // exception; the Type form carries generic arguments, for example a TypeToken type.
        GsonBuilder gsonb = new GsonBuilder();
        Gson gson = gsonb.create();
        return gson.fromJson(jsonStr, typeOfT);
    }

    /**
     * Json数组转java对象数组-->要保存在java集合中
     * 
     * @param jsonStr Json格式的字符串
     * @param type 集合包括的类型<T>
     * @return 成功返回java内的集合对象,失败返回null
     */
    public static <T> List<T> jsonArrayToJava(String jsonStr, Type type) {
        List<T> list = null;
        if (com.android.lib.utils.StringUtil.isEmpty(jsonStr)) {
            list = null;
        } else {
            try {
                GsonBuilder gsonb = new GsonBuilder();
                Gson gson = gsonb.create();
                // type should describe the whole list, for example new
                // TypeToken<List<Foo>>(){}.getType(); a failed parse leaves list null and logs
                // nothing.
                list = gson.fromJson(jsonStr, type);
            } catch (Exception e) {

            }
        }
        return list;
    }

    /**
     * Java对象转Json数据
     * 
     * @param obj 转换的java对象
     * @param type obj的类型
     * @return 成功返回Json字符串,失败返回null
     */
    public static String javaToJson(Object obj, Type type) {
        String str = null;
        try {
            GsonBuilder gsonb = new GsonBuilder();
            Gson gson = gsonb.create();
            // Gson serializes according to the given type instead of obj's runtime class, which
            // matters for generic containers.
            str = gson.toJson(obj, type);
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * Java对象转Json数据
     * 
     * @param obj 转化的java对象
     * @return 成功返回Json字符串,失败返回null
     */
    public static String javaToJson(Object obj) {
        String str = null;
        try {
            GsonBuilder gsonb = new GsonBuilder();
            Gson gson = gsonb.create();
            str = gson.toJson(obj);
        } catch (Exception e) {
        }
        return str;
    }
}
