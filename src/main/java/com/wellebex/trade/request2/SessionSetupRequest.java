/*
 * Creates a session under function id 264 by filling resultSet with the client id, fund account,
 * branch, password, entrust way, station, safety info, session number and batch info. The class
 * only writes. Every setter is silently skipped when resultSet is null, and since a row is added
 * only while the set is empty, all values land on one row whatever order they are set in.
 */
package com.wellebex.trade.request2;

/**
 * 创建会话
 * 
 */
public final class SessionSetupRequest extends BaseRequest {

  @Override
  public void setClientId(String param) {
    if (resultSet != null) {
      resultSet.setBlank("client_id");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("client_id", param);
    }
  }

  @Override
  public void setFundAccount(String param) {
    if (resultSet != null) {
      resultSet.setBlank("fund_account");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("fund_account", param);
    }
  }

  @Override
  public void setOpEntrustWay(String param) {
    if (resultSet != null) {
      resultSet.setBlank("op_entrust_way");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("op_entrust_way", param);
    }
  }

  @Override
  public void setSessionNo(String param) {
    if (resultSet != null) {
      // This column is named SessionNo in mixed case, unlike the snake_case columns around it; the
      // login request reads back a column with the same spelling.
      resultSet.setBlank("SessionNo");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("SessionNo", param);
    }
  }

  /**
   * 设置分批信息
   */
  public void setBatchInfo(String param) {
    if (resultSet != null) {
      resultSet.setBlank("batch_info");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("batch_info", param);
    }
  }

  @Override
  public void setOpStation(String param) {
    if (resultSet != null) {
      resultSet.setBlank("op_station");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("op_station", param);
    }
  }

  @Override
  public void setPassword(String param) {
    if (resultSet != null) {
      resultSet.setBlank("password");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("password", param);
    }
  }

  @Override
  public void setBranchNo(String param) {
    if (resultSet != null) {
      resultSet.setBlank("branch_no");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("branch_no", param);
    }
  }

  @Override
  public void setEntrustSafety(String param) {
    if (resultSet != null) {
      resultSet.setBlank("entrust_safety");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("entrust_safety", param);
    }
  }

  public SessionSetupRequest() {
    // Passes 264 to BaseRequest. With no byte-array constructor, this request is only ever built
    // empty and filled through the setters.
    super(264);
  }
}
