/*
 * Groups the transfer code entry field with a price-name label, type and layer labels, a
 * clear-code image and the layout holding the type and layer, all inflated from
 * transfer_code_name_type_layer_layout. Callers reach each part through the getters and drive it
 * themselves. The widget's own logic is limited to one InputClearWatcher shared by the type and
 * layer labels.
 */
package com.wellebex.winner.sharetransfer.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.trade.views.TradeAutoCompleteTextView;

/**
 * 该控件为转让代码输入控件
 * 
 */
public class TransferCodeAndNameEditWidget extends LinearLayout {
	private TextView priceNameView;
	private TradeAutoCompleteTextView codeEditText;
	TextView transTypeView;
	TextView transLayerView;
	private ImageView clearCodeImage;
	private LinearLayout typeAndLayerLayout;
	private Context context;

	public TransferCodeAndNameEditWidget(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public TransferCodeAndNameEditWidget(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public TransferCodeAndNameEditWidget(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	public final LinearLayout getTypeAndLayerLayout() {
		return typeAndLayerLayout;
	}

	private void initViews() {
		inflate(getContext(), R.layout.transfer_code_name_type_layer_layout, this);
		priceNameView = (TextView) this.findViewById(R.id.pricename_tv);
		codeEditText = (TradeAutoCompleteTextView) this.findViewById(R.id.code_et);
		transTypeView = (TextView) this.findViewById(R.id.trans_type_name);
		transLayerView = (TextView) this.findViewById(R.id.trans_layer_name);
		clearCodeImage = (ImageView) this.findViewById(R.id.clear_code_img);
		typeAndLayerLayout = (LinearLayout) this.findViewById(R.id.linear_type_and_layer);
		// textWatcher is declared below initViews, but its initializer runs after the super
		// constructor and before initViews, so a non-null watcher is registered; both labels share
		// this one instance.
		transLayerView.addTextChangedListener(textWatcher);
		transTypeView.addTextChangedListener(textWatcher);
	}

	private TextWatcher textWatcher = new InputClearWatcher(this);

	/**
	 * Gives callers the code field itself; text changes in it are not watched here, only those of
	 * the type and layer labels.
	 */
	public final TradeAutoCompleteTextView getCodeEditText() {
		return codeEditText;
	}

	public final TextView getTransTypeView() {
		return transTypeView;
	}

	public final TextView getTransLayerView() {
		return transLayerView;
	}

	public final ImageView getClearCodeImage() {
		return clearCodeImage;
	}

}
