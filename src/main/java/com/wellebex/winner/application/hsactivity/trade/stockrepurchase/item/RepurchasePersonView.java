/*
 * Entrust form for specific (kind "34") repurchase products, built on RepurchaseNormalView but
 * with its own layout, init and response handling. loadProduct sends product and balance queries
 * through this class's own callback, and handlePersonResponse shows the product at the position
 * passed to loadProduct with its start date, end date, detail rows and term range. Because init()
 * does not call the parent's, no term spinner is bound here, so getRepurchaseRequest uses
 * selectedPosition instead.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.k.query.DebitSummaryRecord;
import com.wellebex.a.c.a.a.k.query.SrpInfoRecord;
import com.wellebex.a.c.a.a.k.query.SrpEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.base.action.ViewAction;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trades.R;

public class RepurchasePersonView extends RepurchaseNormalView
{
	EditText endDateEt;//业务终止日期
	TextView nameTv;

	/**
	 * Separate from the parent's private callback field; the overriding loadProduct passes this
	 * one, so the parent's callback serves none of this view's queries.
	 */
	ResponseHandler dataCallback = new PersonDataCallback(this);

	public RepurchasePersonView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
		this.context = paramContext;
	}

	public RepurchasePersonView(Context paramContext)
	{
		super(paramContext);
		this.context = paramContext;
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.repurchase_person_entrust_view;
	}

	@Override
	protected final void init()
	{
		nameTv = ((TextView)findViewById(R.id.name_tv));
		enableMoneyTv = ((TextView)findViewById(R.id.enable_money_tv));
		applyTv = ((TextView)findViewById(R.id.sq_tv));
		rateTv = ((TextView)findViewById(R.id.rate_tv));
		dateTv = ((TextView)findViewById(R.id.start_date_tv));//业务起始日期
		endDateEt = ((EditText)findViewById(R.id.end_date_et));//业务终止日期

		// With no input type and no focus the keyboard never opens, so the end date changes only
		// through the click listener, and the watcher reacts to each change.
		endDateEt.setInputType(InputType.TYPE_NULL);
		endDateEt.setFocusable(false);
		endDateEt.setOnClickListener(new EndDateClickListener(this));
		endDateEt.addTextChangedListener(new EndDateTextWatcher(this));

		purposeSpinner = ((Spinner)findViewById(R.id.yongtu_sp));
		addButton = ((Button)findViewById(R.id.add_btn));

		// Binds the shared detail rows that the parent's init() would otherwise have bound.
		initDetailViews();
	}

	@Override
	public final void loadProduct(int paramInt)//重写父类方法
	{
		this.selectedPosition = paramInt;

		SrpInfoRecord localSrpInfoRecord = new SrpInfoRecord();
		localSrpInfoRecord.setSrpKind("34");//特定产品
		TradeRequests.sendSrpInfoQuery(localSrpInfoRecord, this.dataCallback);

		DebitSummaryRecord localDebitSummaryRecord = new DebitSummaryRecord();
		TradeRequests.sendDebitSummaryQuery(localDebitSummaryRecord, this.dataCallback);
	}

	@Override
	public final SrpInfoRecord getRepurchaseRequest()
	{
		if (this.repurchaseInfo == null)
			return null;
		// Uses selectedPosition because this view has no term spinner; null before the product
		// response.
		repurchaseInfo.setRowIndex(selectedPosition);
		return repurchaseInfo;
	}

	@Override
	public final void setApplyAmount(String paramString)
	{
		this.applyTv.setText(paramString);
	}

	/**
	 * Returns the end date text currently shown.
	 */
	public final String initLayout()
	{
		return this.endDateEt.getText().toString();
	}

	static void handlePersonResponse(RepurchasePersonView view, ResponseMessage event)
	{
		TextView textView;
		String text;
		switch (event.getFunctionId())
		{
		case 7785:
		{
			view.repurchaseInfo = new SrpInfoRecord(event.getData());
			String[] productIds = new String[view.repurchaseInfo.getRowCount()];
			for (int i = 0; i < view.repurchaseInfo.getRowCount(); i++)
			{
				view.repurchaseInfo.setRowIndex(i);
				productIds[i] = view.repurchaseInfo.getSrpKindCode();
			}
			int position = view.selectedPosition;
			if (view.repurchaseInfo != null)
			{
				view.repurchaseInfo.setRowIndex(position);
				view.nameTv.setText(view.repurchaseInfo.getSrpKindName());
				view.dateTv.setText(view.repurchaseInfo.getEntrustDate());
				view.endDateEt.setText(view.repurchaseInfo.getDateBack());
				view.showDetail();
				// The term reads as a range of days, e.g. lower limit 7 and upper limit 30 show
				// "7-30天"; its row is then made visible.
				view.termTv.setText(view.repurchaseInfo.getDownLimitDate() + "-" + view.repurchaseInfo.getUpLimitDate() + "天");
				view.findViewById(R.id.qixianfanwei_row).setVisibility(View.VISIBLE);
			}
			view.notifyAction(ViewAction.DATA_GET);
			return;
		}
		case 7790:
		{
			// Rate and balance responses only pick a target view and its text; the single setText
			// after the switch writes it, and unknown ids return without touching any view.
			SrpEntrustRequest rateRecord = new SrpEntrustRequest(event.getData());
			textView = view.rateTv;
			text = rateRecord.getExpireYearRate();
			break;
		}
		case 28540:
		{
			DebitSummaryRecord debitSummary = new DebitSummaryRecord(event.getData());
			textView = view.enableMoneyTv;
			text = debitSummary.getEnableBalance();
			break;
		}
		default:
			return;
		}
		textView.setText(text);
	}
}
