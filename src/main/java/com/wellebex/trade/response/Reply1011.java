/*
 * Reply for code 1011 that adds no fields of its own to BaseReply.
 */
package com.wellebex.trade.response;

public final class Reply1011 extends BaseReply {
	public Reply1011(byte[] data) {
		super(data);
		setSeqNo(1011);
	}

	public Reply1011() {
		super(1011);
	}




}
