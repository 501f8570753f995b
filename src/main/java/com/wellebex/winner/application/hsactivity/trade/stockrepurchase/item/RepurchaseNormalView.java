/*
 * Entrust form for an ordinary (kind "0") repurchase product. loadProduct sends a product query
 * and a balance query; handleProductResponse fills the term spinner from the product rows and
 * shows the available balance, and selectProduct shows the rate, return date and details of the
 * chosen row. The product record has one shared row cursor, so selectProduct and
 * getRepurchaseRequest move it before reading and showDetail reads wherever it was left.
 * Commission, fee and amount are kept as text and read back as doubles, with 0 for unparsable
 * text.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.k.query.DebitSummaryRecord;
import com.wellebex.a.c.a.a.k.query.SrpInfoRecord;
import com.wellebex.winner.application.hsactivity.trade.base.action.ViewAction;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.RepurchaseNormalEntrustPage;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trades.R;

public class RepurchaseNormalView extends TradeEntrustMainView
{
	protected Spinner purposeSpinner;//资金用途
	protected Button addButton;
	protected TextView enableMoneyTv;//融券总额度
	protected TextView applyTv;//申请融资金额
	public TextView expectedArrivalTv;//预计到账金额 
	public TextView rateTv;//融资利率
	protected TextView dateTv;//起始日期
	protected TextView termTv;//融资期限
	protected TextView financingDateTv;//融资期限起点
	protected TextView financingAmountTv;//融资计息金额
	protected TextView interestModeTv;//结息模式
	protected TextView transactionFeeTv;// 交易费用
	protected TextView commissionTv;// 佣金
	protected TextView zhanqiTv;//是否展期
	protected TextView prepayTv;//是否提前购回
	/**
	 * Position passed to loadProduct; handleProductResponse selects it in the term spinner once
	 * the products arrive.
	 */
	protected int selectedPosition;
	protected Context context;
	/**
	 * Product rows from the last product response; null until then, which makes selectProduct do
	 * nothing and getRepurchaseRequest return null.
	 */
	protected SrpInfoRecord repurchaseInfo;
	/**
	 * purposeNames and purposeCodes are matched by index, so position 2 ("购房装修") gives "03"; both
	 * arrays must keep the same order and length.
	 */
	protected String[] purposeNames = { "证券交易", "企业经营", "购房装修", "流动资金", "购买物品", "其他", "新股申购"};//资金用途
	protected String[] purposeCodes = { "01", "02", "03", "04", "05", "06", "07"};//资金用途
	/**
	 * Indexed by the numeric interest period type in showDetail: "0" gives 到期结息, "4" gives 个性化结息.
	 */
	private String[] interestTypeNames = { "到期结息", "月度结息", "季度结息", "年度结息", "个性化结息"};//结息模式
	protected TextView earlyPenaltyRateTv;//提前违约利率
	protected TextView principalPenaltyRateTv;//本金违约利率

	/**
	 * Both queries in loadProduct use this one callback, so their responses have to be told apart
	 * by function id, as handleProductResponse does.
	 */
	private ResponseHandler dataCallback = new NormalDataCallback(this);
	Spinner typeSpinner;//融资期限

	public RepurchaseNormalView(Context paramContext) {
		super(paramContext);
		this.context = paramContext;
		if (purposeSpinner != null) {//可能为空
			ArrayAdapter localArrayAdapter = new ArrayAdapter(this.context,
					R.layout.spinner_item_right, this.purposeNames);
			localArrayAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			this.purposeSpinner.setAdapter(localArrayAdapter);
		}
	}

	public RepurchaseNormalView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		this.context = paramContext;
		if (purposeSpinner != null)
		{
			ArrayAdapter localArrayAdapter = new ArrayAdapter(this.context, R.layout.spinner_item_right, this.purposeNames);
			localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			this.purposeSpinner.setAdapter(localArrayAdapter);
		}
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.repurchase_normal_entrust_view;
	}

	@Override
	protected void init()
	{
		// Subclasses that override init() without calling this one must bind the detail views
		// themselves, as RepurchasePersonView does through initDetailViews.
		super.init();
		this.typeSpinner = ((Spinner)findViewById(R.id.type_sp));//选择融资期限
		this.enableMoneyTv = ((TextView)findViewById(R.id.enable_money_tv));//融券总额度
		this.applyTv = ((TextView)findViewById(R.id.sq_tv));//申请融资金额
		this.rateTv = ((TextView)findViewById(R.id.rate_tv));//融资利率
		this.dateTv = ((TextView)findViewById(R.id.date_tv));//起始日期

		this.typeSpinner.setOnItemSelectedListener(new TypeSelectListener(
				this));

		this.purposeSpinner = ((Spinner)findViewById(R.id.yongtu_sp));//资金用途
		this.addButton = ((Button)findViewById(R.id.add_btn));

		// Only the person view shows this row again.
		findViewById(R.id.qixianfanwei_row).setVisibility(View.GONE);
		initDetailViews();
	}

	/**
	 * Shared with RepurchasePersonView so both bind the same detail rows; showDetail and onReset
	 * need these fields assigned.
	 */
	protected final void initDetailViews()
	{
		this.expectedArrivalTv = ((TextView)findViewById(R.id.yujidaozhang_tv));//预计到账金额
		this.termTv = ((TextView)findViewById(R.id.qixian_tv));//融资期限
		this.financingDateTv = ((TextView)findViewById(R.id.rongziqidian_tv));//融资期限起点
		this.financingAmountTv = ((TextView)findViewById(R.id.rongzileijin_tv));//融资计息金额
		this.prepayTv = ((TextView)findViewById(R.id.shifoutiqian_tv));//是否提前购回
		this.zhanqiTv = ((TextView)findViewById(R.id.shifouzhanqi_tv));//是否展期
		this.interestModeTv = ((TextView)findViewById(R.id.jieximoshi_tv));//结息模式
		this.earlyPenaltyRateTv = ((TextView)findViewById(R.id.tiqianweiyuelv_tv));//提前违约利率
		this.principalPenaltyRateTv = ((TextView)findViewById(R.id.benjinweiyuelv_tv));//本金违约利率
		this.commissionTv = ((TextView)findViewById(R.id.yongjin_tv));// 佣金
		this.transactionFeeTv = ((TextView)findViewById(R.id.jiaoyifei_tv));// 交易费用
	}

	/**
	 * Forwards the listener to the add button instead of the view itself; before init() has found
	 * the button the call has no effect.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener paramOnClickListener)
	{
		if (this.addButton != null)
			this.addButton.setOnClickListener(paramOnClickListener);
	}

	/**
	 * handleProductResponse treats each of the two responses on its own, so the order they arrive
	 * in does not matter.
	 */
	public void loadProduct(int paramInt)//查询产品信息和可用额度
	{
		this.selectedPosition = paramInt;

		SrpInfoRecord localSrpInfoRecord = new SrpInfoRecord();
		localSrpInfoRecord.setSrpKind("0");//普通产品
		TradeRequests.sendSrpInfoQuery(localSrpInfoRecord, this.dataCallback);

		DebitSummaryRecord localDebitSummaryRecord = new DebitSummaryRecord();
		TradeRequests.sendDebitSummaryQuery(localDebitSummaryRecord, this.dataCallback);
	}

	/**
	 * Reads the current row of repurchaseInfo, so the caller must set the row index first. Flags
	 * other than "1" and "0" leave the yes/no text and the prepay row as they were.
	 */
	protected final void showDetail()
	{
		this.financingDateTv.setText(this.repurchaseInfo.getInitialBalance());
		this.financingAmountTv.setText(this.repurchaseInfo.getReportUnit());

		if ("1".equals(this.repurchaseInfo.getAdvanceBuyFlag()))
		{
			this.prepayTv.setText("是");
			this.earlyPenaltyRateTv.setText(this.repurchaseInfo.getAdvRate());
			findViewById(R.id.tiqian_row).setVisibility(View.VISIBLE);
			
		}
		else if ("0".equals(this.repurchaseInfo.getAdvanceBuyFlag()))
		{
			this.prepayTv.setText("否");
			findViewById(R.id.tiqian_row).setVisibility(View.GONE);
		}

		if ("1".equals(this.repurchaseInfo.getDelayFlag()))
		{
			this.zhanqiTv.setText("是");
		}
		else if ("0".equals(this.repurchaseInfo.getDelayFlag()))
		{
			this.zhanqiTv.setText("否");
		}

		// A period type outside 0 to 4 throws ArrayIndexOutOfBoundsException, and non-numeric text
		// NumberFormatException.
		this.interestModeTv.setText(this.interestTypeNames[Integer.parseInt(this.repurchaseInfo.getInterestPeriodType())]);
		this.principalPenaltyRateTv.setText(this.repurchaseInfo.getPriDelayRate());
	}

	/**
	 * Tells the entrust page that holds this view that the data it asked for has arrived.
	 */
	final void notifyAction(ViewAction action)
	{
		if (this.context instanceof RepurchaseNormalEntrustPage)
			((RepurchaseNormalEntrustPage) this.context).onViewAction(action);
	}

	/**
	 * Returns the view's own record, not a copy, with its cursor moved to the term spinner's
	 * selection.
	 */
	public SrpInfoRecord getRepurchaseRequest()
	{
		if (this.repurchaseInfo == null)
			return null;
		this.repurchaseInfo.setRowIndex(this.typeSpinner.getSelectedItemPosition());
		return this.repurchaseInfo;
	}

	public void setApplyAmount(String paramString)
	{
		this.applyTv.setText(paramString);
	}

	public double getApplyAmount()
	{
		try
		{
		
			double d = Double.parseDouble(this.applyTv.getText().toString());
			return d;
				
		}
		catch (Exception localException)
		{
		
		}
		return 0;
	}

	public final String getPurposeCode()
	{
		return this.purposeCodes[this.purposeSpinner.getSelectedItemPosition()];
	}

	/**
	 * Clears the amount, fee, commission and expected arrival texts; the product selection and
	 * rates stay shown.
	 */
	@Override
	public void onReset()
	{
		this.applyTv.setText("");
		this.transactionFeeTv.setText("");
		this.commissionTv.setText("");
		this.expectedArrivalTv.setText("");
	}

	public void setCommission(String paramString)
	{
		this.commissionTv.setText(paramString);
	}

	public double getCommission()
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

	public void setTransactionFee(String paramString)
	{
		this.transactionFeeTv.setText(paramString);
	}
	
	public double getTransactionFee()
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

	// 选中某一融资期限后显示对应产品信息
	static void selectProduct(RepurchaseNormalView view, int position)
	{
		if (view.repurchaseInfo == null)
			return;
		view.repurchaseInfo.setRowIndex(position);
		view.rateTv.setText(view.repurchaseInfo.getSrpInterestRatio());
		view.dateTv.setText(view.repurchaseInfo.getDateBack());
		view.showDetail();
	}

	static void handleProductResponse(RepurchaseNormalView view, ResponseMessage event)
	{
		switch (event.getFunctionId())
		{
		// One spinner entry is built per product row, then the position given to loadProduct is
		// restored. DATA_GET is sent only for this response, not after the balance response.
		case 7785:
		{
			view.repurchaseInfo = new SrpInfoRecord(event.getData());
			String[] productNames = new String[view.repurchaseInfo.getRowCount()];
			// After this loop the cursor rests on the last row until selectProduct or
			// getRepurchaseRequest moves it.
			for (int i = 0; i < view.repurchaseInfo.getRowCount(); i++)
			{
				view.repurchaseInfo.setRowIndex(i);
				productNames[i] = view.repurchaseInfo.getSrpKindName();
			}
			ArrayAdapter adapter = new ArrayAdapter(view.context, R.layout.spinner_item_right, productNames);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			view.typeSpinner.setAdapter(adapter);
			view.typeSpinner.setSelection(view.selectedPosition);
			view.notifyAction(ViewAction.DATA_GET);
			return;
		}
		// The balance response only fills the available-amount text.
		case 28540:
		{
			DebitSummaryRecord debitSummary = new DebitSummaryRecord(event.getData());
			view.enableMoneyTv.setText(debitSummary.getEnableBalance());
			return;
		}
		default:
			return;
		}
	}
}
