package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * 列表选择框：列出几个值（如多个股东账号）让用户选一个，确定后返回选中的值。The call blocks until the
 * dialog is closed (see BlockingAlertDialog); the first value is chosen until another is tapped.
 */
public final class ListChoiceDialog extends BlockingAlertDialog
{
    private final List<?> values;
    int selectedIndex = 0;

    public ListChoiceDialog(final Context context, final List<?> values) {
        super(context);
        this.values = values;
        this.setTitle("\u8bf7\u9009\u62e9");
        final ListView listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<Object>(context,
                android.R.layout.simple_list_item_single_choice, values.toArray()));
        listView.setItemChecked(0, true);
        listView.setOnItemClickListener(new ChoiceItemListener(this));
        this.setView(listView);
        this.resetColorType();
    }

    /**
     * 显示并等待选择，返回选中的值
     */
    public final Object getSelection() {
        return this.showAndWait();
    }

    @Override
    protected final Object resolveResult(final int which) {
        if (this.values == null || this.selectedIndex >= this.values.size()) {
            return null;
        }
        return this.values.get(this.selectedIndex);
    }
}
