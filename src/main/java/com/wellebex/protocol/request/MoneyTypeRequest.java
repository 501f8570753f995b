/*
 * Packet for function 0xdb that sends a money type and reads back the exchange column. Accessors
 * do nothing, or return empty text, when there is no result set.
 */
package com.wellebex.protocol.request;

public final class MoneyTypeRequest extends BaseRequest {

	public final String getExchange () {
		return resultSet != null ? resultSet.getString ("exchange") : "";
	}

	public final void setMoneyType (String v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("money_type");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			resultSet.setString ("money_type", v);
		}
	}

	public MoneyTypeRequest () {
		super (0xdb);
	}

	public MoneyTypeRequest (byte[] raw) {
		super (raw);
		this.setFunctionId (0xdb);
	}
}
