package com.wellebex.winner.application.items;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的长文本
 * <p>
 * Shows a long text (for example a vote motion) folded to a few lines, with a "展开" link under
 * it. The link appears only when the text needs more lines than that; tapping it shows the whole
 * text and turns into "收起".
 */
public class HsExpandTextView extends LinearLayout {

	/**
	 * Lines shown while folded.
	 */
	private static final int FOLDED_LINES = 3;

	private TextView contentView;
	private TextView toggleView;
	private boolean expanded = false;

	public HsExpandTextView(Context context) {
		super(context);
		init(context);
	}

	public HsExpandTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(LinearLayout.VERTICAL);
		contentView = new TextView(context);
		contentView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
		contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		contentView.setMaxLines(FOLDED_LINES);
		addView(contentView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		toggleView = new TextView(context);
		toggleView.setTextColor(Color.rgb(0x1E, 0x6F, 0xD9));
		toggleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		toggleView.setGravity(Gravity.RIGHT);
		toggleView.setText("展开");
		toggleView.setVisibility(View.GONE);
		toggleView.setOnClickListener(new ToggleClickListener());
		addView(toggleView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Sets the text and folds it again.
	 */
	public final void setExpandText(String text) {
		expanded = false;
		contentView.setMaxLines(FOLDED_LINES);
		contentView.setText(text == null ? "" : text);
		toggleView.setText("展开");
		// The line count is known only after layout.
		contentView.post(new LineCountCheck());
	}

	public final CharSequence getText() {
		return contentView.getText();
	}

	final void setExpanded(boolean expanded) {
		this.expanded = expanded;
		contentView.setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
		toggleView.setText(expanded ? "收起" : "展开");
	}

	/**
	 * Shows the link when the folded text is cut off.
	 */
	final class LineCountCheck implements Runnable {
		@Override
		public final void run() {
			android.text.Layout layout = contentView.getLayout();
			boolean cut = layout != null && layout.getLineCount() > 0
					&& (layout.getLineCount() > FOLDED_LINES || layout.getEllipsisCount(layout.getLineCount() - 1) > 0);
			toggleView.setVisibility(cut || expanded ? View.VISIBLE : View.GONE);
		}
	}

	final class ToggleClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			setExpanded(!expanded);
		}
	}
}
