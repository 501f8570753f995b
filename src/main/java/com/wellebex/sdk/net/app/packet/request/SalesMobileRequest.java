/*
 * Builds the request for function 51206 from two phone numbers and exposes the response's error
 * number and error info.
 */
package com.wellebex.sdk.net.app.packet.request;

public final class SalesMobileRequest extends BaseRequest
{
  /**
   * The byte constructor leaves the function number at 0, so 51206 is set after parsing.
   */
  public SalesMobileRequest(byte[] data)
  {
    super(data);
    setSeqNo(51206);
  }

  public SalesMobileRequest() {
    super(51206);
  }

  /**
   * Returns 0 when there is no dataset, so a result of 0 cannot tell a missing dataset from a zero
   * error_no.
   */
  public final long getErrorNo() {
    if (this.resultSet != null) {
      return this.resultSet.getLong("error_no");
    }
    return 0L;
  }

  public final void setMobileTel(String mobileTel)
  {
    if (this.resultSet != null) {
      this.resultSet.setBlank("vc_mobile_tel");

      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }

      this.resultSet.setString("vc_mobile_tel", mobileTel);
    }
  }

  public final void setSalesMobile(String salesMobile)
  {
    if (this.resultSet != null) {
      this.resultSet.setBlank("vc_sales_mobile");

      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }

      this.resultSet.setString("vc_sales_mobile", salesMobile);
    }
  }

  @Override
  public final String getName() {
    if (this.resultSet != null) {
      return this.resultSet.getString("error_info");
    }
    return "";
  }
}
