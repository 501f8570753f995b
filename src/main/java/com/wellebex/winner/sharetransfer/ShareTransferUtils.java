package com.wellebex.winner.sharetransfer;

/**
 * 股转系统的公用方法
 */
public final class ShareTransferUtils
{
    private ShareTransferUtils()
    {
    }

    /**
     * 按证券类别取转让方式的名称，如 7174 为做市转让。
     * 不在表中的类别返回空串。
     */
    public static String getTransTypeName(int codeType)
    {
        switch (codeType)
        {
        case 7168:
            return "股转指数";
        case 7169:
            return "连续竞价";
        case 7173:
            return "协议转让";
        case 7174:
            return "做市转让";
        case 7175:
            return "限价买卖";
        case 7176:
            return "集合竞价";
        case 7180:
            return "优先股";
        case 7183:
            return "其他转让方式";
        default:
            return "";
        }
    }
}
