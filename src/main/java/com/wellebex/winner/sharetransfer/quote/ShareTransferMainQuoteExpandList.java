/*
 * Wraps the custom expandable list in a LinearLayout and holds the data its adapter is built from:
 * group titles, per-group enabled flags, the quote map, a byte array and an IndexChangeListener.
 * Callers fill these through the setters and then call refreshAdapter. The first call creates a
 * QuoteExpandListAdapter around this view, and later calls only notify it. Each refresh then
 * expands the groups unless disableExpandOnRefresh was called.
 */
package com.wellebex.winner.sharetransfer.quote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.sharetransfer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareTransferMainQuoteExpandList extends LinearLayout {
    List<Holding> quoteModels = new ArrayList<Holding>();
    //行情数据map
    Map<String, ResponseMessage> quoteDataMap = new HashMap<String, ResponseMessage>();
    //分组标题
    List<String> groupTitles;
    protected byte[] adapterPlaceholder;
    //各分组是否启用
    boolean[] groupEnabled;
    //列表
    private ShareTransferCustomExpandableListView expandListView;
    //listview适配器
    private QuoteExpandListAdapter expandAdapter;
    //刷新数据的时候要不要展开列表 默认展开
    private boolean expandOnRefresh = true;
    IndexChangeListener listener;
    //列表子项点击监听
    ExpandableListView.OnChildClickListener childClickListener = new ShareTransferChildClickListener(this);
    /**
     * Every constructor assigns this before initViews, because initViews inflates the layout with
     * it.
     */
    Context context;

    private void initViews() {
        // Inflating with this view as the root attaches the layout here, so the findViewById below
        // finds the list inside this view.
        LayoutInflater.from(context).inflate(R.layout.share_transfer_main_quote_expand_list, this);
        expandListView = (ShareTransferCustomExpandableListView) findViewById(R.id.expand_list);
        expandListView.setOnChildClickListener(childClickListener);
        expandListView.setGroupIndicator(null);
    }

    public ShareTransferMainQuoteExpandList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    public ShareTransferMainQuoteExpandList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public ShareTransferMainQuoteExpandList(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public final void refreshAdapter() {
        // The first call creates the adapter and attaches it to the list; later calls only notify
        // that same adapter.
        if (expandAdapter == null) {
            expandAdapter = new QuoteExpandListAdapter(this);
            expandListView.setAdapter(expandAdapter);
        } else {
            expandAdapter.notifyDataSetChanged();
        }

        // Expansion runs on every call, so groups the user collapsed open again at each refresh
        // while expandOnRefresh stays true.
        if (expandOnRefresh) {
            // 展开列表视图
            for (int i = 0; i < expandAdapter.getGroupCount(); i++) {
                expandListView.expandGroup(i);
            }
        }
    }

    public final void disableExpandOnRefresh() {
        expandOnRefresh = false;
    }

    public final void setGroupTitles(List<String> groupTitles) {
        this.groupTitles = groupTitles;
        // Each call replaces the flags with a new array sized to the titles, all set to true;
        // three titles give {true, true, true}. ShareTransferMainView.requestQuotes reads indices
        // 0 to 2. A null list throws here.
        groupEnabled = new boolean[groupTitles.size()];
        // 默认都选中了
        for (int i = 0; i < groupEnabled.length; i++) {
            groupEnabled[i] = true;
        }
    }

    public final void setQuoteDataMap(Map<String, ResponseMessage> quoteMap) {
        // Keeps the caller's map object itself, so later changes the caller makes to it show here.
        this.quoteDataMap = quoteMap;
    }

    public final void setQuoteBytes(byte[] bytes) {
        this.adapterPlaceholder = bytes;
    }

    public final void setListener(IndexChangeListener listener) {
        this.listener = listener;
    }
}
