/*
 * Both constructors supply 111, either through setFlags or as the first argument to RequestPacket.
 * getName and getErrorNo read error_info and error_no, and give null, not "", when there is no
 * resultSet.
 */
package com.wellebex.trade.password;

import com.wellebex.sdk.net.app.packet.RequestPacket;

/**
 * @description 基础密码的请求包
 */

public class BaseRequest extends RequestPacket {

    public BaseRequest(byte data[]) {
        super(data);
        setFlags(111);
    }

    public BaseRequest(int seqNo) {
        super(111, seqNo);
    }

    //获得返回消息
    @Override
    public String getName() {
        return resultSet == null ? null : resultSet.getString("error_info");
    }

    //获得错误号
    public final String getErrorNo() {
        return resultSet == null ? null : resultSet.getString("error_no");

    }
}
