/*
 * Declares eleven two-letter constants with no fields or methods.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

/**
 * 证券业务操作类型
 *
 */
public enum SecuritiesOrderKind {

	HB, 
	
	HS, 
	
	HC,
	
	OB, 
	
	OS,
	
	OC,
	
	IB, 
	
	IS, 
	
	IC,
	
	EB,
	
	ES
	
}
