/*
 * Popup that shows one message's title, date, body and "k/n" position, with next, previous and
 * zoom controls. All three constructors inflate the same layout through initViews. Setters fill
 * the fields, and ShowDetailTask decides which step buttons are enabled. The close, enlarge and
 * shrink buttons share a DetailButtonClickListener, which calls dismiss or changeTextSize.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

public class MessageDetailWindow extends PopupWindow {
	public MessageDetailWindow(Context context) {
		super(context);
		initViews(context);
	}

	public MessageDetailWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public MessageDetailWindow(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	TextView contentView;

	private TextView titleView;
	private TextView dateView;
	private TextView pageNumberView;

	private ImageButton nextButton;
	private ImageButton previousButton;

	ImageButton reduceButton;

	ImageButton addButton;

	public final void setPageNumber(String pageNumber) {
		pageNumberView.setText(pageNumber);
	}

	int textSize;

	/**
	 * Text size bounds in dip. changeTextSize uses them only to enable or disable the zoom
	 * buttons.
	 */
	private final int maxTextSize = 24;
	private final int minTextSize = 12;
	private final int textStep = 2;

	private void initViews(Context context) {

		// Body text starts at 18 dip, three steps of 2 from either bound.
		textSize = 18;
		View content = View.inflate(context,
				R.layout.info_displaycontent_widget, null);
		titleView = (TextView) content.findViewById(R.id.contentTitle);
		contentView = (TextView) content.findViewById(R.id.contentid);

		contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

		dateView = (TextView) content.findViewById(R.id.infoDate);
		pageNumberView = (TextView) content.findViewById(R.id.contentNum);

		nextButton = (ImageButton) content.findViewById(R.id.next_page);
		nextButton.setOnClickListener(new NextPageClickListener(this));
		previousButton = (ImageButton) content
				.findViewById(R.id.previous_page);
		previousButton.setOnClickListener(new PreviousPageClickListener(this));

		addButton = (ImageButton) content.findViewById(R.id.info_content_add);
		addButton.setOnClickListener(clickListener);
		reduceButton = (ImageButton) content
				.findViewById(R.id.info_content_reduce);
		reduceButton.setOnClickListener(clickListener);

		content.findViewById(R.id.info_content_close).setOnClickListener(
				clickListener);

		setContentView(content);
	}

	/**
	 * Field initializers run after super(...) returns and before the constructor body, so this
	 * listener already exists when initViews attaches it.
	 */
	private View.OnClickListener clickListener = new DetailButtonClickListener(
			this);

	public final void setTitle(String title) {
		titleView.setText(title);
	}

	public final void setContent(String content) {
		contentView.setText(content);
	}

	public final void setDate(String date) {
		dateView.setText(date);
	}

	public final void setNextEnabled(boolean enabled) {
		nextButton.setEnabled(enabled);
	}

	public final void setPreviousEnabled(boolean enabled) {
		previousButton.setEnabled(enabled);
	}

	/**
	 * ShowDetailTask sets this to the activity's pageStepListener when it creates the window.
	 */
	OnPageStepListener stepListener;

	public final void setOnPageStepListener(OnPageStepListener listener) {
		stepListener = listener;
	}

	// changes the content text size and updates the zoom buttons' limits
	final void changeTextSize(int step) {
		// The size is not clamped here; disabled buttons stop further steps instead. From 18,
		// three enlarges give 24 and disable enlarge, while three shrinks give 12 and disable
		// shrink.
		textSize += step;
		contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		if (textSize > minTextSize)
			reduceButton.setEnabled(true);
		else
			reduceButton.setEnabled(false);
		if (textSize < maxTextSize)
			addButton.setEnabled(true);
		else
			addButton.setEnabled(false);
	}
}
