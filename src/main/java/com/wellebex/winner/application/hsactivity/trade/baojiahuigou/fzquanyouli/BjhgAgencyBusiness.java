package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;

/**
 * 泉友利（泉购通、泉银通）业务的基类：页面是 BjhgAgencyPage，登记经协议确认框后才发送委托包。
 */
public abstract class BjhgAgencyBusiness extends EntrustBusiness implements EntrustBusinessCallback {

	/** 业务名称，用作确认框标题 */
	protected String title;

	public BjhgAgencyBusiness(BjhgAgencyPage page) {
		super(page);
	}

	@Override
	public BjhgAgencyPage getEntrustPage() {
		return (BjhgAgencyPage) super.getEntrustPage();
	}

	/**
	 * 按当前的登记/修改/取消发送委托包
	 */
	protected abstract void sendPacket();
}
