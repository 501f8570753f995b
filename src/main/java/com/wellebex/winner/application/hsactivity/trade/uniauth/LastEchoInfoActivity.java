/*
 * Shows a read-only summary of the signed-in account's last session: reserved message, login time,
 * IP, MAC address and region. Every value is read once from the connection manager's account info
 * during create, and nothing refreshes it afterwards.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.os.Bundle;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.trades.R;

public class LastEchoInfoActivity extends TradeAbstractActivity {
	TextView networkAddr;
	TextView addr;
	TextView lastLoginTime;
	TextView reservedInfo;
	TextView macAddr;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.safety_info);
		// The views are looked up after setContentView because findViewById finds nothing before a
		// layout is set.
		this.reservedInfo = ((TextView) findViewById(R.id.reserved_info));
		this.lastLoginTime = ((TextView) findViewById(R.id.last_login_time));
		this.networkAddr = ((TextView) findViewById(R.id.network_addr));
		this.macAddr = ((TextView) findViewById(R.id.mac_addr));
		this.addr = ((TextView) findViewById(R.id.addr));
		// The getter calls below dereference this result, so the screen needs account info to
		// exist, which means a live connection.
		AccountInfo accountInfo = WinnerApplication.getInstance()
				.getConnectionManager().getAccountInfo();
		String reserveMesg = accountInfo.getUserReserveMesg();
		String ip = accountInfo.getLastOpIp();
		String mac = accountInfo.getLastMacAddr();
		String region = accountInfo.getLastLoginRegion();
		String time = accountInfo.getLoginDate();
		this.reservedInfo.setText(reserveMesg);
		this.lastLoginTime.setText(time);
		this.networkAddr.setText(ip);
		this.macAddr.setText(mac);
		this.addr.setText(region);
	}
}
