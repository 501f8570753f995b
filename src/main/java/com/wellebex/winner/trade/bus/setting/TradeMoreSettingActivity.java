/*
 * Screen for picking and ordering shortcut functions. The expandable list shows every configured
 * group, and the four-column grid shows the selected items and supports drag reordering through an
 * ItemTouchHelper. The same selectedItems list is handed to both adapters, and the listener
 * classes edit it through package-visible fields. The selection is loaded from local storage as
 * comma-separated function ids on create and written back in that form in onPause.
 */
package com.wellebex.winner.trade.bus.setting;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.trade.bus.setting.reorder.GridReorderAdapter;
import com.wellebex.winner.trade.bus.setting.reorder.ReorderCallback;
import com.wellebex.winner.trade.bus.setting.reorder.SettingExpandAdapter;
import com.wellebex.winner.trade.bus.setting.reorder.SettingItem;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.HsExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class TradeMoreSettingActivity extends AbstractTradeActivity {
    private RecyclerView gridRecyclerView;
    private HsExpandableListView expandableListView;
    GridReorderAdapter dragAdapter;
    SettingExpandAdapter settingAdapter;
    /**
     * Current selection in display order, shared by the adapters and the listener classes.
     */
    List<SettingItem> selectedItems;
    boolean editMode;
    /**
     * Copy of selectedItems taken on entering edit mode, which the cancel button restores.
     */
    List<SettingItem> backupItems;
    TextView cancelView;
    TextView confirmView;
    /**
     * Set when the user was sent off to complete profile information, and checked once in
     * onResume.
     */
    boolean needRefresh = false;
    private View.OnClickListener clickListener = new TradeMoreClickListener(this);

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_more_setting_activity);

        gridRecyclerView = (RecyclerView) findViewById(R.id.grid_recy_view);
        android.support.v7.widget.GridLayoutManager gridLayoutManager = new android.support.v7.widget.GridLayoutManager(this, 4);
        gridRecyclerView.setLayoutManager(gridLayoutManager);

        expandableListView = (HsExpandableListView) findViewById(R.id.expandable_list_view);
        settingAdapter = new SettingExpandAdapter();
        settingAdapter.setListener(new TradeMoreAdapterListener(this));
        List<ConfigValue> configList = new ArrayList<ConfigValue>();
        configList.addAll(WinnerApplication2.getInstance().getConfigManager().getConfigList());
        settingAdapter.setGroups(configList);


        //读取已保存的配置
        String tradeMoreStr = WinnerApplication2.getInstance().getServiceManager().getLocalStorage().getString("trade_more_setting", "");
        selectedItems = new ArrayList<SettingItem>();
        // An empty stored string splits into a single empty id. Ids with no config in the
        // "general" group are dropped, so they also disappear from storage at the next onPause.
        String[] strArr = tradeMoreStr.split(",");
        for (String str : strArr) {
            SettingItem item = new SettingItem(str);
            ConfigValue value = WinnerApplication2.getInstance().getConfigManager().getConfig("general", str);
            if (value != null) {
                item.setTitle(value.title);
                selectedItems.add(item);
            }
        }
        settingAdapter.setSelectedItems(selectedItems);

        expandableListView.setAdapter(settingAdapter);
        expandableListView.setOnChildClickListener(new TradeMoreChildClickListener(this));


        ReorderCallback reorderCallback = new ReorderCallback();
        ItemTouchHelper touchHelper = new ItemTouchHelper(reorderCallback);
        // The touch helper is set up first because GridReorderAdapter takes it in its constructor.
        touchHelper.attachToRecyclerView(gridRecyclerView);
        dragAdapter = new GridReorderAdapter(this, touchHelper);
        dragAdapter.setListener(new TradeMoreItemListener(this));
        dragAdapter.setItems(selectedItems);
        gridRecyclerView.setAdapter(dragAdapter);

        // Every group starts expanded.
        for (int i = 0; i < settingAdapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
        expandableListView.setOnGroupClickListener(new TradeMoreGroupClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StringBuffer buffer = new StringBuffer();
        // Joins the ids with commas and no trailing separator, so ids a, b, c become "a,b,c", the
        // format onWellebexCreate splits. This runs on every pause, so the current order is kept
        // even while still in edit mode.
        for (int i = 0; i < selectedItems.size(); i++) {
            buffer.append(selectedItems.get(i).getFunctionId());
            if (i < selectedItems.size() - 1) {
                buffer.append(",");
            }
        }
        WinnerApplication2.getInstance().getServiceManager().getLocalStorage().put("trade_more_setting", buffer.toString());
    }

    @Override
    protected final void initTitleBar() {
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.trade_more_setting_title);
        titleText = (TextView) findViewById(R.id.title_text);
        leftBackButton = (ImageButton) findViewById(R.id.left_back_button);

        if (leftBackButton != null) {
            leftBackButton.setOnClickListener(getButtonClickListener());
        }
        cancelView = (TextView) findViewById(R.id.cancel_tv);
        confirmView = (TextView) findViewById(R.id.right_tv);
        // Both views share one TradeMoreClickListener, which tells them apart by view id.
        cancelView.setOnClickListener(clickListener);
        confirmView.setOnClickListener(clickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (needRefresh) {
            needRefresh = false;
            WinnerApplication2.getInstance().getSettingsStore();
            // performClick runs TradeMoreClickListener, which now reaches toggleEditMode because
            // the profile check passes.
            if (!RuntimeConfig.needPerfectUserInfo()) {
                //无需完善用户信息时直接进入编辑
                confirmView.performClick();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In edit mode, Back only leaves edit mode and keeps the current selection instead of
        // closing the screen; only the cancel button rolls the selection back.
        if (keyCode == KeyEvent.KEYCODE_BACK && editMode) {
            toggleEditMode();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void toggleEditMode() {
        editMode = !editMode;
        if (this.editMode) {
            // The backup list is created on first entry and refilled on every entry, so cancel
            // restores the selection as it was at the latest entry.
            if (backupItems == null) {
                backupItems = new ArrayList<SettingItem>();
            }
            backupItems.clear();
            backupItems.addAll(selectedItems);
            confirmView.setText("完成");
            leftBackButton.setVisibility(View.GONE);
            cancelView.setVisibility(View.VISIBLE);
        } else {
            confirmView.setText("编辑");
            leftBackButton.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.GONE);
        }
        this.dragAdapter.setEditable(editMode);
        this.dragAdapter.notifyDataSetChanged();
        this.settingAdapter.setEditable(editMode);
        this.settingAdapter.notifyDataSetChanged();
    }


}
