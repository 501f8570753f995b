package com.wellebex.winner.application.hsactivity.quote.option.view;

/**
 * One expiry of the option series of an underlying, as the 5017 reply lists it: the exercise
 * date, the expiry date and the number of days left. The T-quote tabs are built from these.
 */
public final class ExpireDateItem {
	/**
	 * 行权日 (exe_date)
	 */
	public String exeDate;
	/**
	 * 到期日 (exp_date); also the key the T-quote rows of this expiry are requested with.
	 */
	public String expDate;
	/**
	 * 剩余天数 (num_date)
	 */
	public String numDate;
}
