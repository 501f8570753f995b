/*
 * Sends one request string to a server and hands the outcome to a ProgressListener. send() builds
 * the query string with a compression level and a static package counter; when encryptMode > 0 it
 * moves every non tc_ parameter into an encrypted, Base64-encoded TC_REQDATA value. tryConnect()
 * loops over attempts, choosing HTTP or socket and one of two network types, and may flip the type
 * or make one extra attempt. transmit() keeps or replaces the shared connection, and
 * processResponse() decrypts and decompresses the reply using flags read from that connection
 * before notifying the listener.
 */
package com.a.http;

import android.util.Log;

import com.client.compress.Decompressor;
import com.client.codec.Base64Codec;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.net.util.ByteUtils;

public final class RequestSender {
    private ProgressListener listener;
    private String baseUrl;
    private int protocolType;
    private String address;
    private int timeout;
    private String serverUrl;
    private String[] parts;
    private String serverAddress;
    private boolean debugEnabled;
    /**
     * Request plus response byte count from the most recent transmit that got a reply.
     */
    public int trafficBytes;

    private int[] packageIds;
    private String token;
    private String lastAddress;

    /**
     * An existing supportCompress parameter is rewritten to compressLevel only when this is true.
     */
    private boolean compressEnabled;
    private PayloadCodec codec;

    /**
     * When false, tryConnect gives up after the first attempt that returns no response.
     */
    private boolean allowRetry;

    private byte compressLevel;
    private int requestId;

    private int compressFlag;


    /**
     * When true, a failed attempt toggles the network type and counts against retryCount. It is
     * cleared whenever a response arrives.
     */
    private boolean switchProtocol;


    private boolean sending;
    private int port;
    /**
     * 网络连接类型:0 net ，1 wap
     */
    private int networkType;

    private RequestData requestData;
    /**
     * 0 routes the reply through processResponse for decryption and decompression; any other value
     * passes the raw bytes to the listener. The same value is given to the connection as its
     * retries, so a nonzero mode keeps a missing ETag from setting flagByte to -1.
     */
    private int mode;
    /**
     * Bounds the counted attempts in tryConnect, which run while i <= retryCount.
     */
    private int retryCount;
    private int errorCode;
    private String connectFailMessage;

    private AbstractHttpConnection connection;
    private String requestString;
    private String errorMessage;

    /**
     * Shared by all senders and never reset; it is incremented on each send and appended as
     * packageid.
     */
    private static int packageCounter;
    /**
     * Key passed to the codec both for request encryption and for response decryption.
     */
    private static String secretKey;


    private boolean hasError;

