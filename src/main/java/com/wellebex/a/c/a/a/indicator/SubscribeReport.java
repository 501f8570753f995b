/*
 * A KlineSeries for message 5007 whose request body is a CodeRecord: setSource writes the
 * identifier as its range and setCycleType writes the cycle type as its sequence.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.protocol.Identifier;
import com.wellebex.stockday.CodeRecord;

public final class SubscribeReport extends KlineSeries {
	private CodeRecord builder;
	
	public SubscribeReport() {
		super(5007, 5007);
		builder = new CodeRecord();
		this.addItem(builder);
	}
	
	public SubscribeReport(byte[] data) {
		super(data);
		this.setSeqNo(5007);
		this.setBody(data);
    }

	@Override
    public final void setSource(Identifier id){
    	this.builder.setRange(id);
    }
   
	@Override
    public final void setCycleType(short cycleType){
		this.builder.setSequence(cycleType);
    }
	
	
	
}
