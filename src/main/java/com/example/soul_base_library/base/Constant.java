package com.example.soul_base_library.base;

/**
 * 运行时共用的常量
 */
public class Constant {
    /**
     * 新版本安装包地址，由配置接口写入
     */
    public static String VERSION_URL;
}
