package com.wellebex.net.message;

import java.util.Map;

/**
 * 
 * Description:数据包
 * 
 */
public interface Packet {
    
    /**
     * 获取消息类型
     * 
     * @return	消息类型
     */
    int getType();

    /**
     * 获取消息序列号
     * 
     * @return	消息序列号
     */
    int getSerial();

    /**
     * 获取消息标志
     * 
     * @return	消息标志
     */
    int getFlags();

    /**
     * 获取消息头域
     * 
     * @return	消息头域
     */
    Map<String, String> getHeaders();

    /**
     * 获取消息体
     * 
     * @return	消息体
     */
    byte[] getBody();
}
