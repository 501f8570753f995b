/*
 * Stock code input with a name label and a clear button, inflated from a layout that subclasses
 * can replace. setStock fills the code and name and remembers the StockInfo, and clear resets all
 * three. A tap on the clear button also notifies the InputListener. Typing passes through a
 * LengthLimitTextWatcher built with maxLength, whose listener is a CodeTextListener, and focus
 * changes go to a CodeFocusListener.
 */
package com.wellebex.winner.views.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.util.LengthLimitTextWatcher;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 股票代码控件
 */
public class HsCodeEditText extends RelativeLayout implements View.OnClickListener {

    EditText codeEditText;
    ImageView clearButton;
    private TextView nameTextView;
    /**
     * Field initializers run before the constructor body, so initView hands 6 to the watcher;
     * changing the field later does not reach the watcher already built.
     */
    private int maxLength = 6;

    /**
     * Null until setStock and again after clear; protected so subclasses can read or set it.
     */
    protected StockInfo stock;

    InputListener codeListener;

    public HsCodeEditText(Context context) {
        super(context);
        initView();
    }

    public HsCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clear_code_iv) {
            // Clears first, so onClear sees an empty field and a null stock.
            clear();
            if (codeListener != null) {
                codeListener.onClear();
            }
        } else if (v.getId() == R.id.entrust_name_tv) {
            // A tap on the name label forwards a synthesized ACTION_UP touch, placed at the code
            // field's left and top, to the code field.
            MotionEvent downke = MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP,
                    codeEditText.getLeft(),
                    codeEditText.getTop(),
                    0);
            codeEditText.dispatchTouchEvent(downke);
        }
    }

    /**
     * Listen for events when code changed.
     */
    public final void setCodeListener(InputListener codeListener) {
        this.codeListener = codeListener;
    }

    /**
     * Called from initView during construction, before a subclass's own fields are initialized.
     * The layout must contain entrust_code_et, entrust_name_tv and clear_code_iv.
     */
    protected int getLayoutId() {
        return R.layout.layout_hs_code_search;
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(getLayoutId(), this);
        setBackgroundResource(R.drawable.t_trade_edittext_bg);
        setPadding(StringUtils.dipToPx(15f), 0, StringUtils.dipToPx(5f), 0);
        codeEditText = (EditText) findViewById(R.id.entrust_code_et);
        nameTextView = (TextView) findViewById(R.id.entrust_name_tv);
        clearButton = (ImageView) findViewById(R.id.clear_code_iv);

        codeEditText.setOnFocusChangeListener(new CodeFocusListener(this));

        LengthLimitTextWatcher textWatcher = new LengthLimitTextWatcher(maxLength);
        textWatcher.setListener(new CodeTextListener(this));
        codeEditText.addTextChangedListener(textWatcher);
        nameTextView.setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }

    /**
     * Return the {@link #codeEditText}, we can listen for text changed <br>
     * or focus changed.
     */
    public final EditText getEditText() {
        return codeEditText;
    }

    /**
     * The clear button shows while the code field has focus and holds text.
     */
    final int getClearVisibility() {
        if (codeEditText.hasFocus() && codeEditText.getText().length() > 0) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Clear the code and name.
     */
    public void clear() {
        stock = null;
        codeEditText.setText("");
        // The hint shows again only after clear; setStock blanks it.
        codeEditText.setHint("股票名称/代码");
        nameTextView.setText("");
    }

    /**
     * Set code and name.
     */
    public final void setStock(StockInfo stock) {
        // stock must be non-null; its code and name are written straight into the two fields.
        this.stock = stock;
        codeEditText.setText(this.stock.getCode());
        codeEditText.setHint("");
        // Puts the cursor after the code.
        codeEditText.setSelection(codeEditText.getText().length());
        nameTextView.setText(this.stock.getName());
    }

    /**
     * Get current stock object.
     */
    public final StockInfo getStock() {
        return stock;
    }

    /**
     * Shortcut to get code text.
     */
    public final String getCode() {
        return codeEditText.getText().toString();
    }

    /**
     * Shortcut to get name text.
     */
    public final String getName() {
        return nameTextView.getText().toString();
    }

    /**
     * The clear button is shown only while the code field has focus and contains text.
     */
    int getClearButtonVisibility() {
        if (codeEditText.hasFocus() && codeEditText.getText().length() > 0) {
            return VISIBLE;
        }
        return GONE;
    }
}
