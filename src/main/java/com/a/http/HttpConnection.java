/*
 * Implements the HTTP transport for the abstract connection. connect() opens an HttpURLConnection
 * for the full URL and sets headers and timeouts. send() sets up a POST with a Content-Length and
 * writes the body. receive() parses the ETag header into the flag, package id, compress and
 * encrypt fields, then reads the body. The three methods share the connection and its input and
 * output streams, so connect must run before send, and send before receive. Failures are not
 * thrown: each step appends text to errorMessage and reports a false or null result.
 */
package com.a.http;

import android.util.Log;

import com.net.util.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpConnection
        extends AbstractHttpConnection
{
    /**
     * Holds text for headers added in connect(); requestLength() reports its byte count. It is
     * recreated each time a new connection is built and stays null until the first one.
     */
    StringBuffer logBuffer;

    @Override
    protected final boolean connect()
    {
        // Runs on every call, before the reuse check, so the base URL is re-applied even when a
        // connection already exists.
        setBaseUrl(this.baseUrl);
        // An existing connection is reused; only the first call builds one, and later calls just
        // return the stored connected flag.
        if (this.connection == null) {
            try
            {
                parseUrl();
                URL url = new URL(this.fullUrl);
                logBuffer = new StringBuffer();
                this.connection = ((HttpURLConnection)url.openConnection());
                // When a proxy host is set, the target path is carried in the X-Online-Host
                // header.
                if (this.proxyHost != null)
                {
                    this.connection.setRequestProperty("X-Online-Host", this.path);
                    logBuffer.append("OnlineUrl");
                }
                HttpURLConnection urlConnection = this.connection;
                // User-Agent and Content-Language are optional, so a failure to set either is
                // swallowed and setup continues.
                try {
                    urlConnection.setRequestProperty("User-Agent", "ENO android Client");
                } catch (Exception e) {
                    // 可选请求头，设置失败时忽略
                }
                // If the locale property is unset, no Content-Language header is sent.
                String locale = System.getProperty("microedition.locale");
                if (locale != null) {
                    try {
                        urlConnection.setRequestProperty("Content-Language", locale);
                    } catch (Exception e) {
                        // 可选请求头，设置失败时忽略
                    }
                }
                this.connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                logBuffer.append("application/x-www-form-urlencoded");
                // The same timeout value, in milliseconds as HttpURLConnection uses it, bounds
                // both connecting and each read.
                this.connection.setConnectTimeout(this.timeout);
                this.connection.setReadTimeout(this.timeout);
                this.connected = true;
            }
            catch(Exception e)
            {
                // Any exception leaves connected false and appends the cause to errorMessage
                // instead of propagating.
                this.errorMessage +="连接建立失败！"+e.toString();
                this.connected = false;
            }

        }
        return this.connected;
    }

    /**
     * Returns null only when the input stream cannot be opened; otherwise it returns the buffered
     * body or the result of readStream().
     */
    @Override
    protected final byte[] receive()
    {
        this.contentLength = 0;
        String message;
        if (this.input == null) {
            try
            {
                this.input = new DataInputStream(this.connection.getInputStream());
            }
            catch (Exception e)
            {
                message = this.errorMessage;
                this.errorMessage = ""+message + "读取返回数据错误\r\n" + e.toString();
            }

            if (this.input == null) {
                return null;
            }
        }
        try
        {
            // Calling getResponseCode() makes the response available before headers are queried;
            // its value is discarded and a failure is only recorded.
            this.connection.getResponseCode();
        }
        catch (Exception e)
        {
            message = this.errorMessage;
            this.errorMessage = (""+ message + "getResponseCode exception.\r\n" + e.toString());
        }
        String etag = this.connection.getHeaderField("ETag");
        // A missing or empty ETag clears both the compress and encrypt flags. flagByte becomes -1
        // only when retries is 0, and RequestSender rejects that value as malformed data.
        if ((etag == null) || ("".equals(etag)))
        {
            if (this.retries == 0) {
                this.flagByte = -1;
            }
            this.compressFlag = 0;
            this.encryptFlag = 0;
            Log.v("TRADE_ANDROIDPAD", "注意ETag为空" + "--------------------------");
        } else if (etag.indexOf(",") > 0) {
            String[] l7pPageFlag = ByteUtils.split(etag, ",");
            this.flagByte = Byte.parseByte(l7pPageFlag[0].trim());
            this.packageId = Integer.parseInt(l7pPageFlag[1].trim());
            this.compressFlag = Byte.parseByte(l7pPageFlag[2].trim());
            this.encryptFlag = Byte.parseByte(l7pPageFlag[3].trim());
            Log.v("TRADE_ANDROIDPAD", "ENOFlag" + "--------------------------" + this.flagByte);
            Log.v("TRADE_ANDROIDPAD", "ENOPackage" + "-----------------------" + this.packageId);
            Log.v("TRADE_ANDROIDPAD", "Compress" + "-------------------------" + this.compressFlag);
            Log.v("TRADE_ANDROIDPAD", "Encrypt" + "--------------------------" + this.encryptFlag);
        }
        this.contentLength = this.connection.getContentLength();
        if (this.contentLength > 0)
        {
            // The initial capacity is capped at 256; the stream grows as needed.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.min(this.contentLength, 256));
            byte[] chunk = new byte[256];
            int bytes = 0;
            int i = 0;
            int j = 256;
            // The loop stops once contentLength bytes are collected or the stream reports -1. j
            // shrinks for the final chunk so nothing past the declared length is read; a length of
            // 600 reads 256, 256, then 88.
            while ((i < this.contentLength) && (bytes != -1))
            {
                if (this.contentLength - i <= j) {
                    j = this.contentLength - i;
                }
                try
                {
                    bytes = this.input.read(chunk, 0, j);
                    if (bytes > 0) {
                        buffer.write(chunk, 0, bytes);
                        i += bytes;
                    }
                }
                catch (Exception e)
                {
                    message = this.errorMessage;
                    this.errorMessage = ""+message + "read exception.\r\n" + e.toString();
                    // A read error ends the loop, and whatever bytes were buffered so far are
                    // returned.
                    break;
                }
            }
            return buffer.toByteArray();
        }
        // readStream() is used when Content-Length is 0 or -1 (unknown).
        return readStream();
    }

    protected HttpConnection(String addr, int port) {
        super(addr, port);
        baseUrl = ("http://" + addr);
        if (this.port != -1) {
            this.baseUrl = ("" + this.baseUrl + ":" + port);
        }
    }
    /**
     * A non-null body switches to POST with output enabled and caching off. Content-Length is set
     * to the body size, or 0 for null, before connect() opens the link, and the output stream is
     * created only once. Returns false if there is no output stream or the write fails; null data
     * writes nothing.
     */
    @Override
    protected final boolean send(byte[] data)
    {
        try {
            if (data != null) {
                this.connection.setRequestMethod("POST");
                this.connection.setDoOutput(true);
                this.connection.setDoInput(true);
                this.connection.setUseCaches(false);
            }
            String i1 = ""+(data == null ? 0 : data.length);
            this.connection.setRequestProperty("Content-Length", i1);
            this.connection.connect();
            if (this.output == null) {
                this.output = new DataOutputStream(this.connection.getOutputStream());
            }
        }catch(Exception e){
            String message;
            message = this.errorMessage;
            this.errorMessage = ""+ message + "openDataOutputStream exception.\r\n" + e.toString();
        }
        boolean bool = true;
        if (this.output == null) {
            bool = false;
        }
        if (data != null)
            try{
                this.output.write(data);
            }catch (Exception e)
            {
                String message = this.errorMessage;
                this.errorMessage = ""+message + "write exception.\r\n" + e.toString();
                bool = false;
            }
        return bool;
    }




    /**
     * Returns the byte length of logBuffer in the platform default charset, or 0 before any
     * connection. RequestSender adds this value to the request size for upload accounting.
     */
    @Override
    protected final int requestLength() {

        return logBuffer != null ? logBuffer.toString().getBytes().length : 0;
    }
}
