package com.wellebex.winner.model;

/**
 * A shareholder account of the logged-in client (one row of the shareholder query): exchange
 * type, account number (股东代码), status, rights, kind and whether it is the main account.
 */
public final class ShareholderAccount {
	private final String exchangeType;
	private final String stockAccount;
	private final String holderStatus;
	private final String holderRights;
	private final String holderKind;
	private final String mainFlag;

	public ShareholderAccount(String exchangeType, String stockAccount, String holderStatus,
			String holderRights, String holderKind, String mainFlag) {
		this.exchangeType = exchangeType;
		this.stockAccount = stockAccount;
		this.holderStatus = holderStatus;
		this.holderRights = holderRights;
		this.holderKind = holderKind;
		this.mainFlag = mainFlag;
	}

	public final String getExchangeType() {
		return exchangeType;
	}

	/** The shareholder account number (股东代码). */
	public final String getStockAccount() {
		return stockAccount;
	}

	public final String getAccount() {
		return stockAccount;
	}

	public final String getAccountId() {
		return stockAccount;
	}

	public final String getShareholderAccount() {
		return stockAccount;
	}

	public final String getShareholderCode() {
		return stockAccount;
	}

	public final String getHolderStatus() {
		return holderStatus;
	}

	public final String getHolderRights() {
		return holderRights;
	}

	public final String getHolderKind() {
		return holderKind;
	}

	public final boolean isMainAccount() {
		return "1".equals(mainFlag);
	}

	/** What the account spinners show: the account number. */
	public final String getDisplayName() {
		return stockAccount;
	}

	@Override
	public final String toString() {
		return getDisplayName();
	}

	/** "market name-account" as the sell page's confirmation shows it. */
	public final String getAccountLabel() {
		CharSequence name = com.wellebex.winner.tools.StringUtils.getMarketName(exchangeType);
		String market = name == null ? null : name.toString();
		return (market == null || market.length() == 0 ? "" : market + "-") + stockAccount;
	}
}
