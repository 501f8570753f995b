/*
 * Builds a questionnaire message with function number 28308. It writes fund account, entrust way,
 * client_type, op_station, password and organ_flag into the inherited resultSet, and reads
 * question and choice columns back. The lower setters use braceless ifs, but all follow the same
 * order: null check, setBlank, add a row only on an empty set, then setString. Every getter falls
 * back to an empty string when resultSet is null.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class QuestionnaireRequest extends TradeRequest {

	@Override
	public void setFundAccount(String paramString) {
		if (resultSet == null)
			return;
		resultSet.setBlank("fund_account");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("fund_account", paramString);
	}

	@Override
	public void setOpEntrustWay(String paramString) {
		if (resultSet == null)
			return;
		resultSet.setBlank("op_entrust_way");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("op_entrust_way", paramString);
	}

	@Override
	public String getName() {
		if (resultSet != null) {
			return resultSet.getString("error_info");
		} else {
			return "";
		}
	}

    public void setClientType(String clientType)
    {
        if(resultSet == null)
            return;
        resultSet.setBlank("client_type");
        // In this braceless if only addRow is conditional. The setString on the next line always
        // runs once resultSet is non-null.
        if(resultSet.getRowCount() == 0)
            resultSet.addRow();
        resultSet.setString("client_type", clientType);
    }
    @Override
    public void setOpStation(String opStation)
    {
        if(resultSet == null)
            return;
        resultSet.setBlank("op_station");
        if(resultSet.getRowCount() == 0)
            resultSet.addRow();
        resultSet.setString("op_station", opStation);
    }
    @Override
    public void setPassword(String password)
    {
        if(resultSet == null)
            return;
        resultSet.setBlank("password");
        if(resultSet.getRowCount() == 0)
            resultSet.addRow();
        resultSet.setString("password", password);
    }
    public void setOrganFlag(String organFlag)
    {
        if(resultSet == null)
            return;
        resultSet.setBlank("organ_flag");
        if(resultSet.getRowCount() == 0)
            resultSet.addRow();
        resultSet.setString("organ_flag", organFlag);
    }

	/**
	 * choice_score, choice_text and qu_choice are read as strings. A score such as "5" is not
	 * converted to a number here.
	 */
	public String getChoiceScore() {
		if (resultSet != null) {
			return resultSet.getString("choice_score");
		} else {
			return "";
		}
	}

	public String getChoiceText() {
		if (resultSet != null) {
			return resultSet.getString("choice_text");
		} else {
			return "";
		}
	}

	public String getQuChoice() {
		if (resultSet != null) {
			return resultSet.getString("qu_choice");
		} else {
			return "";
		}
	}
		
	public String getQuCode() {
		if (resultSet != null) {
			return resultSet.getString("qu_code");
		} else {
			return "";
		}
	}
	
	public String getQuestionKind() {
		if (resultSet != null) {
			return resultSet.getString("question_kind");
		} else {
			return "";
		}
	}
	
	public String getQuText() {
		if (resultSet != null) {
			return resultSet.getString("qu_text");
		} else {
			return "";
		}
	}
	
	public String getRemark() {
		if (resultSet != null) {
			return resultSet.getString("remark");
		} else {
			return "";
		}
	}

	/**
	 * 28308 must match the setSeqNo value in the packed-message constructor.
	 */
	public QuestionnaireRequest() {
		super(28308);
	}

	// Rebuilds the request from a packed message and restores its function id
	public QuestionnaireRequest(byte[] packedMessage) {
		super(packedMessage);
		setSeqNo(28308);
	}

}
