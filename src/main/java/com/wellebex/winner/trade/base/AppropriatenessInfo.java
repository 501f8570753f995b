/*
 * Plain holder for one product-match result, filled by the presenter from a function 300 or 431
 * reply and read by the handler, the operator-info request and the match activity. Each field is a
 * string, either as received or as mapped through a dictionary entry. No getter transforms or
 * checks its value.
 */
package com.wellebex.winner.trade.base;

public final class AppropriatenessInfo {
    /**
     * The four match flags use "0" to mark a mismatch; the handler uses them to choose its path,
     * and submitOperInfo turns each one into a disclosure line.
     */
    private String riskFlag;// 风险标识
    private String investKindFlag;//投资品种标识
    private String termFlag;//期限标识  
    private String deficitRateFlag;//亏损率标识
    private String prodRiskLevelName;//产品风险等级
    private String prodRiskLevel;//产品风险等级（数值）
    /**
     * Set from finance_type after mapping through the invest_kind_dingdian entry.
     */
    private String finance_type;//投资品种
    /**
     * Mapped from en_invest_term, the same source as investTermDingdian.
     */
    private String investTerm;//投资期限
    /**
     * Set from maxdeficit_rate after mapping through the invest_deficit_dingdian entry.
     */
    private String maxDeficitRate;//投资亏损率
    /**
     * May be replaced by the order's net value when the reply leaves it empty.
     */
    private String fundName;
    /**
     * Taken from the order's fund code, not from the reply.
     */
    private String stockCode;
    /**
     * Falls back to the order's id when the reply leaves it empty.
     */
    private String stockName;
    private String prodName;

    /**
     * The three Dingdian fields hold en_maxdeficit_rate, en_invest_kind and en_invest_term after
     * dictionary mapping.
     */
    private String investDeficitDingdian;//顶点投资亏损率
    private String investKindDingdian;//顶点投资品种
    private String investTermDingdian;//顶点投资期限

    public String getInvestDeficitDingdian() {
        return investDeficitDingdian;
    }

    public void setInvestDeficitDingdian(String investDeficitDingdian) {
        this.investDeficitDingdian = investDeficitDingdian;
    }

    public String getInvestKindDingdian() {
        return investKindDingdian;
    }

    public void setInvestKindDingdian(String investKindDingdian) {
        this.investKindDingdian = investKindDingdian;
    }

    public String getInvestTermDingdian() {
        return investTermDingdian;
    }

    public void setInvestTermDingdian(String investTermDingdian) {
        this.investTermDingdian = investTermDingdian;
    }

    /**
     * Taken from the match reply, or from the earlier 272 reply when the match reply leaves it
     * empty.
     */
    private String corpRiskLevelName;//机构风险等级

    public String getCorpRiskLevelName() {
        return corpRiskLevelName;
    }

    public void setCorpRiskLevelName(String corpRiskLevelName) {
        this.corpRiskLevelName = corpRiskLevelName;
    }

    public void setRiskFlag(String riskFlag) {
        this.riskFlag = riskFlag;
    }

    public void setInvestKindFlag(String investKindFlag) {
        this.investKindFlag = investKindFlag;
    }

    public void setTermFlag(String termFlag) {
        this.termFlag = termFlag;
    }

    public void setDeficitRateFlag(String deficitRateFlag) {
        this.deficitRateFlag = deficitRateFlag;
    }

    public void setProdRiskLevelName(String prodRiskLevelName) {
        this.prodRiskLevelName = prodRiskLevelName;
    }

    public void setFinanceType(String finance_type) {
        this.finance_type = finance_type;
    }

    public void setInvestTerm(String investTerm) {
        this.investTerm = investTerm;
    }

    public void setMaxDeficitRate(String maxDeficitRate) {
        this.maxDeficitRate = maxDeficitRate;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getRiskFlag() {
        return riskFlag;
    }

    public String getInvestKindFlag() {
        return investKindFlag;
    }

    public String getTermFlag() {
        return termFlag;
    }

    public String getDeficitRateFlag() {
        return deficitRateFlag;
    }

    public void setProdRiskLevel(String prodRiskLevel) {
        this.prodRiskLevel = prodRiskLevel;
    }

    public String getProdRiskLevel() {
        return prodRiskLevel;
    }

    public String getProdRiskLevelName() {
        return prodRiskLevelName;
    }

    public String getFinanceType() {
        return finance_type;
    }

    public String getInvestTerm() {
        return investTerm;
    }

    public String getMaxDeficitRate() {
        return maxDeficitRate;
    }

    public String getFundName() {
        return fundName;
    }

    public String getStockName() {
        return stockName;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getProdName() {
        return prodName;
    }


    private String extraRemark;

    public void setExtraRemark(String extraRemark) {
        this.extraRemark = extraRemark;
    }

    public String getExtraRemark() {
        return extraRemark;
    }
}
