package com.wellebex.winner.trade.bus.newstock.view;

import java.util.List;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;
import com.wellebex.winner.trade.bus.newstock.subscribe.SubscribeResultHelper;
import com.wellebex.winner.trades.R;

/**
 * 一键申购的委托结果: how many new shares were entrusted today (one row per share, failed ones
 * with their error text) and the amounts still available in Shanghai and Shenzhen. "查看委托"
 * opens the entrust query of the account type, "关闭" just closes.
 */
public final class EntrustResultDialog extends Dialog implements View.OnClickListener {
	public final Context context;
	private final SubscribeResultHelper helper;
	private TextView successView;
	private TextView enableView;
	private ListView resultList;

	public EntrustResultDialog(Context context) {
		super(context, R.style.centerDialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.context = context;
		helper = new SubscribeResultHelper(this);
		setContentView(R.layout.dialog_new_stock_entrust_result);
		successView = (TextView) findViewById(R.id.tv_new_stock_success);
		enableView = (TextView) findViewById(R.id.tv_new_stock_num);
		resultList = (ListView) findViewById(R.id.new_stock_lv);
		findViewById(R.id.btn_ok).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
	}

	/**
	 * The entrust results are read from the data holder at once; the available amounts follow
	 * when their query (28525) answers.
	 */
	@Override
	public final void show() {
		super.show();
		helper.showResultDialog();
		helper.requestNewStocks();
	}

	/**
	 * @param text 成功委托数量的文字
	 * @param items 本次委托的新股, 可为 null
	 */
	public final void showResult(CharSequence text, List<IpoPurchaseItem> items) {
		successView.setText(text);
		if (items != null) {
			resultList.setAdapter(new EntrustResultAdapter(context, items));
		}
	}

	/**
	 * @param enable 沪市、深市可申购数量
	 */
	public final void showResult(String[] enable) {
		enableView.setText("沪市可申购：" + enable[0] + "  深市可申购：" + enable[1]);
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.btn_ok) {
			helper.openResultPage();
		}
		dismiss();
	}
}
