package com.jalvirex.adf.invocation.http;

import com.jalvirex.adf.tools.ConfigStore;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpVersion;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;

/**
 * <p>描述:Http Factory工厂</p>
 * <br><p>
 * 参考 Http 服务 Factory
 */
public final class HttpFactory
{
    public static final int GET = 0;
    public static final int POST = 1;
    private static HttpClient httpClient;
    private static CookieStore cookieStore;

    /**
     * Shared by every client built here; tryCount is read from the "http" REQUEST_RETRY_COUNT
     * setting once, when the class loads.
     */
    private static HttpRequestRetryHandler retryHandler = new HttpRequestRetryHandler()
    {
        final int tryCount = ConfigStore.getIntConfigValue( "http", "REQUEST_RETRY_COUNT" );

        public final boolean retryRequest ( IOException ex, int tried, HttpContext context )
        {
            // tried counts the attempts already made, so a count of 3 allows at most three
            // attempts in all.
            if ( tried < tryCount )
            {
                // These network failures are retried whatever the method, even a POST with a body.
                if ( ( ex instanceof NoHttpResponseException ) )
                {
                    return true;
                }

                if ( ( ex instanceof SocketException ) )
                {
                    return true;
                }

                if ( ( ex instanceof SocketTimeoutException ) )
                {
                    return true;
                }

                // requests without an entity are treated as idempotent and may be retried
                org.apache.http.HttpRequest request = (org.apache.http.HttpRequest)context.getAttribute( "http.request" );
                boolean idempotent = !( request instanceof HttpEntityEnclosingRequest );

                return idempotent;
            }
            return false;
        }
    };

    private HttpFactory ()
    {

    }

    public static synchronized HttpClient getHttpClient ( String charset )
    {
        // Only the first call builds the client, so charset takes effect only then; later calls
        // ignore it.
        if ( httpClient == null )
        {
            httpClient = initHttpClient( charset );
            cookieStore = ( (DefaultHttpClient)httpClient ).getCookieStore();
        }
        return httpClient;
    }

    public static HttpClient getHttpClientForce ( String charset, boolean isSave )
    {
        // Always a fresh client with its own cookie store; unless isSave is true, the shared
        // client and getSession are left unchanged.
        HttpClient temp = initHttpClient( charset );
        if ( isSave )
        {
            httpClient = temp;
            cookieStore = ( (DefaultHttpClient)httpClient ).getCookieStore();
        }
        return temp;
    }

    private static DefaultHttpClient initHttpClient ( String charset )
    {
        BasicHttpParams params = new BasicHttpParams();
        // parameters
        HttpProtocolParams.setVersion( params, HttpVersion.HTTP_1_1 );
        HttpProtocolParams.setContentCharset( params, charset );
        // The client sends Expect: 100-continue before a body and waits for the server's go-ahead.
        HttpProtocolParams.setUseExpectContinue( params, true );
        HttpProtocolParams.setUserAgent( params, "Mozilla/5.0(Linux;U;Android 2.2.1;en-us;Nexus One Build.FRG83) AppleWebKit/553.1(KHTML,like Gecko) Version/4.0 Mobile Safari/533.1" );

        // Determines the timeout until a connection is established
        HttpConnectionParams.setConnectionTimeout( params, ConfigStore.getIntConfigValue( "http", "CONNECTION_TIMEOUT" ) );
        // Determines the socket timeout in milliseconds. The value to be set to the socket timeout. A timeout value of zero is interpreted as an infinite timeout.
        HttpConnectionParams.setSoTimeout( params, ConfigStore.getIntConfigValue( "http", "REQUEST_TIMEOUT" ) );
        // Sets the timeout in milliseconds used when retrieving a connection from the ClientConnectionManager.
        ConnManagerParams.setTimeout( params, ConfigStore.getIntConfigValue( "http", "WAIT_TIMEOUT" ) );
        // Sets the maximum number of connections allowed
        ConnManagerParams.setMaxTotalConnections( params, ConfigStore.getIntConfigValue( "http", "MAX_CONNECTION" ) );
        // Each route may hold at most MAX_LINK_ROUTE pooled connections, within the MAX_CONNECTION
        // total.
        ConnManagerParams.setMaxConnectionsPerRoute( params, new ConnPerRouteBean( ConfigStore.getIntConfigValue( "http", "MAX_LINK_ROUTE" ) ) );
        // Create and initialize scheme registry
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        // Default ports for plain and TLS connections when a URL gives none.
        schemeRegistry.register( new Scheme( "http", PlainSocketFactory.getSocketFactory(), 80 ) );
        schemeRegistry.register( new Scheme( "https", SSLSocketFactory.getSocketFactory(), 443 ) );
        // Create an HttpClient with the ThreadSafeClientConnManager.
        // This connection manager must be used if more than one thread will be using the HttpClient
        ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager( params, schemeRegistry );
        DefaultHttpClient client = new DefaultHttpClient( cm, params );
        client.setHttpRequestRetryHandler( retryHandler );
        return client;
    }

    /**
     * Cookies of the shared client; null until getHttpClient or a saving getHttpClientForce has
     * run.
     */
    public static CookieStore getSession ()
    {
        return cookieStore;
    }
}
