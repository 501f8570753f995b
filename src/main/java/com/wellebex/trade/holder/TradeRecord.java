/*
 * Mutable holder for one trade record's sequence number, account name, count and short codes, set
 * and read through plain unchecked accessors.
 */
package com.wellebex.trade.holder;

import java.util.List;

public final class TradeRecord {

	public final long getSequenceNo()
	{
		return sequenceNo;
	}
	
	public final void setCount(int count) { this.count = count; }
	
	public final void setSequenceNo(long sequenceNo)
	{
		this.sequenceNo = sequenceNo;
	}
	
	public final void setAccountName(String accountName)
	{
		this.accountName = accountName;
	}
	
	/**
	 * Stores the caller's list reference, not a copy.
	 */
	public final void setCodes(List<Short> codes)
	{
		this.codes = codes;
	}
	
	public final int getCount()
	{
		return count;
	}
	
	public final List<Short> getCodes()
	{
		return this.codes;
	}
	
	private long sequenceNo;
	private String accountName;
	private int count;
	private List<Short> codes;

}