    /**
     * Builds requestString from the request's tag, then runs tryConnect(). On failure the listener
     * gets onError followed by onResponse with null data; if a listener call throws, the exception
     * is caught and errorCode is set to 3.
     */
    public final synchronized void send(int requestId, RequestData requestData, ProgressListener listener, byte encryptMode, boolean allowRetry){
        requestString ="";
        this.requestId = requestId;
        this.listener = listener;
        this.requestData = requestData;
        this.allowRetry = allowRetry;
        String requestDataStr = (String)requestData.getTag();
        if(requestDataStr!=null){
            // An existing supportCompress value is replaced only when compressEnabled is true.
            // Otherwise the parameter is appended only for compressLevel > 0; for example, level 2
            // adds &supportCompress=2.
            if(requestDataStr.indexOf("supportCompress=")>=0){
                if(compressEnabled){
                    requestDataStr = ByteUtils.setParam(requestDataStr, "supportCompress", compressLevel+"");
                }
            }else{
                String compress = "";
                if(compressLevel>0){
                    compress = "&supportCompress="+compressLevel;
                }
                requestDataStr += compress;
            }
        }
        packageCounter ++;
        requestDataStr += "&packageid="+packageCounter;

        String msg = null;
        if(encryptMode>0){
            StringBuffer tcParam = new StringBuffer();
            StringBuffer encryptBuffer = new StringBuffer();
            encryptBuffer.append("&");
            int l = 0;
            // Splits on '&': parameters starting with tc_ (any case) stay in clear text, and the
            // rest are collected for encryption. For example, a=1&TC_x=2&packageid=5 gives tcParam
            // "TC_x=2&" and encryptBuffer "&a=1&packageid=5".
            while(true){
                int i = requestDataStr.indexOf("&", l);
                if(i==-1){
                    String param = requestDataStr.substring(l);
                    if(param.toLowerCase().startsWith("tc_")){
                        tcParam.append(param);
                    }else{
                        encryptBuffer.append(param);
                    }
                    break;
                }
                String param = requestDataStr.substring(l,i);
                if(param.toLowerCase().startsWith("tc_")){
                    tcParam.append(param);
                    tcParam.append('&');
                }else{
                    encryptBuffer.append(param);
                    encryptBuffer.append('&');
                }
                l = i+1;
            }
            requestString += tcParam.toString()+"TC_ENCRYPT="+encryptMode;
            log("请求要求被加密：", requestString+"____"+encryptBuffer);
            byte[] outpuBuffer = encryptBuffer.toString().getBytes();
            // TC_REQLENGTH records the plaintext byte length, taken before encryption changes the
            // bytes.
            String prefix = requestString+"&TC_REQLENGTH="+outpuBuffer.length+"&TC_REQDATA=";
            String key = secretKey;
            if(codec == null){
                codec = new PayloadCodec();
            }
            if(codec!=null && outpuBuffer!=null && encryptMode!=0){
                outpuBuffer = codec.crypt(outpuBuffer,key,true);
            }
            // The encrypted bytes are Base64-encoded so they can be sent as a query value.
            requestString = prefix+
                    (outpuBuffer!=null && outpuBuffer.length>0 ? new String(Base64Codec.encode(outpuBuffer)) : null);
            msg = "加密后：";
        }else{
            msg = "未加密请求：";
            requestString = requestDataStr;
        }
        log(msg, requestString);

        sending = true;
        // tryConnect() returns true both on success and when it has already notified the listener,
        // so the listener is called here only for failures it has not yet reported.
        if(!tryConnect()){
            if(this.listener!=null){
                try{
                    this.listener.onError(errorCode, errorMessage);
                    this.listener.onResponse(this.requestId, null, hasError);
                }catch(Exception t){
                    sending = false;
                    ThrowableExtension.printStackTrace(t);
                    errorCode = 3;
                }
            }
        }
        sending = false;
    }

