package com.wellebex.winner.model;

import com.wellebex.protocol.Identifier;

import java.io.Serializable;

/**
 * A stock on a quote / order screen of the NEEQ (share transfer) market: its code and type
 * (Identifier), name, trading status and the latest and previous-close prices.
 */
public class Stock implements Serializable {
    private static final long serialVersionUID = 1L;

    private Identifier codeInfo;
    private String name;
    private String tradeStatus;
    private float newPrice;
    private float prevClosePrice;

    public Stock() {
    }

    public Stock(Identifier codeInfo, String name) {
        this.codeInfo = codeInfo;
        this.name = name;
    }

    public Identifier getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(Identifier codeInfo) {
        this.codeInfo = codeInfo;
    }

    /** The stock code, null before a code is set. */
    public String getCode() {
        return codeInfo == null ? null : codeInfo.getCode();
    }

    /** The type bits of the code (market and kind), 0 before a code is set. */
    public int getCodeType() {
        return codeInfo == null ? 0 : codeInfo.getTypeBits();
    }

    /**
     * The NEEQ layer the type belongs to: 0x1C05 protocol transfer, 0x1C06 market making,
     * 0x1C07 competitive bidding (see share_transfer_market); "" for other types.
     */
    public String getLayerName() {
        switch (getCodeType()) {
            case 0x1C05:
                return "协议转让";
            case 0x1C06:
                return "做市转让";
            case 0x1C07:
                return "竞价转让";
            default:
                return "";
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = String.valueOf(tradeStatus);
    }

    public float getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(float newPrice) {
        this.newPrice = newPrice;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = (float) newPrice;
    }

    public float getPrevClosePrice() {
        return prevClosePrice;
    }

    public void setPrevClosePrice(float prevClosePrice) {
        this.prevClosePrice = prevClosePrice;
    }
}
