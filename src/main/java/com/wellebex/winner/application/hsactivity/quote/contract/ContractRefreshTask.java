package com.wellebex.winner.application.hsactivity.quote.contract;

import com.wellebex.a.c.a.a.indicator.MainPushReport;

/**
 * Runs on the UI thread for one push report. If the report loads the contract's product, it copies
 * the previous close into the model's buy price and clears the ratio text. Otherwise it does
 * nothing.
 */
final class ContractRefreshTask implements Runnable {

	final MainPushReport response;
	final ContractActivity activity;
	
	ContractRefreshTask(ContractActivity activity, MainPushReport response){
		this.activity = activity;
		this.response = response;
	}
	
	@Override
	public final void run() {
		 if (!response.load(activity.contractModel.getProduct())) {
			 return;
		 }
		 
         activity.contractModel.setBuyPrice(response.getPreClose());
         activity.contractModel.setRatioText(null);
	}
}
