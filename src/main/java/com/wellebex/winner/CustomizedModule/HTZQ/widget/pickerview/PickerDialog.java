package com.wellebex.winner.CustomizedModule.HTZQ.widget.pickerview;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.data.PickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One-column option picker (a wheel) in a dialog. Options are shown by their label (PickerItem)
 * or their text. submit confirms the option under the wheel: it becomes the selected index and
 * goes to the listener; dismiss closes without changing anything.
 */
public class PickerDialog extends Dialog {

	private final OnOptionsSelectListener listener;
	private final NumberPicker wheel;
	private List<?> options = new ArrayList<Object>();
	private int selectedIndex = 0;

	PickerDialog(PickerBuilder builder) {
		super(builder.context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.listener = builder.listener;
		this.wheel = new NumberPicker(builder.context);
		this.wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		this.wheel.setWrapSelectorWheel(false);

		View content;
		if (builder.layoutRes != 0) {
			content = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
			LinearLayout holder = (LinearLayout) content.findViewById(R.id.pickerview_options);
			holder.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			if (builder.layoutListener != null) {
				builder.layoutListener.customLayout(content);
			}
		} else {
			content = defaultLayout(builder);
		}
		setContentView(content);
		setCanceledOnTouchOutside(builder.styled);
		if (builder.styled && getWindow() != null) {
			getWindow().setGravity(Gravity.BOTTOM);
		}
	}

	private View defaultLayout(PickerBuilder builder) {
		LinearLayout layout = new LinearLayout(builder.context);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout bar = new LinearLayout(builder.context);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		Button cancel = new Button(builder.context);
		cancel.setText("取消");
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		TextView title = new TextView(builder.context);
		title.setGravity(Gravity.CENTER);
		title.setText(builder.title == null ? "" : builder.title);
		Button confirm = new Button(builder.context);
		confirm.setText("确定");
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit(null);
			}
		});
		bar.addView(cancel);
		bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		bar.addView(confirm);
		layout.addView(bar);
		layout.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return layout;
	}

	/**
	 * The options of the wheel; the first one is under the wheel and selected.
	 */
	public void setOptions(List<?> options) {
		this.options = options == null ? new ArrayList<Object>() : options;
		String[] labels = new String[Math.max(1, this.options.size())];
		labels[0] = "";
		for (int i = 0; i < this.options.size(); i++) {
			Object option = this.options.get(i);
			labels[i] = option instanceof PickerItem ? ((PickerItem) option).getLabel() : String.valueOf(option);
		}
		wheel.setDisplayedValues(null);
		wheel.setMinValue(0);
		wheel.setMaxValue(labels.length - 1);
		wheel.setDisplayedValues(labels);
		setSelectOptions(0);
	}

	/**
	 * Puts the wheel on this option and makes it the selected one; an index outside the options
	 * is ignored.
	 */
	public void setSelectOptions(int index) {
		if (index < 0 || index >= options.size()) {
			return;
		}
		selectedIndex = index;
		wheel.setValue(index);
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * Confirms the option under the wheel and closes the picker.
	 */
	public void submit(View v) {
		if (!options.isEmpty()) {
			selectedIndex = wheel.getValue();
			if (listener != null) {
				listener.onOptionsSelect(selectedIndex, 0, 0, v);
			}
		}
		dismiss();
	}
}
