/*
 * Compound view wrapping a Spinner of entrust properties. setProps copies the list and shows each
 * name, and getSelectedProp maps the spinner position back into that copy by index. Selection
 * events go to a SpinnerSelectionListener built around this view.
 */
package com.wellebex.winner.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.wellebex.winner.model.EntrustProp;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

public class HsEntrustPropSpinner extends LinearLayout {

    private Spinner spinner;

    SelectionCallback listener;

    List<EntrustProp> props;

    private LayoutInflater inflater;

    public HsEntrustPropSpinner(Context context) {
        super(context);
        initView();
    }

    public HsEntrustPropSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_hs_enturst_prop_spinner, this);
        setOrientation(HORIZONTAL);
        setPadding(StringUtils.dipToPx(5f), 0, StringUtils.dipToPx(5f), 0);
        // View.setBackground needs API level 16 or later.
        setBackground(getResources().getDrawable(R.drawable.t_trade_edittext_bg));
        spinner = (Spinner) findViewById(R.id.entrust_prop_spinner);
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
    }

    /**
     * 设置显示的委托属性列表
     */
    public final void setProps(List<EntrustProp> propList) {
        // Null or empty input sets props to null and returns without touching the spinner's
        // adapter, so getSelectedProp then returns null.
        if (propList == null || propList.size() <= 0) {
            this.props = null;
            return;
        }
        // A copy keeps the indexes behind the spinner stable if the caller's list changes later.
        props = new ArrayList<EntrustProp>(propList);
        List<String> nameList = new ArrayList<String>();
        for (int i = 0; i < props.size(); i++) {
            nameList.add(props.get(i).getName());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                R.layout.trade_mktbuy_item, nameList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * 获取选中的委托属性，返回值类型为EntrustProp
     *
     * @return 当前选中EntrustProp
     */
    public final EntrustProp getSelectedProp() {
        if (props == null || props.size() <= 0) {
            return null;
        }

        // Positions follow props order because nameList was built from it.
        int selectIndex = spinner.getSelectedItemPosition();

        return props.get(selectIndex);
    }

}
