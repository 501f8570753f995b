/*
 * Defines nine message type codes, 80000 to 80008, as public static ints that are not final and so
 * can be reassigned from anywhere.
 */
package com.wellebex.hqcol.data;

/**
 * <p>Title: 行情消息包常量</p>
 * <p>Description: </p>
 */

public final class HqMsgTypes {
    public static int typeCode0 = 80000;
    public static int typeCode1 = 80001;
    public static int typeCode2 = 80002;
    public static int typeCode3 = 80003;
    public static int typeCode4 = 80004;
    public static int typeCode5 = 80005;
    public static int typeCode6 = 80006;
    public static int typeCode7 = 80007;
    public static int typeCode8 = 80008;

}
