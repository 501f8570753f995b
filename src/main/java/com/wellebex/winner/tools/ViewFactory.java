/*
 * Builds small views for trade screens. It makes menu rows with an icon and a label, and "label:
 * value" detail rows from a response packet or a multi-record response, held in a LazyViewAdapter.
 * It also makes context menu items for the sub-markets of a market type. It starts button
 * countdowns through ResendCodeThread or CountDownUtils.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.common.LazyViewAdapter;
import com.wellebex.winner.application.hsactivity.common.ResendCodeThread;
import com.wellebex.winner.model.ContextMenuItem;
import com.wellebex.winner.model.DetailModel;
import com.wellebex.winner.model.DetailRowSetting;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewFactory类
 *
 */
public final class ViewFactory {

    public static ViewGroup createMenuItem(int resImageId, int resTextId, Context context, View.OnClickListener listener) {
        // The text resource id also becomes the view id, so one listener shared by several rows
        // can tell them apart with getId. The icon is made unfocusable and unclickable so taps
        // reach the row's listener.
        ViewGroup view = (ViewGroup)View.inflate(context, R.layout.trade_menulist_item, null);
        ImageButton image = (ImageButton)view.findViewById(R.id.icon_image);
        image.setBackgroundResource(resImageId);
        image.setFocusable(false);
        image.setClickable(false);
        TextView v = (TextView)view.findViewById(R.id.textview);
        v.setText(resTextId);
        view.setId(resTextId);
        view.setOnClickListener(listener);
        return view;
    }

    /**
     * 根据模型设置生成对应视图
     *
     * @param context
     * @param model
     * @param responsePacket
     * @return
     */
    public static LazyViewAdapter buildViewsFromModel(Context context, DetailModel model, RequestPacket responsePacket) {
        List<ViewGroup> views = new ArrayList<ViewGroup>();
        LazyViewAdapter viewAdapter = new LazyViewAdapter(context, views);

        // For each row, the value comes from the value keys, then from the rule key if it is still
        // empty, then through the optional value map. Rows whose final value is null or blank are
        // left out, so the adapter may hold fewer rows than the model.
        for (DetailRowSetting rowSetting : model.getRows()) {
            String value = null;
            String[] valueFromKeys = rowSetting.getValueKeys();
            if (valueFromKeys != null) {
                String key = null;
                // Keys are read in order, and value ends up as the first non-empty result, or the
                // result of the last key if none has a value.
                for (String valueFromKey : rowSetting.getValueKeys()) {
                    key = responsePacket.getString(valueFromKey);
                    if (key != null && key.length() != 0) {
                        break;
                    }
                }
                value = key;
            }

            //根据value 获得值为空，则根据ruleKey 获取value
            if (value == null || value.length() == 0) {
                value = responsePacket.getString(rowSetting
                        .getRuleKey());
            }

            String valueTmp = value;
            //根据设置，显示 不同的值
            if (rowSetting.hasValueMap()) {
                valueTmp = rowSetting.getValueMap().get(valueTmp);
                // A value missing from the map keeps its raw form. For example, with the map {"0":
                // "Buy"}, "0" shows "Buy" and "1" shows "1".
                if (valueTmp == null) {//映射关系的到为空，置成原value的值
                    valueTmp = value;
                }
            }

            if (valueTmp != null && valueTmp.trim().length() != 0) {
                views.add(createDetailRow(context, rowSetting.getLabel(), valueTmp));
            }
        }

        return viewAdapter;
    }

    public static LazyViewAdapter buildViewsFromList(Context context, MultiRecordResponse responsePacket) {
        List<ViewGroup> views = new ArrayList<ViewGroup>();
        LazyViewAdapter viewAdapter = new LazyViewAdapter(context, views);

        // A null response yields null rather than an empty adapter, so callers must check the
        // result.
        if (responsePacket == null) {
            return null;
        }

        // 从单对多消息包中转化
        int stockRows[] = responsePacket.getStockRows();
        // Adds one row per entry in getStockRows, labelled by getColumnOne and valued by
        // getColumnValue for that row.
        for (int index = 0; index < stockRows.length; index++) {
            views.add(createDetailRow(context, responsePacket.getColumnOne(stockRows[index]),
                    responsePacket.getColumnValue(stockRows[index])));
        }

        return viewAdapter;
    }

    private static ViewGroup createDetailRow(Context context, String rowName, String rowValue) {
        LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout l = new LinearLayout(context);
        // The item layout is inflated into a new LinearLayout and attached to it, so the returned
        // group wraps the inflated row. The label gets a trailing colon, so "Price" becomes
        // "Price:".
        factory.inflate(R.layout.winner_detail_list_item, l, true);
        TextView v = (TextView) l.findViewById(R.id.rowname);
        v.setText(rowName + ":");
        v = (TextView) l.findViewById(R.id.rowvalue);
        v.setText(rowValue);
        return l;
    }

    public static ArrayList<ContextMenuItem> getSubMarketItems(int marketType) {
        ArrayList<ContextMenuItem> items = new ArrayList<ContextMenuItem>();
        // The market type is cast to short, so a value of 0x8000 becomes -32768 before the lookup.
        // A null or empty list gives an empty result.
        List<IndexItem> list = SecurityInfoTable.getInstance().listByType((short) marketType);
        if (list != null && list.size() > 0) {
            for (IndexItem item : list) {
                // Entries with blank names are skipped, and the rest are trimmed. Each item
                // carries the same string resource and the entry's market code.
                if (!StringUtils.isBlank(item.name)) {
                    items.add(new ContextMenuItem(R.string.mt_stockSubMarket, item.name.trim(), item.market));
                }
            }
        }
        return items;
    }

	public static void animateView(View view, int time, boolean flag) {
		// Each call starts a new ResendCodeThread with the view, time and flag; nothing here keeps
		// a reference to it or stops it.
		ResendCodeThread resendCodeThread = new ResendCodeThread(view,
				time, flag);
		resendCodeThread.start();
	}



    /** Count-down on a verification-code button (see CountDownUtils). */
    public static void startCountdown(android.widget.Button button, int seconds, boolean disableNow) {
        CountDownUtils.startCountDown(button, seconds, disableNow);
    }
}
