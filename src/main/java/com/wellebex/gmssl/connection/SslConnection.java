/*
 * TLS variant of SocketConnection. connectSocket() builds an SSLContext from two BKS key stores
 * held as bytes in the current ServerAddress, one for the client key and one for trust. It then
 * removes every enabled cipher suite whose name contains "DH", connects with ten-second timeouts
 * and runs the handshake. dispatch() drops most response messages once the connection is closed
 * and closes the socket instead of passing them on.
 */
package com.wellebex.gmssl.connection;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.sdk.common.net.message.ResponseMessage;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public final class SslConnection extends SocketConnection {

	/**
     * @param manager
     */
    public SslConnection(ConnectionManager manager) {
        super(manager);
    }

    /**
     * Returns null when the data is missing, the password is null or empty, or loading fails; the
     * password unlocks the store itself.
     */
    private static KeyStore loadKeyStore(byte[] data, String password) {
        if (null == data || null == password || 0 == password.length()) {
            return null;
        }
        
        KeyStore keyStore = null;
        
        try {
            KeyStore instance = KeyStore.getInstance("BKS");
            InputStream inputStream = new ByteArrayInputStream(data);
            instance.load(inputStream, password.toCharArray());
            inputStream.close();
            keyStore = instance;
        } catch (Exception exception) {
            System.out.println("证书库加载失败！---->" + exception.toString());
            ThrowableExtension.printStackTrace(exception);
        }
        return keyStore;
    }

    @Override
    public final void dispatch(Object object) {
        /**
         * 连接已断开时，类型不是32的消息不再提交，直接按网络失败处理并关闭连接。
         */
        if (closed) {
            // While closed, a ResponseMessage of type 32 and any object that is not a
            // ResponseMessage still reach super.dispatch. Any other response resets the attempt
            // count and closes the socket.
            if (object instanceof ResponseMessage) {
                if (ResponseMessage.class.cast(object).getMessageType() != Integer.parseInt("32")) {
                    //就当是网络连接出现问题，提交network失败返回
                    client.resetAttemptCount();
                    closeSocket();
                    return;
                }
            }
        }
        super.dispatch(object);
    }

    @Override
    protected final boolean connectSocket() {
    	socket = new Socket();
    	// In secure mode the backup address replaces config for this call and every later call,
    	// since the field itself is overwritten.
    	if (secure) {
            config = backupConfig;
        }
    	
        // 加载客户端证书库与信任证书库
    	KeyStore clientKeyStore = loadKeyStore(this.config.getPublicKey(), this.config.getUsername());
        KeyStore serverKeyStore = loadKeyStore(this.config.getCertificate(), this.config.getNickname());
        // A null trust store is accepted only when no certificate bytes were supplied. In that
        // case the factory below is initialised with null, which makes it use the platform's
        // default trust material.
        if (null == serverKeyStore && null != this.config.getCertificate()) {
            System.out.println("信任证书库加载失败！---->");
            return false;
        }
        try {
            // create a key manager factory
            if (clientKeyStore != null) {
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                // The username is used again as the key password, so it must match the password
                // that opened the store.
                keyManagerFactory.init(clientKeyStore, this.config.getUsername().toCharArray());

                // create trust manager
                TrustManager[] manager;
                TrustManagerFactory serverManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory
                        .getDefaultAlgorithm());
                serverManagerFactory.init(serverKeyStore);
                manager = serverManagerFactory.getTrustManagers();

                // create the ssl context
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(keyManagerFactory.getKeyManagers(), manager, null);
                SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                
                SSLSocket sslSocket = (SSLSocket) socketFactory.createSocket();
                socket = sslSocket;
                // 过滤掉DH加密套件
                String[] defaultCipherSuites = sslSocket.getEnabledCipherSuites();
                List<String> cipherSuitesList = new ArrayList<String>();
                for (int i = 0; i < defaultCipherSuites.length; i++) {
                    // This is a substring match: "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256" is
                    // dropped along with the DHE suites, while "TLS_RSA_WITH_AES_128_CBC_SHA" is
                    // kept.
                    if (!defaultCipherSuites[i].contains("DH")) {
                        cipherSuitesList.add(defaultCipherSuites[i]); 
                    }
                }
                String[] cipherSuites = new String[cipherSuitesList.size()];
                for (int i = 0; i < cipherSuitesList.size(); i++) {
                    cipherSuites[i] = cipherSuitesList.get(i);
                }
                sslSocket.setEnabledCipherSuites(cipherSuites);
                // getPriority() supplies the port.
                InetSocketAddress address = new InetSocketAddress(this.config.getHost(),this.config.getPriority());
                // The read timeout and the connect timeout are both 10000 ms.
                socket.setSoTimeout(10000);
                socket.connect(address, 10000);
                //连接成功后禁用Nagle算法
                socket.setTcpNoDelay(true);
                if (socket.isConnected())
                {
                    try
                    {
                        // Returns true only after the handshake completes; a handshake exception
                        // is logged and yields false.
                        sslSocket.startHandshake();
                    }
                    catch (Exception ex)
                    {
                        System.out.println("SSL握手失败！---->" + ex.toString());
                        ThrowableExtension.printStackTrace(ex);
                        return false;
                    }
                    System.out.println("SSL握手成功！---->");
                    return true;
                }
            }
        } catch (Exception e) {
           System.out.println("devuser----SSL链接失败！---->" + e.toString());
        }
        return false;
    }
}
