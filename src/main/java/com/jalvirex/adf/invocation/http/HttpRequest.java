package com.jalvirex.adf.invocation.http;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述:http 请求</p>
 * <br><p>
 * 经 HttpFactory 的共享客户端发送 GET/POST，参数按系统字符集（system/CHARSET，未配置时 UTF-8）编码。
 * 网络失败或非 200 应答时返回同格式的错误内容 {"errorNo":..,"errorInfo":..}，
 * errorNo 为 HTTP 状态码，网络失败为 -1
 */
public final class HttpRequest
{
    public byte[] post ( String url, Parameter param )
    {
        HttpPost post = new HttpPost( url );
        try
        {
            post.setEntity( new UrlEncodedFormEntity( pairs( param ), charset() ) );
        }
        catch ( IOException e )
        {
            return error( -1, e.toString() );
        }
        return execute( post );
    }

    public byte[] get ( String url, Parameter param )
    {
        String query = URLEncodedUtils.format( pairs( param ), charset() );
        if ( query.length() > 0 )
        {
            url += ( url.indexOf( '?' ) < 0 ? "?" : "&" ) + query;
        }
        return execute( new HttpGet( url ) );
    }

    /**
     * Sends on a new thread; back is called on that thread.
     */
    public void post ( final String url, final Parameter param, final ResponseCallBack back )
    {
        new Thread( new Runnable()
        {
            public void run ()
            {
                back.onResponse( post( url, param ) );
            }
        } ).start();
    }

    public void get ( final String url, final Parameter param, final ResponseCallBack back )
    {
        new Thread( new Runnable()
        {
            public void run ()
            {
                back.onResponse( get( url, param ) );
            }
        } ).start();
    }

    private byte[] execute ( HttpUriRequest request )
    {
        try
        {
            HttpResponse response = HttpFactory.getHttpClient( charset() ).execute( request );
            int status = response.getStatusLine().getStatusCode();
            HttpEntity entity = response.getEntity();
            byte[] body = entity == null ? new byte[0] : EntityUtils.toByteArray( entity );
            if ( status != 200 )
            {
                return error( status, response.getStatusLine().getReasonPhrase() );
            }
            return body;
        }
        catch ( IOException e )
        {
            Logger.info( HttpRequest.class, "请求失败 URL:[" + request.getURI() + "]", e );
            return error( -1, e.toString() );
        }
    }

    private static List<NameValuePair> pairs ( Parameter param )
    {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        if ( param != null )
        {
            for ( Map.Entry<String,Object> entry : param.toMap().entrySet() )
            {
                Object value = entry.getValue();
                pairs.add( new BasicNameValuePair( entry.getKey(), value == null ? "" : value.toString() ) );
            }
        }
        return pairs;
    }

    private static String charset ()
    {
        String charset = ConfigStore.getConfigValue( "system", "CHARSET" );
        return Utilities.isEmptyAsString( charset ) ? "UTF-8" : charset;
    }

    private static byte[] error ( int code, String message )
    {
        try
        {
            JSONObject object = new JSONObject();
            object.put( "errorNo", code );
            object.put( "errorInfo", message == null ? "" : message );
            return object.toString().getBytes( charset() );
        }
        catch ( JSONException e )
        {
            return new byte[0];
        }
        catch ( IOException e )
        {
            return new byte[0];
        }
    }
}
