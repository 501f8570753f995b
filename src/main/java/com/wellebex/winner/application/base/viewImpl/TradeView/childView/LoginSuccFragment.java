/*
 * Asset panel shown while an account is logged in. It creates an AssetPresenter in onCreate and
 * asks it to refresh at once. updateAssetView writes the returned holding record into the bound
 * text views, colours them up, down or neutral, and wires the transfer button.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.childView;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wellebex.winner.tools.NumberFormatUtil;
import com.wellebex.winner.trade.model.HoldingRecord;
import com.wellebex.winner.trades.R;

public class LoginSuccFragment extends Fragment {

	@BindView( R.id.fragment_login_succ_account_flag )
	TextView mTvAccountFlag;
	@BindView( R.id.fragment_login_succ_total_asset )
	TextView mTvTotalAsset;
	@BindView( R.id.fragment_login_succ_float_break )
	TextView mTvFloatBreak;
	@BindView( R.id.fragment_login_succ_float_break_rise )
	TextView mTvFloatBreakRise;
	@BindView( R.id.fragment_login_succ_total_market )
	TextView mTvTotalMarket;
	@BindView( R.id.fragment_login_succ_enable_money )
	TextView mTvEnableMoney;
	@BindView( R.id.fragment_login_succ_fetch_money )
	TextView mTvFetchMoney;
	@BindView( R.id.fragment_login_succ_transfer_btn )
	Button mBtnTransfer;

	Unbinder unbinder;
	/**
	 * Null until onCreate runs, which is why showLoginFragment refreshes through it only after
	 * this fragment is added.
	 */
	AssetPresenter presenter = null;

	public static LoginSuccFragment newInstance() {
		LoginSuccFragment fragment = new LoginSuccFragment();
		return fragment;
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		presenter = new AssetPresenter(this);
		presenter.refreshAccount();
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		View root = inflater.inflate( R.layout.fragment_login_succ, container, false );
		unbinder = ButterKnife.bind( this, root );
		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/**
	 * A positive value maps to the up colour, a negative one to the down colour, and zero to the
	 * main text colour.
	 */
	private int getChangeColor(double change){
		int colorRes = R.color.main_textcolor;
		if (change > 0){
			colorRes = R.color.stock_up_color;
		} else if (change < 0){
			colorRes = R.color.stock_down_color;
		}
		return getResources().getColor( colorRes );
	}

	public final void updateAssetView( HoldingRecord assetRecord ) {
		// Each amount is divided by 1000000 before formatting, and the same scaling applies to
		// every amount below.
		String text = NumberFormatUtil.formatDecimal(assetRecord.getTotalAsset()/1000000);//总资产
		mTvTotalAsset.setText( text );
		mTvTotalAsset.setTextColor( getChangeColor(assetRecord.getTotalAsset()) );

		text = NumberFormatUtil.formatDecimal(assetRecord.getFloatProfit()/1000000);//浮动盈亏
		mTvFloatBreak.setText( text );
		mTvFloatBreak.setTextColor( getChangeColor(assetRecord.getFloatProfit()) );

		// The ratio is a percentage of total asset, so float profit 5 on total 100 gives 5. A zero
		// total gives 0 instead of dividing by zero.
		double profit = assetRecord.getTotalAsset() == 0 ? 0 : assetRecord.getFloatProfit()*100/assetRecord.getTotalAsset();
		mTvFloatBreakRise.setText( NumberFormatUtil.formatPercent(profit) );//盈亏幅度
		// The colour uses the sign of profit times total, so it follows the sign of the ratio
		// above; profit -2 on total 100 gives -200 and the down colour.
		mTvFloatBreakRise.setTextColor( getChangeColor(assetRecord.getFloatProfit()*assetRecord.getTotalAsset()));
		text = NumberFormatUtil.formatDecimal(assetRecord.getTotalMarketValue()/1000000);//总市值
		mTvTotalMarket.setText( text );
		text = NumberFormatUtil.formatDecimal(assetRecord.getAvailableBalance()/1000000);//可用资金
		mTvEnableMoney.setText( text );
		text = NumberFormatUtil.formatDecimal(assetRecord.getFetchBalance()/1000000);//可取资金
		mTvFetchMoney.setText( text );

		// A new listener is set on every update, replacing the earlier one.
		mBtnTransfer.setOnClickListener(new TransferClickListener(this));
	}
}
