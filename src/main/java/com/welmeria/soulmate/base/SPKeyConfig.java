package com.welmeria.soulmate.base;

/**
 * 功能：存放key值的常量
 */
public class SPKeyConfig {
    /**
     * 是否是老用户
     */
    public static String IS_OLD = "is_old";



}
