/*
 * Holds the shared state of one request/response exchange and runs it in request, which connects
 * on demand and then calls the subclass's send and receive. A subclass supplies connect, send,
 * receive and requestLength, and fills the input and output streams that close releases.
 * readStream drains input to end of stream into a reused buffer. errorMessage is cleared at the
 * start of each request and appended to by the steps; a null result or any error text closes the
 * streams. parseUrl derives path and fullUrl from baseUrl and proxyHost.
 */
package com.a.http;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;

public abstract class AbstractHttpConnection
{
    protected int port;
    public String proxyHost;
    protected String baseUrl;
    protected String fullUrl;
    protected String path;
    protected int retries;
    private ByteArrayOutputStream responseBuffer;
    protected String errorMessage;
    protected int contentLength;
    protected int timeout;
    protected HttpURLConnection connection;
    protected DataInputStream input;
    protected DataOutputStream output;
    public int packageId;
    protected boolean connected;
    public byte flagByte;
    public byte encryptFlag;
    public byte compressFlag;
    private byte readBuffer[];
    private int readPos;

    // splits baseUrl into the host part (path) and the full URL, routed through proxyHost when it is set
    public final void parseUrl()
    {
        int starts = baseUrl.indexOf("://");

        if(starts == -1)
            return;
        int ends = starts + 3;
        int pStarts = baseUrl.indexOf('/', ends);
        // A slash right after "://" means an empty host, so the fields keep their old values.
        if(pStarts != -1 && pStarts <= ends)
            return;
        fullUrl = proxyHost;
        String preFix = baseUrl.substring(0, ends);
        if(pStarts != -1)
        {
            if(preFix.equals("http://"))
                fullUrl = proxyHost == null ? baseUrl : preFix + proxyHost + baseUrl.substring(pStarts);
            else
            if(preFix.equals("socket://"))
            {
                fullUrl = proxyHost == null ? preFix + baseUrl.substring(ends, pStarts) : preFix + proxyHost;
            } else
            {
                // Other schemes return here with fullUrl already set to proxyHost and path
                // unchanged.
                return;
            }
            path = baseUrl.substring(ends, pStarts);
        } else
        {
            fullUrl = proxyHost == null ? preFix + baseUrl.substring(ends) : preFix + proxyHost;
            if(preFix.equals("http://"))
                fullUrl += "/";
            path = baseUrl.substring(ends);
        }
    }

    public final byte[] request(byte payload[])
    {
        errorMessage = "";
        if(connected == false)
            connect();
        byte result[] = null;
        if(connected)
        {
            if(send(payload))
                result = receive();
            else
                errorMessage = "发送服务器请求失败!";
        } else
        {
            errorMessage = "连接服务器失败!";
        }
        // close only releases the streams; the connected flag is left as it is.
        if(result == null || !"".equals(errorMessage))
            close();
        return result;
    }

    public AbstractHttpConnection(String url,int port)
    {
    	this.port = port;
        connection = null;
        input = null;
        output = null;
        errorMessage = "";
        contentLength = 0;
        // Milliseconds; connect in the subclass passes this to the socket connect call.
        timeout = 30000;
        connected = false;
        flagByte = 1;
        encryptFlag = 0;
        compressFlag = 0;
        baseUrl = url;
        readBuffer = new byte[2048];
        readPos = 0;
        responseBuffer = new ByteArrayOutputStream();
    }

    public final void setTimeout(int to)
    {
        timeout = to;
    }

    public final void setBaseUrl(String url)
    {
        // Streams are closed only when the URL differs or either value is null. Passing the
        // current URL is a no-op.
        if(baseUrl == null || url == null || baseUrl.compareTo(url) != 0)
        {
            close();
            baseUrl = url;
        }
    }

    protected abstract boolean connect();

    protected abstract boolean send(byte abyte0[]);

    public final void setRetries(int retr)
    {
        retries = retr;
    }

    protected abstract byte[] receive();

    protected abstract int requestLength();

    protected final byte[] readStream()
    {
        responseBuffer.reset();
        try
        {
            readPos = 0;
            int c;
            // Reads one byte at a time until end of stream. It copies each full 2048-byte block
            // into responseBuffer.
            while((c = input.read()) >= 0) 
            {
                readBuffer[readPos++] = (byte)c;
                if(readPos == readBuffer.length)
                {
                    responseBuffer.write(readBuffer, 0, readPos);
                    readPos = 0;
                }
            }
            if(readPos > 0)
            {
                responseBuffer.write(readBuffer, 0, readPos);
                readPos = 0;
            }
        }
        catch(Exception ex)
        {
            errorMessage += "readByteArrayFromStream exception.\r\n";
        }
        return responseBuffer.toByteArray();
    }

    public final void close()
    {
        // Close errors are ignored. Each stream is nulled so the next send or receive opens a new
        // one.
        if(output != null)
        {
            try
            {
                output.close();
            }
            catch(Exception ex) { }
            output = null;
        }
        if(input != null)
        {
            try
            {
                input.close();
            }
            catch(Exception ex) { }
            input = null;
        }
    }

    public final String getErrorMessage()
    {
        return errorMessage;
    }
}
