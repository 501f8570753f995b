package com.jalvirex.adf.core;

/**
 * <p>描述:服务调用接口</p>
 * <br><p>
 * 同步调用返回结果集，异步调用把结果集交给回调；method 取 HttpFactory.GET 或 HttpFactory.POST
 */
public interface Invoke
{
    Results invoke ( String url, Parameter param, int method );

    void invoke ( String url, Parameter param, int method, CallBack back );
}
