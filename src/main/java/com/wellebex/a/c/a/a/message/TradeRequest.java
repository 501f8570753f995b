/*
 * Typed getters and setters for trade packet fields held in the inherited result set, keyed by
 * field name. The constructor taking only a message type passes 103 as the first super argument,
 * and the byte-array constructor calls setFlags(103) after parsing; the two-int constructor passes
 * both values through. Non-deprecated setters blank the field, add a row if the set has none, then
 * write the string; deprecated ones call setText directly. Without a result set, getters return
 * null or "" depending on the field.
 */
package com.wellebex.a.c.a.a.message;

import com.wellebex.sdk.net.app.packet.RequestPacket;

public class TradeRequest extends RequestPacket
{
    public TradeRequest(int messageType)
    {
        // 103 is the same value the byte-array constructor sets as flags, so both ways of building
        // a request carry it.
        super(103, messageType);
    }

    public TradeRequest(int messageType, int packetType)
    {
        super(messageType, packetType);
    }

    public TradeRequest(byte[] byteData)
    {
        super(byteData);
        // Runs after super has parsed byteData, so 103 is applied to the parsed packet.
        setFlags(103);
    }

    @Deprecated
    public final void setUserData(String userData) 
    {
        // Like the other guarded setters, this does nothing when there is no result set.
        if (this.resultSet != null) this.resultSet.setText("user_data", userData);
    }

    @Deprecated
    public final void setSessionNoLegacy(String sessionNo) 
    { 
        if (this.resultSet != null) this.resultSet.setText("session_no", sessionNo);
    }

    @Deprecated
    public final void setEntrustSafetyLegacy(String entrustSafety) 
    { 
        if (this.resultSet != null) this.resultSet.setText("entrust_safety", entrustSafety);
    }

    public final String getErrorNo() 
    {
        if (this.resultSet != null) return this.resultSet.getString("error_no"); 
        // Null here when there is no result set, unlike MultiRecordResponse.getErrorNo, which
        // gives "".
        return null; 
    }

    @Deprecated
    public void setOpEntrustWayLegacy(String opEntrustWay) 
    { 
        if (this.resultSet != null) this.resultSet.setText("op_entrust_way", opEntrustWay);
    }

    @Deprecated
    public String getUserData() 
    {
        if (this.resultSet != null) return this.resultSet.getString("user_data"); 
        return null; 
    }

    @Deprecated
    public final void setBranchNoLegacy(String branchNo) 
    { 
        if (this.resultSet != null) this.resultSet.setText("branch_no", branchNo); 
    }

    @Deprecated
    public final String getSessionNoLegacy() 
    {
        // Uses the key session_no, which setSessionNo and getSessionNo do not touch because they
        // use SessionNo.
        if (resultSet != null) return resultSet.getString("session_no"); 
        return null; 
    }

    public String getFundAccount() 
    {
        if (this.resultSet != null) return this.resultSet.getString("fund_account"); 
        return ""; 
    }

    public void setClientId(String clientId)
    {
        if (this.resultSet != null)
        {
            // The field is declared blank before any row exists; a row is added only when the set
            // is empty, so setString has a row to write to and repeated calls reuse it.
            this.resultSet.setBlank("client_id");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("client_id", clientId);
        }
    }

    public void setFundAccount(String fundAccount) 
    {
        if (this.resultSet != null)
        {
            this.resultSet.setBlank("fund_account");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("fund_account", fundAccount);
        }
    }

    public void setOpEntrustWay(String opEntrustWay) 
    {
        if (this.resultSet != null)
        {
            this.resultSet.setBlank("op_entrust_way");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("op_entrust_way", opEntrustWay);
        }
    }

    public String getUserCode() 
    {
        // UserCode has no setter in this class, so its value can only come from parsed packet
        // data.
        if (this.resultSet != null) return this.resultSet.getString("UserCode"); 
        return ""; 
    }

    public void setSessionNo(String sessionNo) 
    {
        if (this.resultSet != null)
        {
            // SessionNo is a separate key from session_no, so a value written here is not seen by
            // getSessionNoLegacy.
            this.resultSet.setBlank("SessionNo");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("SessionNo", sessionNo);
        }
    }

    public String getSessionNo() 
    {
        if (this.resultSet != null) return this.resultSet.getString("SessionNo"); 
        return ""; 
    }

    @Deprecated
    public void setMobileCode(String mobileCode) 
    {
        if (this.resultSet != null) this.resultSet.setText("mobile_code", mobileCode);
    }

    @Deprecated
    public void setExchangeType(String exchangeType) 
    { 
        this.resultSet.setText("exchange_type", exchangeType); 
    }

    @Override
    public String getName() 
    { 
        // Returns the error_info field, not a name, and null when there is no result set.
        if (this.resultSet != null) return this.resultSet.getString("error_info"); 
        return null;
    }

    public String getUserParam1() 
    {
        // The UserParam keys are the same ones UserParamResponse reads, with "" as the default
        // when there is no result set.
        if (this.resultSet != null) return this.resultSet.getString("UserParam1"); 
        return ""; 
    }

    public String getUserParam2() 
    {
        if (this.resultSet != null) return this.resultSet.getString("UserParam2"); 
        return ""; 
    }

    public String getUserParam3() 
    {
        if (this.resultSet != null) return this.resultSet.getString("UserParam3"); 
        return ""; 
    }

    public void setOpStation(String opStation) 
    {
        if (this.resultSet != null)
        {
            this.resultSet.setBlank("op_station");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("op_station", opStation);
        }
    }

    public void setPassword(String password) 
    {
        if (this.resultSet != null)
        {
            this.resultSet.setBlank("password");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("password", password);
        }
    }

    public void setBranchNo(String branchNo) 
    {
        if (this.resultSet != null)
        {
            this.resultSet.setBlank("branch_no");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("branch_no", branchNo);
        }
    }

    public String getClientId() 
    {
        // Gives "" rather than null when there is no result set, matching getFundAccount.
        if (this.resultSet != null) return this.resultSet.getString("client_id"); 
        return ""; 
    }

    public void setEntrustSafety(String entrustSafety) 
    {
        if (this.resultSet != null)
        {
            this.resultSet.setBlank("entrust_safety");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("entrust_safety", entrustSafety);
        }
    }
}
