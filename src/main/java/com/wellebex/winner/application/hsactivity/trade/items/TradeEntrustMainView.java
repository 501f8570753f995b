/*
 * Base form for entrust screens: subclasses supply a layout id and the lookup hooks, which here
 * all return null or do nothing. Field values are read and written by EntrustField, falling back
 * to an in-memory map when no view exists for a field. Watched edit texts forward text changes to
 * per-field query listeners, and form events go to a single EntrustEventListener, which receives
 * VIEW_INIT as soon as it is set.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeEntrustMainView extends LinearLayout {

	private List<EditText> editTexts;
	
	protected String businessType;
	protected EntrustEventListener listener;
	Map<QueryResultListener, EditText> editTextMap;
	private Map<EntrustField, String> extraValues;

	public TradeEntrustMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflation runs before init so a subclass init can find its views; both are called from
		// the constructor, before subclass field initializers run, so overrides must not rely on
		// those fields.
		initLayout();
		init();
	}

	public TradeEntrustMainView(Context context) {
		super(context);
		initLayout();
		init();
	}

	public final void setBusinessType(String productName) {
		businessType = productName;
		// Only this exact value triggers onBusinessTypeSet; a null argument throws
		// NullPointerException.
		if (productName.equals("1-21-21-1-31")) {
			onBusinessTypeSet();
		}
	}

	private void initLayout() {
		int layoutId = getLayoutId();
		// -1, the base value, means no layout is inflated.
		if (layoutId != -1)
			inflate(getContext(), layoutId, this);
	}

	protected int getLayoutId() {
		return -1;
	}

	public TextView findValueView(final EntrustField entrustField) {
		return null;
	}

	public TextView findTextView(final EntrustField entrustField) {
		return null;
	}

	protected void onItemSelected(AdapterView<?> adapterView, int position) {
	}

	public TableRow findRow(EntrustField entrustField) {
		return null;
	}

	public CheckBox findCheckBox(EntrustField entrustField) {
		return null;
	}

	public Spinner findSpinner(EntrustField entrustField) {
		return null;
	}

	public boolean isValid() {
		return true;
	}

	public void onReset() {
	}

	public void onBusinessTypeSet() {
	}

	protected void init() {
	}

	// A positive number whose parts around the decimal point all pass the digit check.
	public static boolean isValidAmount(final EditText editText) {
		if (editText != null)
			try {
				// Text that is not a number throws and is caught below, giving false.
				double weiShu = Double.parseDouble(editText.getText()
						.toString());
				// Values within 0.0001 of zero count as zero and are rejected, for example
				// "0.00001".
				if ((weiShu > -0.0001) && (weiShu < 0.0001))
					return false;
				// Only positive values get here, so negatives fall through to the final false.
				if (weiShu > -0.0001) {
					String[] arrayOfString;
					int j;
					int i;
					// Splits on a literal dot: "12.5" gives "12" and "5", both checked; "1e3"
					// parses as a number but fails the digit check.
					for (arrayOfString = editText.getText().toString()
							.split("\\."), j = arrayOfString.length, i = 0; i < j; i++)
						if (!StringUtils.isDigits(arrayOfString[i]))
							return false;
					return true;
				}
			} catch (Exception localException) {
				return false;
			}
		return false;
	}

	public final void setIntText(final EntrustField entrustField, final int integer) {
		TextView textView = findValueView(entrustField);
		// TextView.setText(int) takes the value as a string resource id, not as digits to show.
		if (textView != null)
			textView.setText(integer);
	}

	public final List<EditText> getEditTexts() {
		return editTexts;
	}

	protected final void addEditText(final EditText editText) {
		// Created on first add, so getEditTexts returns null until a field is registered.
		if (editTexts == null)
			editTexts = new ArrayList<EditText>();
		editTexts.add(editText);
	}

	protected final void addWatchedEditText(final EditText editText, final int style) {
		if (editText == null)
			return;
		addEditText(editText);
		// Each watched field gets its own listener, which is then stored in editTextMap as the key
		// for that field.
		EntrustTextQueryListener queryListener = new EntrustTextQueryListener(this);
		ValidatingTextWatcher textWatcher = new ValidatingTextWatcher(style, 100);
		textWatcher.setCallback(queryListener);
		editText.addTextChangedListener(textWatcher);
		
		if (editText == null)
			return;
		if (editTextMap == null)
			editTextMap = new HashMap<QueryResultListener, EditText>();
		editTextMap.put(queryListener, editText);
	}

	protected void onTradeCodeChanged(final EditText editText, final CharSequence charSequence) {
		// Only the field with id trade_code reacts: non-empty text fires QUERY_CODE, empty text
		// calls onCodeCleared.
		if (editText.getId() == R.id.trade_code) {
			if (charSequence.length() > 0)
				notifyEvent(EntrustAction.QUERY_CODE);
			else
				onCodeCleared();
		}
	}

	protected void onCodeCleared() {
	}

	protected final void setSpinnerListener(Spinner spinner) {
		if (spinner == null) {
			return;
		}
		spinner.setOnItemSelectedListener(spinnerListener);
	}

	/**
	 * One listener instance is shared by every spinner passed to setSpinnerListener.
	 */
	private AdapterView.OnItemSelectedListener spinnerListener = new EntrustSpinnerListener(this);

	public final String getText(final EntrustField entrustField) {
		TextView textView = findTextView(entrustField);
		String value = null;
		// A view for the field wins; without one, the stored extra value is returned, or null when
		// there is none.
		if (textView == null) {
			if (extraValues != null && extraValues.containsKey(entrustField))
				return extraValues.get(entrustField);
		} else
			value = textView.getText().toString();
		return value;
	}

	public final void setText(final EntrustField entrustField, final String text) {
		TextView textView = findTextView(entrustField);
		
		// Without a view the value goes to extraValues, where null removes the entry; with a view,
		// null is shown as empty text.
		if (textView == null) {
			if (extraValues == null)
				extraValues = new HashMap<EntrustField, String>();
			if (text == null)
				extraValues.remove(entrustField);
			else
				extraValues.put(entrustField, text);
		} else
			textView.setText(text == null ? "" : text);
	}

	public final void notifyEvent(final EntrustAction entrustAction) {
		// Events raised while no listener is set are dropped.
		if (listener != null)
			listener.onEntrustEvent(entrustAction);
	}

	protected void notifyViewInit() {
		notifyEvent(EntrustAction.VIEW_INIT);
	}

	public final void setListener(EntrustEventListener eventListener) {
		this.listener = eventListener;
		// The new listener is told VIEW_INIT at once, through the overridable notifyViewInit.
		notifyViewInit();
	}

	public LinearLayout findLayout(EntrustField accountLayout) {
		return null;
	}
}
