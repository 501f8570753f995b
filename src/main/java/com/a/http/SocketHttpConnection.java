/*
 * Speaks HTTP/1.1 over a plain Socket by writing the request header by hand and parsing the reply
 * byte by byte. connect opens the socket, either to baseUrl as a host name on the given port or,
 * when proxyHost is set, to a fixed address on port 80. send opens the output stream if needed and
 * writes the header and payload. receive runs readHeaders, then chooses the body reader from what
 * the headers set: a Content-Length loop, readChunked, or readStream until end of stream.
 * readHeaders also parses ETag into the public flag, package and encryption fields that callers
 * read after request.
 */
package com.a.http;

import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.net.util.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public final class SocketHttpConnection extends AbstractHttpConnection
{

    /**
     * Holds the last header built by send; requestLength counts its bytes only, not the payload.
     */
    StringBuffer requestBuilder;
    private static final byte CR = 13;
    private static final byte LF = 10;
    private Socket socket;

    private ByteArrayOutputStream chunkBuffer;
    
    /**
     * Starts true. It turns false only when readHeaders reaches the blank line, and turns true
     * again unless the status is 200 OK; receive returns null while it is true.
     */
    private boolean errorCode;
    private boolean chunked;
    
    private void readHeaders()
    {
    	
        // Both flags are reset for every response.
        errorCode = true;
        chunked = false;
        StringBuffer repStr = new StringBuffer();
    	int lastChar = -1;
        int i = 0;
        try
        {

            lastChar = input.read();
      
            // the header ends after four consecutive CR/LF characters
            while(lastChar != -1)
            {
       	
               // i counts consecutive CR or LF bytes and resets on any other byte, so "\r\n\r\n"
               // reaches 4.
               if(lastChar == CR || lastChar == LF)
                    i++;
               else
                    i = 0;
                repStr.append((char)lastChar);
                if(i == 4)
                {
                    errorCode = false;
                    break;
                }
                lastChar = input.read();
            }
            // If the stream ends before the blank line, the connection is marked lost, and the
            // partial text is still checked below.
            if(lastChar == -1)
            {
                connected = false;
                errorMessage = "服务器连接断开！";
            }
            // Upper-casing makes header matching case-insensitive; "200 OK" may appear anywhere in
            // the header text.
            String resps = new String(repStr).toUpperCase();
            if(resps.indexOf("200 OK") == -1)
            {
                errorCode = true;
                return;
            }
            // A chunked reply skips Content-Length and ETag, so the flag fields keep their
            // previous values.
            if(resps.indexOf("TRANSFER-ENCODING: CHUNKED") != -1)
            {
                chunked = true;
                return;
            }
            
            // Gives "512" for "Content-Length: 512". A non-numeric value throws
            // NumberFormatException, which receive catches.
            String conLeng = findHeaderValue(resps, "CONTENT-LENGTH:");
            if(conLeng != null)
            	contentLength = Integer.parseInt(conLeng);
            else
                errorMessage += "得到content-length时发生异常！";

            try
            {
                // The name is upper-cased inside findHeaderValue. The skipped character is the
                // colon, and trim removes the space.
                String eTag = findHeaderValue(resps, "ETag");
                if(eTag != null && !"".equals(eTag))
                {
                    int index = eTag.indexOf(",");
                    if(index > 0)
                    {
                    	// "1,5,0,0" gives flagByte 1, packageId 5, compressFlag 0 and encryptFlag
                    	// 0.
                    	String[] parts=ByteUtils.split(eTag, ",");
                        flagByte = Byte.parseByte(parts[0].trim());
                        packageId = Integer.parseInt(parts[1].trim());
                        compressFlag = Byte.parseByte(parts[2].trim());
                        encryptFlag = Byte.parseByte(parts[3].trim());
                    } else
                    {
                        // Compact form: the first digit is the flag, the last two digits are the
                        // encryption flag, and the rest is the package id. "112301" gives flag 1,
                        // package 123 and encrypt 1. compressFlag is not changed here.
                        eTag = eTag.trim();
                        flagByte = Byte.parseByte(eTag.substring(0, 1));
                        String lastNum = eTag.substring(eTag.length() - 2);
                        if(Integer.parseInt(lastNum) != 0)
                        {
                            packageId = Integer.parseInt(eTag.substring(1, eTag.length() - 2));
                            encryptFlag = Byte.parseByte(lastNum);
                        } else
                        {
                            packageId = Integer.parseInt(eTag.substring(1, eTag.length() - 2));
                            encryptFlag = 0;
                        }
                    }
                    Log.v("XYZQ_ANDROIDPAD", "ENOFlag--------------------------" + flagByte);
                    Log.v("XYZQ_ANDROIDPAD", "ENOPackage-----------------------" + packageId);
                    Log.v("XYZQ_ANDROIDPAD", "Compress-------------------------" + compressFlag);
                    Log.v("XYZQ_ANDROIDPAD", "Encrypt--------------------------" + encryptFlag);
                } else
                {

                    Log.v("XYZQ_ANDROIDPAD", "注意ETag为空--------------------------");
                    // A missing ETag is signalled by flagByte -1.
                    flagByte = -1;
                    compressFlag = 0;
                    encryptFlag = 0;
                }
            }
            catch(Exception ex)
            {
                // A malformed ETag leaves the fields partly set, but the header still counts as
                // accepted.
                return;
            }
        }
        catch(IOException ex)
        {
            // An I/O failure leaves errorCode as it was at that moment.
            errorMessage += "ENO_Read Http Header Error!" + ex.getMessage();
            return;
        }
    }

    
    

    protected SocketHttpConnection(String url, int port)
    {
        super(url,port);
        socket = null;
        chunkBuffer = new ByteArrayOutputStream();
        errorCode = true;
        chunked = false;
    }

    // returns the text after the header name, skipping the one character that follows it
    private static String findHeaderValue(String s, String name)
    {
        if(s != null)
            try
            {
                // The value starts one character after the name and ends at CR or LF. If neither
                // follows, indexing past the array is caught and gives null.
                s = s.toUpperCase();
                name = name.toUpperCase();
                int pos = s.indexOf(name);
                byte results[] = s.getBytes();
                if(pos != -1)
                {
                    StringBuffer sb = new StringBuffer();
                    for(int i = pos + name.length() + 1; results[i] != 13 && results[i] != 10; i++)
                        sb.append((char)results[i]);

                    return sb.toString();
                }
            }
            catch(Exception e)
            {
                return null;
            }
        return null;
    }

    private byte[] readChunked()
    {
        chunkBuffer.reset();
        String repStr = "";
        int i = 0;
        boolean firstChunk = true;
        try
        {
            do
            {
                // the first size line ends after one CRLF, later ones also carry the previous chunk's CRLF
                do
                {
                    // "1a\r\n" stops the first size line after 2 CR/LF bytes. "\r\n1a\r\n" stops
                    // later lines after 4.
                    if(i == 2 && firstChunk || i == 4 && !firstChunk)
                        break;
                    int c = input.read();
                    if(c == -1)
                        break;
                    if(c == 13 || c == 10)
                        i++;
                    repStr += (char)c;
                } while(true);
                // The trimmed line is parsed as hex, so "1a" is 26. A chunk extension such as
                // "1a;x" fails to parse, and the generic catch returns null.
                int length = Integer.parseInt(repStr.trim(), 16);
                // A zero size ends the body; the trailing CRLF and any trailers stay unread.
                if(length == 0)
                    break;
                firstChunk = false;
                // Reads each chunk in pieces of at most 256 bytes. A read returning -1 makes write
                // throw, which the catch below turns into null.
                for(int readLen = 0; readLen < length;)
                {
                    int needLen = length - readLen;
                    if(needLen > 256)
                        needLen = 256;
                    byte chunkcontent[] = new byte[needLen];
                    int regetlen = input.read(chunkcontent);
                    readLen += regetlen;
                    chunkBuffer.write(chunkcontent, 0, regetlen);
                }

                i = 0;
                repStr = "";
            } while(true);
        }
        catch(IOException ex)
        {
            errorMessage += "Read chunked Data Error!" + ex.getMessage();
            return null;
        }
        catch(Exception ex)
        {
            errorMessage += "Read chunked Data Error!" + ex.getMessage();
            return null;
        }
        return chunkBuffer.toByteArray();
    }

    @Override
    protected final boolean connect()
    {
        // With the same URL this only closes the streams when baseUrl is null.
        setBaseUrl(baseUrl);
        // This class never sets connection, so every call builds a new socket.
        if(connection == null)
        {

        	System.out.println("((((socket)))))");
            // The path set here is replaced below by "baseUrl:port", which send puts in the host
            // header.
            parseUrl();
            
         
            int port=80;
            String url=baseUrl;
            
            
            if(proxyHost!=null)
            	url = "10.0.0.172";
            else{
            	url = this.baseUrl;
            	port=this.port;
            }
                
            path = baseUrl+":"+this.port;
            try {
				InetSocketAddress isa = new InetSocketAddress(url,port);
				socket = new Socket();
				// The timeout limits only the connect step, not later reads.
				socket.connect(isa, timeout);
				connected = true;
            } catch (UnknownHostException e) {
            	// request overwrites this message with its own when connected is false.
            	errorMessage = "服务器地址连接失败！";
				connected = false;
				ThrowableExtension.printStackTrace(e);
			} catch (IOException e) {
				errorMessage = "服务器连接失败！";
				connected = false;
				ThrowableExtension.printStackTrace(e);
			}
          
        }
        return connected;
    }

    @Override
    protected final boolean send(byte [] payload)
    {
        boolean isok = true;
        // The output stream is opened lazily after connect or close and reused across keep-alive
        // requests.
        if(output == null)
        {
            try
            {
                output = new DataOutputStream(socket.getOutputStream());
            }
            catch(IOException ex)
            {
                errorMessage += "ENO_openDataOutputStream exception.\r\n";
                connected = false;
            }
            if(output == null)
                return false;
        }
        StringBuffer header = new StringBuffer();
        // The request target is always "/". A null payload makes a GET, otherwise a POST.
        header.append(payload == null ? "GET /" : "POST /");
        header.append(" HTTP/1.1\r\n");
        // Through the proxy, the target host goes in X-Online-Host instead of Host.
        if(proxyHost!=null){
        	header.append("X-Online-Host: " + path + "\r\n");
        }
        else
        {
        	header.append("Host: " + path + "\r\n");
        }
        header.append("Content-Type: application/x-www-form-urlencoded\r\n");
        header.append("Accept: image/png, */*\r\n");
        header.append("Connection: Keep-Alive\r\n");
        header.append("User-Agent: ENO android Client\r\n");
        // When the property is unset, getProperty returns null and the header reads "null".
        header.append("Content-Language: " + System.getProperty("microedition.locale") + "\r\n");
        if(payload != null)
        {
            // Sent only with a payload; it gives the payload's byte count.
            header.append("Content-Length:" + payload.length);
            header.append("\r\n");
        }
        header.append("\r\n");
        requestBuilder = header;
        try
        {
            String msg = header.toString();
            byte httpHeader[] = msg.getBytes();
            output.write(httpHeader);
            if(payload != null)
                output.write(payload);

        }
        catch(IOException ex)
        {
            errorMessage += "write exception.\r\n" + ex.toString();
            return false;
        }
        return isok;
    }

    @Override
    protected final int requestLength()
    {
        return requestBuilder == null ? 0 : (requestBuilder.toString().getBytes()).length;
    }

    @Override
    protected final byte [] receive()
    {
        byte result[] = null;
        // Opened lazily like output, so each response is read from the same socket stream.
        if(input == null)
        {
            try
            {
                input = new DataInputStream(socket.getInputStream());
            }
            catch(IOException ex)
            {
                errorMessage += "ENO_openDataInputStream exception.\r\n" + ex.toString();
            }
            if(input == null)
                return null;
        }
        // Reset so that a previous response's length cannot choose the body reader.
        contentLength = 0;
        try
        {
            readHeaders();
        }
        catch(Exception ex)
        {
            errorMessage += "ENO_ReadSocketHeader exception.\r\n" + ex.getMessage();
            return result;
        }
        // A non-200 status or an unfinished header gives null, which makes request close the
        // streams.
        if(errorCode)
            return null;
        if(contentLength > 0)
        {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try
            {
                byte buf[] = new byte[256];
                int sumLen = 0;
                int regetlen = 0;
                // For contentLength 600, reads ask for 256, 256 and then 88 bytes. End of stream
                // or an I/O error returns the shorter body read so far.
                for(; sumLen < contentLength; sumLen += regetlen)
                {
                	
                    int needLen = contentLength - sumLen;
                    if(needLen > 256)
                        needLen = 256;
                    else
                        needLen = contentLength - sumLen;
                    regetlen = input.read(buf, 0, needLen);
                    if(regetlen == -1)
                        break;
                    body.write(buf, 0, regetlen);
                }

            }
            catch(IOException ex)
            {
                errorMessage += "NEO_read exception.\r\n" + ex.getMessage();
            }
            result = body.toByteArray();
            return result;
        } else
        {
            // With no length and no chunking, the body is read until the server closes the stream.
            if(chunked)
                return readChunked();
            else
               return readStream();
        }
    }
}
