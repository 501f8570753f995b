/*
 * Builds the request for function 20453 under subsystem 101, filling columns of a freshly created
 * dataset.
 */
package com.wellebex.sdk.net.app.packet.request;

public final class ActionRequest extends BaseRequest
{
  public ActionRequest()
  {
    super(20453);
  }

  /**
   * Each setter calls setBlank for its column, adds a row only when the dataset is empty, then
   * writes the value; here the value is always 1.
   */
  public final void setActionIn()
  {
     if (this.resultSet != null) {
      this.resultSet.setBlank("l_action_in");

      if (this.resultSet.getRowCount() == 0) {
      this.resultSet.addRow();
      }

       this.resultSet.setLong("l_action_in", 1L);
    }
  }

  public final void setMobileTel(String mobileTel) {
     if (this.resultSet != null) {
      this.resultSet.setBlank("vc_mobile_tel");

       if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
       }

       this.resultSet.setString("vc_mobile_tel", mobileTel);
    }
  }

  public final void setMobileTel2(String mobileTel2) {
    if (this.resultSet != null) {
      this.resultSet.setBlank("vc_mobile_tel2");

       if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }

      this.resultSet.setString("vc_mobile_tel2", mobileTel2);
    }
  }

  /**
   * Reads error_info only, ignoring any name set with setName.
   */
  @Override
  public final String getName()
  {
    if (this.resultSet != null) {
      return this.resultSet.getString("error_info");
    }
    return "";
  }
}
