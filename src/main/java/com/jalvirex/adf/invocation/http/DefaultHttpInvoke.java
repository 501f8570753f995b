/*
 * Sends a request through an HttpRequest, choosing POST or GET by the HttpFactory method code. The
 * synchronous invoke decodes the response bytes to text and builds a Results of the configured
 * class from that text. The asynchronous invoke passes the callback to HttpRequest's post or get
 * after casting it to ResponseCallBack.
 */
package com.jalvirex.adf.invocation.http;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Invoke;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.Results;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ObjectFactory;
import com.jalvirex.adf.tools.Utilities;

/**
 * <p>描述:http 封装类</p>
 * <br><p>
 * 参考 DefaultHttpInvoke http 交易服务类
 */
public class DefaultHttpInvoke implements Invoke
{
    private HttpRequest request = null;
    /**
     * The class of the Results built from each synchronous response; its name goes to
     * ObjectFactory, and the no-argument constructor uses DefaultResults.
     */
    private Class resultsClazz = null;

    public DefaultHttpInvoke ( Class resultsClazz )
    {
        request = new HttpRequest();
        this.resultsClazz = resultsClazz;
    }

    public DefaultHttpInvoke ()
    {
        this( DefaultResults.class );
    }

    public Results invoke ( String url, Parameter param, int method )
    {
        // Any method code other than GET is logged as POST.
        Logger.info( "同步HTTP 请求 " + " URL:[" + url + "]" + " METHOD:[" + ( method == HttpFactory.GET ? "GET" : "POST" ) + "]" );
        Logger.info( DefaultHttpInvoke.class.getName() + "请求参数:[" + param.toString() + "]" );
        byte[] results = null;
        if ( method == HttpFactory.POST )
        {
            results = this.request.post( url, param );
        }
        else if ( method == HttpFactory.GET )
        {
            results = this.request.get( url, param );
        }
        // With a method code other than POST or GET, no request is sent and null bytes reach
        // decodeString.
        String data = Utilities.decodeString( results );
        Logger.info( HttpRequest.class, "返回结果:  " + data );
        return (Results)ObjectFactory.getInstance( this.resultsClazz.getName(), data );
    }

    public void invoke ( String url, Parameter param, int method, CallBack back )
    {
        Logger.info( "异步HTTP请求 " + " URL:[" + url + "]" + " METHOD:[" + ( method == HttpFactory.GET ? "GET" : "POST" ) + "]" );
        Logger.info( Parameter.class.getName() + "请求参数:[" + param.toString() + "]" );
        if ( method == HttpFactory.POST )
        {
            this.request.post( url, param, (ResponseCallBack)back );
        }
        else if ( method == HttpFactory.GET )
        {
            this.request.get( url, param, (ResponseCallBack)back );
        }
    }
}
