/*
 * A compound input that pairs a stock-code box with a name field. Text typed into the code box
 * passes through a ValidatingTextWatcher whose listener is a LinkageInputWatcher bound to this
 * group. queryByCode sends a code query with this group's handler, and showCodeSuggestions turns a
 * query result packet into the code box's drop-down entries. checkInput reports an empty name as
 * an invalid code, so a filled name field stands for a resolved code. Results for outside callers
 * go through the EntrustResultCallback, which postCallback runs later on the view's message queue.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.protocol.TokenPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.CodeTipAdapter;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.trade2.TradeRouter;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.HashMap;

public class LinkageViewGroup extends LinearLayout {
    
    AutoCompleteTextView codeEdit;
    TextView nameText;
    private TextView codeLabel;
    private TextView nameLabel;
    /**
     * Upper bound handed to the watcher in initViews. The watcher is built during construction and
     * receives this int by value, so changing the field afterwards does not reach the existing
     * watcher.
     */
    int maxCodeLength = 6;
    boolean searching = false;
    /**
     * Static, so it is shared by every instance. queryByCode here writes it; the
     * OfflineLinkageViewGroup override does not.
     */
    static String lastInput;
    /**
     * Holds a reference to this group and is the handler given to each code query.
     */
    Handler handler = new LinkageMessageHandler(this);
    /**
     * Id of the most recent queryCode request. Each new query overwrites it.
     */
    int requestId;
    EntrustResultCallback callback;

    public LinkageViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void setCallback(EntrustResultCallback cb) {
        callback = cb;
    }

    public LinkageViewGroup(Context context) {
        super(context);
        initViews(context);
    }

    public final void setCodeLabel(String text) {
        codeLabel.setText(text);
    }

    public final void setNameLabel(String text) {
        nameLabel.setText(text);
    }

    public final AutoCompleteTextView getCodeEdit() {
        return codeEdit;
    }

    public final String getName() {
        return nameText.getText().toString();
    }

    /**
     * With clearCode false the typed code stays and only the name is cleared.
     */
    public final void clearInputs(boolean clearCode) {
        if (clearCode)
            codeEdit.setText("");
        nameText.setText("");
    }

    /**
     * The code is checked before the name, so only the first failing check shows a toast. For
     * example, an empty code box gives the "code is null" message even if the name is also empty.
     */
    public final boolean checkInput() {
        if (TextUtils.isEmpty(codeEdit.getText())) {
            StringUtils.showToastRes(R.string.codeisnull);
            return false;
        } else if (TextUtils.isEmpty(nameText.getText())) {
            StringUtils.showToastRes(R.string.codeisinvalidate);
            return false;
        } else {
            return true;
        }
    }

    public final String getCode() {
        return codeEdit.getText().toString();
    }

    public final void setCode(String code) {
        codeEdit.setText(code);
    }

    /**
     * Runs from both constructors before any other method touches the view fields. A threshold of
     * 1 lets suggestions filter from the first typed character.
     */
    private void initViews(Context context) {
        inflate(context, R.layout.linkage_view, this);
        codeEdit = (AutoCompleteTextView) findViewById(R.id.code_et);
        codeLabel = (TextView) findViewById(R.id.code_label);
        nameLabel = (TextView) findViewById(R.id.name_label);
        nameText = (TextView) findViewById(R.id.name_et);
        codeEdit.setThreshold(1);
        codeEdit.setDropDownHeight(TradeRouter.mode / 4);
        findViewById(R.id.clear_code_img).setOnClickListener(new ClearCodeClickListener(this));
        ValidatingTextWatcher watcher = new ValidatingTextWatcher(3, maxCodeLength);
        watcher.setListener(new LinkageInputWatcher(this));
        codeEdit.addTextChangedListener(watcher);
    }

    /**
     * Records the text in the shared lastInput before sending it. Subclasses may replace this
     * method entirely.
     */
    protected void queryByCode(CharSequence text) {
        lastInput = text.toString();
        requestId = TradeRequests.queryCode(handler, 4, lastInput);
    }

    /**
     * The callback runs later on the view's message queue, not during this call. The parameter
     * shadows the callback field.
     */
    protected final void postCallback(final EntrustResultCallback callback) {
        post(new CallbackRunnable(this, callback));
    }

    // Fills the code drop-down with the "code-name" entries of a code query result
    static void showCodeSuggestions(LinkageViewGroup group, StockInfoRequest2 packet) {
        // Rows are keyed by code, so duplicate codes collapse to one map entry (the later row
        // wins) while items keeps every row. For example, two rows with the same code give a map
        // of size 1 and an items array of length 2.
        HashMap<String, TokenPacket> map = new HashMap<>(packet.getRowCount());
        String[] items = new String[packet.getRowCount()];
        // Rewinds so reading starts from the first row even if the packet was already iterated.
        packet.rewind();
        int i = 0;
        while (packet.nextRow()) {
            TokenPacket stock = new TokenPacket(packet.getCode(), (short) (int) packet.getCodeType());
            stock.setName(StringUtils2.getStockName(packet));
            map.put(stock.getCode(), stock);
            items[i] = packet.getCode() + "-" + StringUtils2.getStockName(packet);
            i++;
        }
        CodeTipAdapter adapter = new CodeTipAdapter(group.getContext(),
                map, items);
        // Filters with the current text before attaching the adapter, so the first list shown
        // already matches what is typed.
        adapter.getFilter().filter(group.codeEdit.getText());
        group.codeEdit.setAdapter(adapter);
    }

}
