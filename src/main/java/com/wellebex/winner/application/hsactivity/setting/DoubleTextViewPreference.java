/*
 * A preference row that shows an extra text string in the TextView with id text from the
 * preference_text_view layout; the text is filled in each time the row is bound.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

public class DoubleTextViewPreference extends Preference {

	private String text = "";

	private TextView textView;

	public DoubleTextViewPreference(Context context) {
		super(context);
		// This constructor uses the layout for the whole row. The attribute-based constructors
		// only place it in the widget area next to the standard title and summary.
		setLayoutResource(R.layout.preference_text_view);
	}

	public DoubleTextViewPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWidgetLayoutResource(R.layout.preference_text_view);
	}

	public DoubleTextViewPreference(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		setWidgetLayoutResource(R.layout.preference_text_view);
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		textView = (TextView) view.findViewById(R.id.text);
		textView.setText(text);
	}

	/**
	 * This only stores the text. It appears at the next onBindView, because nothing here asks the
	 * preference to rebind.
	 */
	public final void setText(String text) {
		this.text = text;
	}

}
