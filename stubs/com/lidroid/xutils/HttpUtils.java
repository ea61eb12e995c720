// Stand-in for xUtils 2.x (not served): the image viewer only creates one; its downloads go through OkGo.
package com.lidroid.xutils;

public class HttpUtils {
}
