/*
 * Numeric field with add and subtract buttons that change the value by a fixed BigDecimal step.
 * The step comes from setStep or, if still unset, from setNumberType, which also picks integer or
 * decimal input; one of them must run before a button is pressed, because onClick uses step.
 * Subtraction is floored at minValue, while additions have no upper bound.
 */
package com.wellebex.winner.views.widget;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.trades.R;

import java.math.BigDecimal;

/**
 * 数字+-的控件,用于固定步长间隔.<br>
 * 与EditText一样可接受值{@link #setText(String)}.
 */
public class HsAddSubEditText extends LinearLayout implements View.OnClickListener {

    private EditText editText;
    private TextView addButton;
    private TextView subButton;
    /**
     * step starts null; minValue defaults to 0.
     */
    private BigDecimal step, minValue = new BigDecimal("0");
    TextValueListener changeListener;

    public HsAddSubEditText(Context context) {
        super(context);
        initView();
    }

    public HsAddSubEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Listen when text in {@link #editText} changed.
     */
    public final void setChangeListener(TextValueListener changeListener) {
        this.changeListener = changeListener;
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        inflate(getContext(), R.layout.layout_hs_add_sub_edit, this);
        editText = (EditText) findViewById(R.id.edit_number);
        addButton = (TextView) findViewById(R.id.text_number_add);
        addButton.setOnClickListener(this);
        subButton = (TextView) findViewById(R.id.text_number_sub);
        subButton.setOnClickListener(this);
        editText.addTextChangedListener(new AddSubTextWatcher(this));

        editText.setOnFocusChangeListener(new AddSubFocusListener(this));
    }

    /**
     * 设置每次增加的步长.
     */
    public final void setStep(BigDecimal step) {
        this.step = step;
        // The button labels show the step value itself, in plain, non-exponent form.
        addButton.setText(this.step.toPlainString());
        subButton.setText(this.step.toPlainString());
    }

    /**
     * 返回编辑框.
     *
     * @see #setChangeListener(TextValueListener)
     */
    public final EditText getEditText() {
        return editText;
    }

    /**
     * Lowest value the "-" button goes down to (0 unless set).
     */
    public final void setMinValue(BigDecimal minValue) {
        this.minValue = minValue;
    }

    public final void setHint(String hint) {
        editText.setHint(hint);
    }

    public final void setText(String text) {
        editText.setText(text);
        // Moves the cursor to the end; text must be non-null.
        editText.setSelection(text.length());
    }

    public final String getText() {
        return editText.getText().toString();
    }

    /**
     * Set input type, and a default step if none is set.
     */
    public final void setNumberType(NumberType numberType) {
        // numberType's ordinal indexes EnumSwitchMap.switchMap. Case 1 allows decimals with
        // a default step of 0.01; case 2 allows integers with a default step of 1.
        switch (EnumSwitchMap.switchMap[numberType.ordinal()]) {
            case 1:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // A step is filled in only when none exists, so one given earlier with setStep is
                // kept.
                if (step == null) {
                    step = new BigDecimal("0.01");
                }
                break;
            case 2:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                if (step == null) {
                    step = new BigDecimal("1");
                }
                break;
            default:
                break;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        BigDecimal current;
        // An empty field counts as 0. Other non-numeric text, such as a lone separator or sign,
        // also counts as 0.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            current = new BigDecimal(0);
        } else {
            try {
                current = new BigDecimal(editText.getText().toString());
            } catch (NumberFormatException e) {
                current = new BigDecimal(0);
            }
        }

        // Focus moves to the field before the new value is written.
        editText.requestFocus();
        if (v.getId() == R.id.text_number_add) {
            current = current.add(step);
        } else if (v.getId() == R.id.text_number_sub) {
            current = current.subtract(step);
            // Example: 0.005 with step 0.01 gives -0.005, which is below the default minValue of
            // 0, so 0 is written; 1.5 gives 1.49.
            current = current.compareTo(minValue) < 0 ? minValue : current;
        } else {
            // Clicks from any other view leave the text unchanged.
            return;
        }

        // toPlainString keeps the written value out of exponent notation.
        editText.setText(current.toPlainString());
        editText.setSelection(current.toPlainString().length());
    }

}
