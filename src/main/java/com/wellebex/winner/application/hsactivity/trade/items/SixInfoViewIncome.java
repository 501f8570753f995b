package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 持仓类列表行: 三行两列最多六个值, 文字颜色随盈亏(income_balance, 无则 hold_profit).
 */
public class SixInfoViewIncome extends DataSetTableView {

	public SixInfoViewIncome(Context context) {
		super(context);
		initViews(context);
	}

	protected int textColor = StockColors.colorOpaqueBlack;

	protected TextView[] infoViews;

	protected LinearLayout firstLinear, secondLinear, thirdLinear;

	float defaultSecondTextSize;

	protected void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.trade_sixinfo_list_item, this, true);
		infoViews = new TextView[6];
		firstLinear = (LinearLayout) findViewById(R.id.sixinfo_firstlinear);
		secondLinear = (LinearLayout) findViewById(R.id.sixinfo_secondlinear);
		thirdLinear = (LinearLayout) findViewById(R.id.sixinfo_thirdlinear);
		infoViews[0] = (TextView) findViewById(R.id.tv0);
		infoViews[1] = (TextView) findViewById(R.id.tv1);
		defaultSecondTextSize = infoViews[1].getTextSize();
		infoViews[2] = (TextView) findViewById(R.id.tv2);
		infoViews[3] = (TextView) findViewById(R.id.tv3);
		infoViews[4] = (TextView) findViewById(R.id.tv4);
		infoViews[5] = (TextView) findViewById(R.id.tv5);
	}

	/**
	 * 依 getFundRows 的列顺序填值, 以较短的一方为准. 值不满四个时隐藏第三行, 不满两个时隐藏第二、三行.
	 */
	public void fillViews(MultiRecordResponse m, TextView[] views) {
		int[] rowIndexs = m.getFundRows();
		int filled = 0;
		for (int i = 0; i < views.length && i < rowIndexs.length; i++) {
			String value = StringUtils.formatText(m.getColumnValue(rowIndexs[i])).trim();
			views[i].setText(value);
			filled++;
			// 第二个值不是代码类时用大一号的字.
			if (i == 1) {
				String label = m.getColumnTwo(rowIndexs[i]);
				if (label != null && !label.endsWith("码")) {
					views[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				} else {
					views[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSecondTextSize);
				}
			}
		}
		secondLinear.setVisibility(View.VISIBLE);
		thirdLinear.setVisibility(View.VISIBLE);
		if (filled <= 2) {
			secondLinear.setVisibility(View.GONE);
			thirdLinear.setVisibility(View.GONE);
		} else if (filled <= 4) {
			thirdLinear.setVisibility(View.GONE);
		}
	}

	@Override
	public void bindData(RequestPacket item, int position) {
		super.bindData(item, position);
		MultiRecordResponse m = (MultiRecordResponse) item;
		m.setRowIndex(position);
		fillViews(m, infoViews);
		bindData(m);
		for (TextView textView : infoViews) {
			textView.setTextColor(textColor);
		}
	}

	/**
	 * 当前行绑定后的钩子: 按第二列(盈亏)定文字颜色.
	 */
	protected void bindData(MultiRecordResponse m) {
		textColor = resolveTextColor(m, 1);
	}

	/**
	 * idx 1 按盈亏正负着色, 其余为黑色. 盈亏与零相差不到 0.000001 时算零.
	 */
	public int resolveTextColor(MultiRecordResponse m, int idx) {
		if (idx != 1) {
			return StockColors.colorOpaqueBlack;
		}
		String income = m.getString("income_balance");
		if (StringUtils.isEmpty((CharSequence) income)) {
			income = m.getString("hold_profit");
		}
		if (StringUtils.isEmpty((CharSequence) income)) {
			return StockColors.colorOpaqueBlack;
		}
		try {
			double balance = Double.parseDouble(income);
			if (balance > 0.000001) {
				return StockColors.colorMutedGray;
			} else if (balance < -0.000001) {
				return StockColors.colorDarkBlue;
			}
			return StockColors.colorOpaqueBlack;
		} catch (NumberFormatException e) {
			return income.startsWith("-") ? StockColors.colorDarkBlue : StockColors.colorMutedGray;
		}
	}
}
