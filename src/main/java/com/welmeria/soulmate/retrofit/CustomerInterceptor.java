/*
 * Rewrites each outgoing OkHttp request when the soul.server property holds a parseable url, then
 * passes the request down the chain.
 */
package com.welmeria.soulmate.retrofit;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description: 请求拦截器. 设置了系统属性 soul.server（如 http://127.0.0.1:8980）时，
 * 发往 *.example 的请求改发到这台服务器，路径和参数不变。属性在每次请求时读取。
 */
public class CustomerInterceptor implements Interceptor {

    public static final String SERVER_PROPERTY = "soul.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        String server = System.getProperty(SERVER_PROPERTY);
        // HttpUrl.parse returns null for text that is not an http or https url, which leaves every
        // request unchanged.
        HttpUrl to = server == null ? null : HttpUrl.parse(server);
        if (to != null && url.host().endsWith(".example")) {
            // Only scheme, host and port are replaced; a server given without a port gets its
            // scheme's default, 80 for http.
            url = url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