    /**
     * With switchProtocol false, this makes at most two attempts (one normal and one uncounted
     * extra), whatever retryCount is. With switchProtocol true, it makes up to retryCount+1
     * attempts, alternating the network type each time.
     */
    private boolean tryConnect(){
        hasError = false;
        errorMessage = "";
        errorCode = 0;
        boolean flag = true;
        int connectType = networkType;
        byte[] response = null;
        int i = 0;
        while(i<=retryCount){
            log("尝试连接="+i,"net/wap ="+connectType);
            // protocolType 0 selects HTTP and 1 selects socket; connectType 1 (wap) and 0 (net)
            // map to transmit codes 1/2 and 4/5. Any other value leaves response null for that
            // attempt.
            if(protocolType==0){    //http
                if(connectType==1){ //wap
                    response = transmit(address, port, requestString, 1);
                }else if(connectType==0){ //net
                    response = transmit(address, port, requestString, 2);
                }
            }else if(protocolType==1){  //Socket
                if(connectType==1){ //wap
                    response = transmit(address, port, requestString, 4);
                }else if(connectType==0){ //net
                    response = transmit(address, port, requestString, 5);
                }
            }
            // A null connection is reported to the listener with code -1 and returns true, so
            // send() does not report it a second time.
            if(connection==null){
                listener.onError(-1, "废弃连接");
                Log.v("TRADE_ANDROIDPAD", "请求地址发生了改变");
                return true;
            }
            Log.v("TRADE_ANDROIDPAD", "ENOFlag_______________"+connection.flagByte);
            if(response!=null){
                switchProtocol = false;
                // Status 100, taken from the connection's flag byte, marks a session timeout.
                // errorCode 5 is kept and the response still goes on to processing.
                if(getStatus()==100){   //Session超时状态
                    log("网络", "session超时"+getErrorDetail());
                    errorCode = 5;
                }break;
            }
            if(!allowRetry){
                // 不重试时直接失败，不切换网络类型
                hasError = true;
                errorMessage = connectFailMessage;
                errorCode = 1;
                return false;
            }
            // Switching toggles between 0 and 1 and counts the attempt. Without switching, the
            // first failure earns one extra attempt that does not advance i, and the second
            // failure ends the loop.
            if(switchProtocol){
                connectType = connectType==0 ? 1:0;
                log("网络","开始尝试其他连接类型"+connectType);
                log("网络","当前连接是第"+i+"次");
                i++;
            }else if(flag){
                // 额外重试一次，不计入重试次数
                flag = false;
                log("网络","可能是网络状态不好，我们尝试多一次");
            }else{
                log("网络","第"+i+"次尝试还是失败！");
                break;
            }
        }
        // On success, the network type that worked is kept for the next request.
        if(response != null){
            if(networkType!=connectType){
                networkType = connectType;
            }
            // flagByte -1 comes from a first attempt that had no ETag, and that reply is rejected
            // as malformed data.
            if(connection!=null && connection.flagByte==-1){
                hasError = true;
                errorMessage = "数据格式非法，请稍后重试。";
                errorCode = 2;
                return false;
            }
            if(mode==0){
                return processResponse(response);
            }
            listener.onError(errorCode, errorMessage);
            listener.onResponse(requestId, response, hasError);
            return true;
        }
        // After a failure without switching, the next request starts on the other network type.
        if(!switchProtocol){
            networkType = connectType==0 ? 1:0;
        }
        hasError = true;
        errorMessage = connectFailMessage;
        errorCode = 1;
        return false;
    }

    /**
     *  请求发送与接收方法
     */
    private byte[] transmit(String addr, int port, String requestMsg, int j){
        byte[] b = null;
        log("连接类型：", String.valueOf(j));
        // A changed address drops the cached connection reference without closing it, so the code
        // below builds a new one.
        if(!address.equals(lastAddress)){   //发生改变
            connection = null;
            lastAddress = address;
        }
        // HTTP codes 1–3 always close and rebuild the connection; socket codes 4 and 5 keep any
        // connection object that already exists.
        switch(j){
        case 1:     // http over wap
            closeConnection();
            if(connection == null){
                connection = new HttpConnection(addr, port);
                connection.proxyHost = "10.0.0.172:80";
            }
            break;
        case 2:     // http over net
            closeConnection();
            if(connection == null){
                connection = new HttpConnection(addr, port);
                connection.proxyHost = null;
            }
            break;
        case 3:
            closeConnection();
            if(connection == null){
                connection = new HttpConnection(addr, port);
                connection.proxyHost = null;
            }
            break;
        case 4:     // base socket over wap
            if(connection == null){
                connection = new SocketHttpConnection(addr, port);
                connection.proxyHost = "10.0.0.172:80";
            }
            break;
        case 5:     // base socket over net
            if(connection == null){
                connection = new SocketHttpConnection(addr, port);
                connection.proxyHost = null;  //设置代理
            }
            break;
        }
        connection.setRetries(mode);
        log("请求地址：", "addr："+ addr +"  port: "+ port);
        // The upload size is measured with the default charset, while the body itself is sent as
        // UTF-8.
        byte[] aRequestBytes = requestMsg.getBytes();
        int l = aRequestBytes.length;
        try{
            b = connection.request(requestMsg.getBytes("UTF-8"));
            if(requestData!=null && connection!=null){
                requestData.onUpload(l+connection.requestLength());
            }
            if(listener!=null && b!=null){
                listener.onDownload(b.length);
            }
            // A null reply copies the connection's error text and returns early, leaving
            // trafficBytes unchanged.
            if(b==null && connection!=null){
                errorMessage = connection.getErrorMessage();
                return b;
            }
            trafficBytes = (l+b.length);
        }catch(Exception r){
            hasError = true;
            errorMessage = "网络连接异常，请重试连接！";
            ThrowableExtension.printStackTrace(r);
        }
        return b;
    }

