/*
 * Obtains a cloud-service access token in two chained HTTP calls. requestHashValue fetches a hash
 * key and value, and its callback stores them in hashValue and calls requestToken. requestToken
 * signs appKey:appSecret with HMAC-SHA256 keyed by the hash value, hex-encodes and then
 * Base64-encodes the result, and posts it with the hash key. The token callback stores the reply
 * and passes the access token to the listener, so setListener should run before requestHashValue.
 */
package com.wellebex.winner.network.http.packet;

import android.util.Base64;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.http.HttpUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 描述：用于保存证券云服务初始化数据
 */
public final class CloudServerInitPacket
{
    /**
     * Endpoints and credentials are read from preferences when the object is built, so a later
     * preference change needs a new instance.
     */
    public String cloudServerUrl =
            WinnerApplication.getInstance().getPreferences().getString("cloud_server_url");
    private String appKey = WinnerApplication.getInstance().getPreferences().getString("securities_company_AppKey");
    private String appSecret = WinnerApplication.getInstance().getPreferences().getString("securities_company_AppSecret");
    private String tokenUrl = cloudServerUrl + "/token";
    private String hashmacUrl = cloudServerUrl + "/hashmac";
    /**
     * HashValueCallback fills this field, and requestToken dereferences it, so the hashmac reply
     * must arrive first.
     */
    CloudServerInitPacket.HashValue hashValue;
    CloudServerInitPacket.CloudToken token;
    TokenListener listener;

    /**
     * 获取加密hash_value
     */
    public void requestHashValue()
    {
        HttpUtils.get(hashmacUrl, new HashValueCallback(this));
    }

    /**
     * 获取云服务授权码Token
     */
    public void requestToken()
    {
        // 加密信息
        String digest = appKey + ":" + appSecret;
        byte[] byteDigest = digest.getBytes();
        // The server-issued hash value is the HMAC key, and the appKey:appSecret string is the
        // message.
        byte[] byteKey = hashValue.hash_value.getBytes();
        digest = hmacSha256(byteDigest, byteKey);
        // The hex string's characters are Base64-encoded, not the raw MAC bytes. A 32-byte MAC
        // gives 64 hex characters and so an 88-character Base64 string.
        byte[] byteDigest2 = digest.getBytes();
        // base64编码
        digest = Base64.encodeToString(byteDigest2, Base64.NO_WRAP);
        // 以下替换的结果未被使用，digest保持原值
        digest.replace("%", "%25");
        digest.replace(" ", "%20");
        digest.replace("+", "%2B");
        digest.replace("/", "%2F");
        digest.replace("?", "%3F");
        digest.replace("#", "%23");
        digest.replace("&", "%26");
        digest.replace("=", "%3D");
        // 请求的参数信息
        Map<String, String> params = new HashMap<String, String>();
        params.put("digest", digest);
        params.put("hash_key", hashValue.hash_key);
        params.put("app_key", appKey);
        params.put("grant_type", "CLIENT_CREDENTIALS");
        HttpUtils.post(tokenUrl, params, new TokenCallback(this));
    }

    /**
     * HMAC-SHA256摘要，结果转为16进制字符串
     */
    private static String hmacSha256(byte[] content, byte[] key)
    {
        try
        {
            SecretKeySpec signingKey = new SecretKeySpec(key, "HmacSHA256");
            // 获取HMAC实例
            Mac mac = Mac.getInstance("HmacSHA256");
            // 使用给定密钥初始化mac对象
            mac.init(signingKey);
            // 执行摘要并将结果作为字节数组返回
            byte[] hmchar = mac.doFinal(content);
            // 换成16进制的字符串表示
            return toHex(hmchar);
        }
        catch (NoSuchAlgorithmException e)
        {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        catch (InvalidKeyException e)
        {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        // If the MAC cannot be created or initialised, the exception is printed and null is
        // returned.
        return null;
    }

    private static String toHex(byte[] bs)
    {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; bs != null && i < bs.length; i++)
        {
            // Masking with 0xff maps a negative byte into 0..255, so -1 becomes ff. One-digit
            // results are zero-padded, so 10 becomes 0a and every byte yields two characters.
            String string = Integer.toHexString(bs[i] & 0xff);
            if (string.length() == 1)
                stringBuilder.append('0');
            stringBuilder.append(string);
        }
        return stringBuilder.toString();
    }

    /**
     * @param listener 回调
     */
    public void setListener(TokenListener listener)
    {
        this.listener = listener;
    }

    /**
     * Reply of the hashmac request: the key to compute the digest with and its id.
     */
    static final class HashValue
    {
        /**
         * Field names match the reply's JSON keys, which is how Gson fills them.
         */
        String hash_key;
        String hash_value;
    }

    /**
     * Reply of the token request.
     */
    static final class CloudToken
    {
        String access_token;
        String token_type;
        long expires_in;
    }
}
