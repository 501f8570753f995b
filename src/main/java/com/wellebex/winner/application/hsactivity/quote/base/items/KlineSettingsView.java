/*
 * Builds and drives the K-line settings popup: three moving-average spinners and six
 * indicator-parameter spinners beneath a scrollable row of indicator tabs. setupTabs must run
 * first, because it loads the moving-average values from the settings store, fills indicatorList
 * and creates the tab view. Until then applyIndicator returns at once and selectTab has no
 * tabView. Choosing a tab calls applyIndicator, which shows as many parameter spinners as the
 * chosen indicator has keys and loads their stored values. SpinnerChangeListener records each edit
 * in paramMap, and SettingsSubmitListener validates the spinners, writes paramMap to the settings
 * store and reports the choice through confirmHandler and changeHandler.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.callback.NumberSpinnerListener;
import com.wellebex.winner.application.hsactivity.base.items.NumberSpinner;
import com.wellebex.winner.application.widget.LayoutMode;
import com.wellebex.winner.application.widget.MyScrollTabView;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.model.IndicatorItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Popup content for editing the K-line moving averages and indicator parameters.
 */
public final class KlineSettingsView {

    private View                                   rootView;
    /**
     * Optional: the submit listener dismisses the popup only when this has been set.
     */
    PopupWindow                                    popupWindow;
    List<IndicatorItem>                            indicatorList;
    Context                                        context;
    private LinearLayout                           topMenuLayout, averagePriceLayout, ixParam1Layout, ixParam2Layout,
            noParamLayout;
    /**
     * changeHandler is checked for null before each use. confirmHandler is used by the submit
     * listener without a check, so it must be set before the submit button can be pressed.
     */
    Handler                                        changeHandler;
    Handler                                        confirmHandler;
    private MyScrollTabView                        tabView;