    /**
     * Decrypts when the connection's encrypt flag is nonzero, then decompresses when its compress
     * flag is nonzero. Either step yielding null or throwing returns false without a listener
     * call, and tryConnect passes that false back to send(), which then reports the error.
     */
    private boolean processResponse(byte[] response) {
        try{
            byte encryptFlag = connection.encryptFlag;
            String key = secretKey;
            byte compressFlag = connection.compressFlag;
            if(codec==null){
                codec = new PayloadCodec();
            }
            if(codec!=null && encryptFlag!=0){
                response = codec.crypt(response,key,false);
            }
            if(response==null){
                throw new Exception("数据解码错误1。");
            }
            if(codec!=null && compressFlag!=0){
                response = Decompressor.decompress(response);
            }
            if(response==null){
                throw new Exception("数据解压缩错误2。");
            }
        }catch(Exception s){
            hasError = true;
            errorMessage = "数据编码错误!";
            ThrowableExtension.printStackTrace(s);
            return false;
        }
        // Any positive status, including 100, means the body is a UTF-16 server message rather
        // than data, so the listener gets the text through onError and receives null data.
        if(getStatus()>0){
            hasError = true;
            errorMessage = "后台错误提示：";
            if(response!=null){
                errorMessage += ByteUtils.readUtf16(response, 0, response.length);
                Log.v("后台直接返回了消息:", errorMessage);
                log("后台直接返回了消息:", errorMessage);
            }
            if(listener!=null){

                listener.onError(errorCode, errorMessage);
                listener.onResponse(requestId, null, hasError);
            }
        }else if(listener!=null){

            listener.onError(errorCode, errorMessage);
            listener.onResponse(requestId, response, hasError);
        }
        return true;
    }
    /**
     * The field is nulled after close so that transmit builds a fresh connection.
     */
    private void closeConnection(){
        if(connection != null){
            connection.close();
            connection = null;
            System.gc();
        }
    }

    private void log(String pre,String s){
        if(debugEnabled){
            System.out.println(pre+":     "+s);
        }
    }

    public final boolean getDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Returns 1 when there is no connection, so any check that treats a positive status as an
     * error counts this case as an error too.
     */
    public final byte getStatus() {
        if(connection==null){
            return 1;
        }
        return connection.flagByte;
    }

    /**
     * Concatenates the connection's own error text with this sender's message; with no connection
     * only the latter is returned.
     */
    public final String getErrorDetail(){
        String detail = connection != null ? connection.getErrorMessage() : "";
        return detail + errorMessage;
    }
    public final int[] getPackageIds(){
        return packageIds;
    }
    public final int getTimeout() {
        return timeout;
    }
    public final String[] getParts() {
        return parts;
    }

    public final void setServerUrl(String s) {
        serverUrl = s;
    }

    public final String getServerUrl() {
        return serverUrl;
    }

    public final String getAddress() {
        return address;
    }

    public final String getServerAddress() {
        return serverAddress;
    }
    public final void setAddress(String address) {
        this.address = address;
    }

    /**
     * 设置连接端口
     */
    public final void setPort(int i) {
        port = i;
    }
    public final String getToken() {
        return token;
    }
    public final void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
    public final String getBaseUrl() {
        return baseUrl;
    }
    public final void setTimeout(final int timeout) {
        this.timeout = timeout;
    }


}
