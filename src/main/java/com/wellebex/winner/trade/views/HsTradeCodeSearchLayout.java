/*
 * A search panel for stock codes, made of an edit box capped at maxLength characters, a clear
 * button, a cancel text and a result list. Text changes reach a CodeSearchTextListener through a
 * LengthLimitTextWatcher. Results arrive through showResults, and a chosen match goes to
 * onItemSelected, which reports it to searchListener and resets the panel. cancel and clearSearch
 * both reset the list and notify listeners. setKeyboard must be called before any reset that
 * restores the keyboard, because resetSearch(true) dereferences it.
 */
package com.wellebex.winner.trade.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.util.LengthLimitTextWatcher;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.trades.R;

import java.util.List;

public class HsTradeCodeSearchLayout extends LinearLayout {
    Context context;

    /**
     * Sets both the input filter and the watcher limit, and is the length at which a lone match is
     * picked automatically. Changing it after initView does not update the filter.
     */
    int maxLength = 6;
    EditText codeEdit;
    private TextView cancelText;
    private ImageView clearButton;
    private ListView resultList;
    private View bottomDivider;
    private CodeSearchAdapter adapter;
    /**
     * Replaced by showResults and cleared in place by resetSearch; each change is followed by
     * notifyDataSetChanged.
     */
    List<StockInfo> results;
    private MySoftKeyBoard keyboard;
    CodeSearchCallback searchListener;
    /**
     * Notified only from clearSearch, after searchListener.
     */
    BaseCodeSearchCallback closeListener;
    private View.OnClickListener clickListener = new CodeSearchClickListener(this);



    public final void setSearchListener(CodeSearchCallback listener) {
        this.searchListener = listener;
    }

    public HsTradeCodeSearchLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HsTradeCodeSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hs_trade_code_search_layout, this);
        codeEdit = (EditText) findViewById(R.id.code_et);
        // Hard cap on input length, matching the watcher's limit.
        codeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        cancelText = (TextView) findViewById(R.id.cancel_tv);
        cancelText.setOnClickListener(clickListener);
        clearButton = (ImageView) findViewById(R.id.clear_code_iv);
        clearButton.setOnClickListener(clickListener);
        resultList = (ListView) findViewById(R.id.code_listview);
        adapter = new CodeSearchAdapter(this);
        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener(new CodeSearchItemClickListener(this));
        bottomDivider = findViewById(R.id.list_bottom_divier);
        LengthLimitTextWatcher watcher = new LengthLimitTextWatcher(maxLength);
        watcher.setListener(new CodeSearchTextListener(this));
        codeEdit.addTextChangedListener(watcher);
    }

    final void cancel() {
        resetSearch(false);
        if (searchListener != null) {
            searchListener.onCancel();
        }
    }

    /**
     * restoreKeyboard is true only after a selection; cancel and clearSearch pass false. results
     * stays null until the first showResults, so the clear is skipped before then.
     */
    void resetSearch(boolean restoreKeyboard) {
        if (restoreKeyboard) {
            keyboard.hideAndRestoreLayout();
        }
        if (results != null) {
            results.clear();
            adapter.notifyDataSetChanged();
        }
        bottomDivider.setVisibility(GONE);
    }


    final void updateClearButton() {
        if (codeEdit.getText().length() > 0) {
            clearButton.setVisibility(VISIBLE);
        } else {
            clearButton.setVisibility(GONE);
        }
    }

    public final void setSearchText(String searchText) {
        // Opens the panel and focuses the edit box. With text, it places the cursor at the end;
        // otherwise it empties the box and posts a FocusCodeSearchRunnable one millisecond later.
        setVisibility(VISIBLE);
        codeEdit.requestFocus();
        if (!TextUtils.isEmpty(searchText)) {
            codeEdit.setText(searchText);
            codeEdit.setSelection(searchText.length());
        } else {
            codeEdit.setText("");
            postDelayed(new FocusCodeSearchRunnable(this), 1);
        }
        updateClearButton();
    }

    public final void showResults(List<StockInfo> infos) {
        // Ignored when the panel is hidden or the box is empty, so late results for a cleared
        // query are dropped. For example, with maxLength 6, six typed digits that match exactly
        // one stock select it at once, while five digits or two matches only refresh the list.
        if (getVisibility() == VISIBLE && codeEdit.getText().length() > 0) {
            int l = 0;
            if (codeEdit.getText() != null) {
                l = codeEdit.getText().length();
            }
            // a single match on a full-length code is selected directly
            if (infos.size() == 1 && l == maxLength) {
                onItemSelected(infos.get(0));
            } else {
                results = infos;
                adapter.notifyDataSetChanged();
            }
        }
    }

    void onItemSelected(StockInfo info) {
        // The selection resets the panel only when a searchListener is set; without one, nothing
        // visible changes.
        Holding h = new Holding(info.getCodeInfo());
        h.setStockCode(info.getStockCode());
        if (searchListener != null) {
            searchListener.onItemSelected(info);
            resetSearch(true);
        }
    }

    public final void setKeyboard(MySoftKeyBoard keyboard) {
        // Binds the soft keyboard to the code box; this is also needed before resetSearch(true),
        // which calls hideAndRestoreLayout.
        this.keyboard = keyboard;
        keyboard.bindEditText(codeEdit);
    }

    final void clearSearch() {
        // Resets without touching the keyboard, then tells searchListener and closeListener to
        // reset, each only if it is set.
        resetSearch(false);
        if (searchListener != null) {
            searchListener.onReset();
        }
        if (closeListener != null) {
            closeListener.onReset();
        }
    }
}
