package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;

/**
 * 公告/资讯列表 (730011) 的一行: 标题, 摘要 (为空时隐藏) 和发布日期时间.
 */
public class ExpandInfoTitleView extends BaseListItemView {

	private final TextView titleView;
	private final TextView summaryView;
	private final TextView dateView;

	public ExpandInfoTitleView(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
				getResources().getDisplayMetrics());
		setPadding(padding, padding, padding, padding);

		titleView = new TextView(context);
		titleView.setTextColor(getResources().getColor(R.color.main_textcolor));
		titleView.setSingleLine(true);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		addView(titleView);

		summaryView = new TextView(context);
		summaryView.setTextColor(getResources().getColor(R.color.gray));
		summaryView.setMaxLines(2);
		summaryView.setEllipsize(TextUtils.TruncateAt.END);
		addView(summaryView);

		dateView = new TextView(context);
		dateView.setTextColor(getResources().getColor(R.color.gray));
		addView(dateView);
	}

	public void setTitle(String title) {
		titleView.setText(title == null ? "" : title);
	}

	public String getTitle() {
		return titleView.getText().toString();
	}

	public void setSummary(String summary) {
		summaryView.setText(summary == null ? "" : summary);
		summaryView.setVisibility(TextUtils.isEmpty(summary) ? GONE : VISIBLE);
	}

	/**
	 * 日期为 yyyyMMdd 时显示为 yyyy-MM-dd, 时间原样接在后面.
	 */
	public void setDateTime(String date, String time) {
		StringBuilder text = new StringBuilder();
		if (date != null && date.length() == 8 && TextUtils.isDigitsOnly(date)) {
			text.append(date.substring(0, 4)).append('-').append(date.substring(4, 6)).append('-')
					.append(date.substring(6));
		} else if (date != null) {
			text.append(date);
		}
		if (!TextUtils.isEmpty(time)) {
			text.append("  ").append(time);
		}
		dateView.setText(text.toString());
	}
}
