/*
 * Base type for the single request PendingRequestManager tracks; onComplete does nothing unless a
 * subclass overrides it.
 */
package com.wellebex.winner.trade.bus.stock;

public class PendingRequest {
	public int requestId;
	
	public PendingRequest() {		 
		requestId = 1402;
	}
	
	public void onComplete() {
		
	}
}
