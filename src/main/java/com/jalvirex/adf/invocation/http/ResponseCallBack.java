package com.jalvirex.adf.invocation.http;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Results;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ObjectFactory;
import com.jalvirex.adf.tools.Utilities;

/**
 * <p>描述:异步 http 请求回调</p>
 * <br><p>
 * 返回内容按系统字符集解码后解析为 DefaultResults，再交给 callBack（在请求线程上调用）
 */
public abstract class ResponseCallBack implements CallBack
{
    final void onResponse ( byte[] data )
    {
        String text = Utilities.decodeString( data );
        callBack( (Results)ObjectFactory.getInstance( DefaultResults.class.getName(), text ) );
    }
}
