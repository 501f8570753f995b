/*
 * Shows one contract for a top-up entrust: requestInfo remembers a contract number and sends a
 * detail query, and handleDetailResponse fills code, name, market, reference value and both margin
 * ratios from the row whose contract id matches, then notifies the holding page with DATA_GET. The
 * amount, commission, fee and reset methods are overridden to work on this view's own fields,
 * keeping the amount in addPriceEt rather than applyTv. loadProduct is emptied, so the parent's
 * product and balance queries are not sent from here.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.k.query.SrpDetailRecord;
import com.wellebex.winner.application.hsactivity.trade.base.action.ViewAction;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.text.DecimalFormat;

public class RepurchaseBuchangView extends RepurchaseNormalView
{
	TextView nameTv;//股票名称
	TextView marketTv;//交易市场
	EditText addPriceEt;
	TextView agreementTv;//合约编号
	TextView referenceTv;//参考值
	public Spinner modeSpinner;//补仓方式
	TextView requiredDepositTv;//要求保证金
	TextView currentDepositTv;//当前保证金
	TextView codeTv;//股票代码
	/**
	 * Detail rows from the last response; its row cursor is left on the matching row, or on the
	 * last row checked when none matched.
	 */
	SrpDetailRecord repurchaseInfo2;//查询合约出来的详细信息
	/**
	 * Contract number looked for in the detail response; requestInfo stores it even when empty, in
	 * which case no query is sent.
	 */
	String agreementNo;
	
	private ResponseHandler dataCallback2 = new BuchangDataCallback(this);

	public RepurchaseBuchangView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
		// The mode spinner gets a single-entry adapter only if init() has already assigned it at
		// this point.
		if (null != modeSpinner)
		{
			ArrayAdapter adapter = new ArrayAdapter(this.context, R.layout.spinner_item_right, new String[]{"质押补仓"});
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			modeSpinner.setAdapter(adapter);
		}
	}

	public RepurchaseBuchangView(Context paramContext)
	{
		super(paramContext);
		if (null != modeSpinner)
		{
			ArrayAdapter adapter = new ArrayAdapter(this.context, R.layout.spinner_item_right, new String[]{"质押补仓"});
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			modeSpinner.setAdapter(adapter);
		}
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.repurchase_buchang_entrust_view;
	}

	/**
	 * Does not call super.init(), so parent fields such as typeSpinner, applyTv and purposeSpinner
	 * are not assigned by this view; the amount field starts disabled and the add button visible.
	 */
	@Override
	protected final void init()
	{
		codeTv = ((TextView)findViewById(R.id.code_tv));//股票代码
		nameTv = ((TextView)findViewById(R.id.name_tv));//股票名称
		addPriceEt = ((EditText)findViewById(R.id.zhuijia_tv));
		marketTv = ((TextView)findViewById(R.id.market_tv));//交易市场
		agreementTv = ((TextView)findViewById(R.id.agreement_et));//合约编号
		referenceTv = ((TextView)findViewById(R.id.cankao_tv));//参考值
		modeSpinner = ((Spinner)findViewById(R.id.fangshi_sp));//补仓方式
		
		addEditText(addPriceEt);
			
		modeSpinner.setOnItemSelectedListener(new ModeSelectListener(this));
		
		addButton = ((Button)findViewById(R.id.add_btn));

		addPriceEt.setEnabled(false);
		addButton.setVisibility(View.VISIBLE);

		requiredDepositTv = ((TextView)findViewById(R.id.yaoqiubaozhang_tv));//要求保证金
		currentDepositTv = ((TextView)findViewById(R.id.dangqianbaozhang_tv));//当前保证金
		commissionTv = ((TextView)findViewById(R.id.jiaoyifei_tv));
		transactionFeeTv = ((TextView)findViewById(R.id.dengjifei_tv));
	}

	/**
	 * Returns the last parsed detail record, or null before any detail response has arrived.
	 */
	public final SrpDetailRecord initLayout()
	{
		return repurchaseInfo2;
	}

	/**
	 * Left empty so the parent's product and balance queries are not sent; this view gets its data
	 * through requestInfo.
	 */
	@Override
	public final void loadProduct(int paramInt)
	{
	}

	/**
	 * The query carries no contract number; matching against agreementNo happens when the response
	 * arrives, so a second call before then makes the earlier response match the new number.
	 */
	public final void requestInfo(String paramString)
	{
		this.agreementNo = paramString;
		if (!StringUtils.isEmpty(paramString))
		{
			SrpDetailRecord localb = new SrpDetailRecord();
			localb.setQueryType("32");
			localb.setBeginDate("");
			localb.setEndDate("");
			TradeRequests.sendSrpDetailQuery(localb, this.dataCallback2);
		}
	}

	@Override
	public final void setApplyAmount(String paramString)
	{
		// Empty text clears the field. Otherwise the value is shown with two decimals, so "12.5"
		// becomes "12.50". Non-numeric text makes Double.valueOf throw NumberFormatException.
		if (paramString.length() == 0)
		{
			this.addPriceEt.setText(paramString);
		}
		else
		{
			DecimalFormat localDecimalFormat = new DecimalFormat("0.00");
			this.addPriceEt.setText(localDecimalFormat.format(Double.valueOf(paramString)));
		}
	}

	/**
	 * Unparsable text, including the empty field left by onReset, yields 0 rather than an
	 * exception.
	 */
	@Override
	public final double getApplyAmount()
	{
		try
		{
			double d = Double.parseDouble(this.addPriceEt.getText().toString());
			return d;
		}
		catch (Exception localException)
		{
		}
		return 0;
	}

	@Override
	public final void setCommission(String paramString)
	{
		this.commissionTv.setText(paramString);
	}

	/**
	 * Same fallback as getApplyAmount: "1.5" gives 1.5, "" gives 0.
	 */
	@Override
	public final double getCommission()
	{
		try
		{
			double d = Double.parseDouble(this.commissionTv.getText().toString());
			return d;
		}
		catch (Exception localException)
		{
		}
		return 0;
	}

	@Override
	public final void setTransactionFee(String paramString)
	{
		this.transactionFeeTv.setText(paramString);
	}

	@Override
	public final double getTransactionFee()
	{
		try
		{
			double d = Double.parseDouble(this.transactionFeeTv.getText().toString());
			return d;
		}
		catch (Exception localException)
		{
		}
		return 0;
	}

	public final String getCode()
	{
		return this.codeTv.getText().toString();
	}

	public final String getName()
	{
		return this.nameTv.getText().toString();
	}

	/**
	 * Returns the displayed contract id, which is filled only once a matching row was found, not
	 * the number passed to requestInfo.
	 */
	public final String getAgreementNo()
	{
		return this.agreementTv.getText().toString();
	}

	/**
	 * Clears only the amount, commission and fee; the contract fields from the last response stay
	 * shown.
	 */
	@Override
	public final void onReset()
	{
		this.transactionFeeTv.setText("");
		this.commissionTv.setText("");
		this.addPriceEt.setText("");
	}

	// 在合约详细信息中查找当前合约编号并显示对应内容
	static void handleDetailResponse(RepurchaseBuchangView view, ResponseMessage event)
	{
		// Responses with any other function id are ignored and leave the shown contract unchanged.
		if (event.getFunctionId() != 7786)
			return;
		view.repurchaseInfo2 = new SrpDetailRecord(event.getData());
		boolean found = false;
		int i = 0;
		while (i < view.repurchaseInfo2.getRowCount())
		{
			view.repurchaseInfo2.setRowIndex(i);
			// Rows are scanned in order and the first whose contract id equals agreementNo wins;
			// later rows with the same id are never read.
			if (!view.agreementNo.equals(view.repurchaseInfo2.getContractId()))
			{
				i++;
				continue;
			}
			view.codeTv.setText(view.repurchaseInfo2.getStockCode());
			view.nameTv.setText(view.repurchaseInfo2.getStockName());
			view.agreementTv.setText(view.repurchaseInfo2.getContractId());
			view.marketTv.setText(StringUtils.formatExchangeType(view.repurchaseInfo2.getExchangeType()));
			view.referenceTv.setText(view.repurchaseInfo2.getReMarketValue());
			view.requiredDepositTv.setText(view.repurchaseInfo2.getMarginAlertRatio());
			view.currentDepositTv.setText(view.repurchaseInfo2.getAvMarginRatio());
			found = true;
			break;
		}
		// Without a match only the reference value is reset to "0"; the other fields keep what an
		// earlier match wrote, and DATA_GET is sent either way.
		if (!found)
			view.referenceTv.setText("0");
		view.notifyAction(ViewAction.DATA_GET);
	}
}
