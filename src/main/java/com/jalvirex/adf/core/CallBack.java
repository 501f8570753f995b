package com.jalvirex.adf.core;

/**
 * <p>描述:异步调用回调</p>
 * <br><p>
 * 调用结束后收到结果集（失败时结果集带错误号与错误信息）
 */
public interface CallBack
{
    void callBack ( Results results );
}