    public KlineSettingsView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.quote_kline_set_view, null, true);
        topMenuLayout = (LinearLayout) rootView.findViewById(R.id.top_menu_layout);

        // Every spinner shares spinnerListener. It is already assigned at this point because field
        // initializers run before the constructor body, even though they are declared further
        // down.
        maSpinner1 = (NumberSpinner) rootView.findViewById(R.id.kline_set_ma_first);
        maSpinner1.setLabelRes(R.string.kline_set_ma_1);
        maSpinner1.setSpinnerListener(spinnerListener);

        maSpinner2 = (NumberSpinner) rootView.findViewById(R.id.kline_set_ma_second);
        maSpinner2.setLabelRes(R.string.kline_set_ma_2);
        maSpinner2.setSpinnerListener(spinnerListener);

        maSpinner3 = (NumberSpinner) rootView.findViewById(R.id.kline_set_ma_third);
        maSpinner3.setLabelRes(R.string.kline_set_ma_3);
        maSpinner3.setSpinnerListener(spinnerListener);

        averagePriceLayout = (LinearLayout) rootView.findViewById(R.id.average_price_ll);
        Button submitButton = (Button) rootView.findViewById(R.id.submit_setting);
        submitButton.setOnClickListener(submitListener);

        // Slot i of ixSpinners pairs with key i of the selected indicator's paramKeys, both in
        // applyIndicator and in SpinnerChangeListener, so the six ids must stay in this order.
        ixSpinners = new NumberSpinner[6];
        ixSpinners[0] = (NumberSpinner) rootView.findViewById(R.id.kline_set_ix_1);
        ixSpinners[1] = (NumberSpinner) rootView.findViewById(R.id.kline_set_ix_2);
        ixSpinners[2] = (NumberSpinner) rootView.findViewById(R.id.kline_set_ix_3);
        ixSpinners[3] = (NumberSpinner) rootView.findViewById(R.id.kline_set_ix_4);
        ixSpinners[4] = (NumberSpinner) rootView.findViewById(R.id.kline_set_ix_5);
        ixSpinners[5] = (NumberSpinner) rootView.findViewById(R.id.kline_set_ix_6);
        
        ixSpinners[0].setSpinnerListener(spinnerListener);
        ixSpinners[1].setSpinnerListener(spinnerListener);
        ixSpinners[2].setSpinnerListener(spinnerListener);
        ixSpinners[3].setSpinnerListener(spinnerListener);
        ixSpinners[4].setSpinnerListener(spinnerListener);
        ixSpinners[5].setSpinnerListener(spinnerListener);

        ixParam1Layout = (LinearLayout) rootView.findViewById(R.id.kline_set_ix_param_1);
        ixParam2Layout = (LinearLayout) rootView.findViewById(R.id.kline_set_ix_param_2);
        noParamLayout = (LinearLayout) rootView.findViewById(R.id.kline_set_no_param);
    }

    private View.OnClickListener submitListener         = new SettingsSubmitListener(this);

    /**
     * Holds one entry per edited settings key, with the latest value winning.
     * SettingsSubmitListener writes every entry on submit, including entries from tabs the user
     * has since left.
     */
    HashMap<String, Integer>     paramMap        = new HashMap<String, Integer>();
    /**
     * Scratch slots holding the key and value of the most recent spinner edit.
     */
    String                       paramKey        = null;
    int                          paramValue      = 0;

    private NumberSpinnerListener spinnerListener = new SpinnerChangeListener(this);

    NumberSpinner           maSpinner1;
    NumberSpinner           maSpinner2;
    NumberSpinner           maSpinner3;
    NumberSpinner[]         ixSpinners;

    /**
     * Position of the current tab in indicatorList. applyIndicator sets it to the tab index minus
     * one and sets selectedIndicator to that item's title.
     */
    int                     selectedIndex     = 0;
    String                  selectedIndicator = "成交量";

    public View getView() {
        return rootView;
    }

    public void applyIndicator(int index) {
        if (indicatorList == null) {
            return;
        }
        if (indicatorList.size() == 0) {
            return;
        }
        // Example: tab index 3 gives selectedIndex 2, which is the third item created in setupTabs
        // ("MACD"). Tab index 0 would give -1 and fail at get.
        selectedIndex = index - 1;
        IndicatorItem selectedItem = indicatorList.get(selectedIndex);
        selectedIndicator = selectedItem.getTitle();
        List<String> paramKeys = selectedItem.getParamKeys();
        List<String> paramLabels = selectedItem.getParamLabels();
        // An item without keys or labels keeps the previous spinner layout, even though
        // selectedIndex and selectedIndicator have already changed.
        if (paramKeys == null) {
            return;
        }
        if (paramLabels == null) {
            return;
        }
        // The rows follow the key count: no keys shows the no-parameter row, one to three keys
        // show the first row, and four or more show both rows. The moving-average row is hidden in
        // every case.
        averagePriceLayout.setVisibility(View.GONE);
        if (paramKeys.size() <= 0) {
            ixParam1Layout.setVisibility(View.GONE);
            ixParam2Layout.setVisibility(View.GONE);
            noParamLayout.setVisibility(View.VISIBLE);
        }
        else if (paramKeys.size() < 4) {
            ixParam1Layout.setVisibility(View.VISIBLE);
            ixParam2Layout.setVisibility(View.GONE);
            noParamLayout.setVisibility(View.GONE);

        }
        else {
            ixParam1Layout.setVisibility(View.VISIBLE);
            ixParam2Layout.setVisibility(View.VISIBLE);
            noParamLayout.setVisibility(View.GONE);
        }

        RuntimeConfig settings = WinnerApplication2.getInstance().getSettingsStore();
        // Spinners beyond the key count become INVISIBLE rather than GONE. SettingsSubmitListener
        // validates only VISIBLE spinners, so these are skipped. Example: two keys show spinners 0
        // and 1 with their stored values and hide spinners 2 to 5.
        for (int i = 0; i < ixSpinners.length; i++) {
            if (i < paramKeys.size()) {
                ixSpinners[i].setVisibility(View.VISIBLE);
                ixSpinners[i].setLabel(paramLabels.get(i));
                int v = settings.getIntConfig(paramKeys.get(i));
                ixSpinners[i].setValue((float) v);
            }
            else {
                ixSpinners[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Needs setupTabs to have created tabView.
     */
    public void selectTab(int i) {
        tabView.selectTab(i);
    }

    private AdapterView.OnItemSelectedListener itemSelectedListener = new ItemSelectedListener(this);

    private DatePickerDialog.OnDateSetListener dateSetListener      = new DateSetListener(this);

    public void setChangeHandler(Handler changeHandler) {
        this.changeHandler = changeHandler;
    }

    public void setConfirmHandler(Handler confirmHandler) {
        this.confirmHandler = confirmHandler;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * Each call rebuilds indicatorList and adds another tab view to topMenuLayout.
     */
    public void setupTabs() {
        RuntimeConfig settings = WinnerApplication2.getInstance().getSettingsStore();

        maSpinner1.setValue((float) settings.getIntConfig("kline_set_ma1"));
        maSpinner2.setValue((float) settings.getIntConfig("kline_set_ma2"));
        maSpinner3.setValue((float) settings.getIntConfig("kline_set_ma3"));

        // Tab order equals list order, which the one-based indexing in applyIndicator relies on.
        // Each item is created with the same string for both arguments.
        indicatorList = new ArrayList<IndicatorItem>(16);
        indicatorList.add(IndicatorItem.create("均线", "均线"));
        indicatorList.add(IndicatorItem.create("成交量", "成交量"));
        indicatorList.add(IndicatorItem.create("MACD", "MACD"));
        indicatorList.add(IndicatorItem.create("KDJ", "KDJ"));
        indicatorList.add(IndicatorItem.create("RSI", "RSI"));
        indicatorList.add(IndicatorItem.create("VOL", "VOL"));
        indicatorList.add(IndicatorItem.create("BOLL", "BOLL"));
        indicatorList.add(IndicatorItem.create("PSY", "PSY"));
        indicatorList.add(IndicatorItem.create("OBV", "OBV"));
        indicatorList.add(IndicatorItem.create("DMI", "DMI"));
        indicatorList.add(IndicatorItem.create("WR", "WR"));
        indicatorList.add(IndicatorItem.create("ASI", "ASI"));
        indicatorList.add(IndicatorItem.create("DMA", "DMA"));
        indicatorList.add(IndicatorItem.create("BIAS", "BIAS"));
        indicatorList.add(IndicatorItem.create("VR", "VR"));
        indicatorList.add(IndicatorItem.create("CCI", "CCI"));
        List<String> titleList = new ArrayList<String>(indicatorList.size());
        for (IndicatorItem item : indicatorList) {
            titleList.add(item.getTitle());
        }

        tabView = new MyScrollTabView(context);
        tabView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tabView.setBackgroundColor(context.getResources().getColor(R.color.tab_line_no_select));
        String[] tabs = titleList.toArray(new String[titleList.size()]);
        tabView.setTabs(tabs, LayoutMode.MODE_ONE);
        tabView.setTabListener(new IndicatorTabListener(this));
        topMenuLayout.addView(tabView);
    }
}
