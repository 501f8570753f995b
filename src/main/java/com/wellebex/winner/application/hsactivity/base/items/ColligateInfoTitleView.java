package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

/**
 * One row of an information list: the title on the left and the send date on the right. The
 * serial number is kept for opening the article.
 */
public class ColligateInfoTitleView extends BaseListItemView {

	private TextView titleView;
	private TextView dateView;
	private String serialNo;
	private String sendDate;
	private int extraColumn;

	public ColligateInfoTitleView(Context context) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
				getResources().getDisplayMetrics());
		setPadding(padding, padding, padding, padding);

		titleView = new TextView(context);
		titleView.setTextColor(getResources().getColor(R.color.main_textcolor));
		titleView.setSingleLine(true);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

		dateView = new TextView(context);
		dateView.setTextColor(getResources().getColor(R.color.gray));
		dateView.setPadding(padding, 0, 0, 0);
		addView(dateView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public final void setTitle(String title) {
		titleView.setText(title == null ? "" : title);
	}

	public final String getTitle() {
		return titleView.getText().toString();
	}

	/**
	 * Dates come as yyyyMMdd; they are shown as yyyy-MM-dd, other forms as they are.
	 */
	public final void setSendDate(String date) {
		this.sendDate = date;
		if (date != null && date.length() == 8 && TextUtils.isDigitsOnly(date)) {
			dateView.setText(date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6));
		} else {
			dateView.setText(date == null ? "" : date);
		}
	}

	/**
	 * Colour of the secondary (date) text.
	 */
	public final void setDateColor(int color) {
		dateView.setTextColor(color);
	}

	public final String getSendDate() {
		return sendDate;
	}

	public final void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public final String getSerialNo() {
		return serialNo;
	}

	/**
	 * A non-zero value narrows the title to make room for a further column (in list columns).
	 */
	public final void setExtraColumn(int extraColumn) {
		this.extraColumn = extraColumn;
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
		params.weight = extraColumn > 0 ? 1.0f / (extraColumn + 1) : 1;
		titleView.setLayoutParams(params);
	}

	public final int getExtraColumn() {
		return extraColumn;
	}
}
