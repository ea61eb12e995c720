package com.welmeria.soulmate.bean;

/**
 * 天气接口的返回（调用方不读取其中的字段）
 */
public class WeatherBean {
}
