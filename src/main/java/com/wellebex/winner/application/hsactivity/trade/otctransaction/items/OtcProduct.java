package com.wellebex.winner.application.hsactivity.trade.otctransaction.items;

import java.io.Serializable;

/**
 * One transfer-zone order as listed on the transfer home and query screens (one row of the 397 /
 * order replies). It is handed to the detail and deal screens as the "otc_product" extra.
 */
public class OtcProduct implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 产品名称 */
    private String prodName;

    /** 产品代码 */
    private String prodCode;

    /** 产品一级分类 */
    private String prodType;

    /** 委托数量（份） */
    private String entrustAmount;

    /** 委托价格（元/份） */
    private String entrustPrice;

    /** 投资交易类别 (HB/HS/OB/OS ...) */
    private String transType;

    /** 交易单元 */
    private String unitCode;

    /** 流水号 */
    private String serialNo;

    /** 委托客户号 */
    private String clientId;

    /** 委托客户名称 */
    private String clientName;

    /** 联系电话 */
    private String phoneCode;

    /** 申报时间 */
    private String reportTime;

    /** 合同号 (成交约定号) */
    private String conferNo;

    /** 关联人 */
    private String relationName;

    /** 委托有效期 */
    private String validDate;

    /** 流程状态 */
    private String recordStatus;

    /** 预期收益率 */
    private String incomeRatio;

    /** 交易类别名称 */
    private String transTypeName;

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    public String getEntrustAmount() {
        return entrustAmount;
    }

    public void setEntrustAmount(String entrustAmount) {
        this.entrustAmount = entrustAmount;
    }

    public String getEntrustPrice() {
        return entrustPrice;
    }

    public void setEntrustPrice(String entrustPrice) {
        this.entrustPrice = entrustPrice;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getConferNo() {
        return conferNo;
    }

    public void setConferNo(String conferNo) {
        this.conferNo = conferNo;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getIncomeRatio() {
        return incomeRatio;
    }

    public void setIncomeRatio(String incomeRatio) {
        this.incomeRatio = incomeRatio;
    }

    public String getTransTypeName() {
        return transTypeName;
    }

    public void setTransTypeName(String transTypeName) {
        this.transTypeName = transTypeName;
    }
}
