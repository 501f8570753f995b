/*
 * Fills a service-product row from the packet row with the name, the code, a status derived from
 * the code, the term with a 天 suffix, and the par value as read.
 */
package com.wellebex.winner.application.hsactivity.productstore.adapter;

import android.content.Context;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.base.adapter2.ItemListAdapter;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.productstore.view.ServiceListItemView;
import com.wellebex.winner.tools.StringUtils;

public final class ServiceListItemBinder extends ItemListAdapter<ServiceListItemView> {

    public ServiceListItemBinder(Context context, Class<ServiceListItemView> cls) {
        super(context, cls);
    }


    @Override
    public void bindView(BaseListItemView view, RequestPacket data, int pos) {
        if (view != null) {
            if (view instanceof ServiceListItemView) {
                // A null packet or pos outside 0..rowCount-1 returns with the view untouched.
                if (data == null || pos < 0 || pos >= data.getRowCount()) {
                    return;
                }
                data.setRowIndex(pos);
                ServiceListItemView serviceView = (ServiceListItemView) view;

                serviceView.setName(data.getString("prod_abbrname"));
                String code = data.getString("prod_code");
                serviceView.setCode(code);
                // The status shown comes from StringUtils.getCodeCategory applied to prod_code,
                // not from a status field of the packet.
                serviceView.setProdStatus(StringUtils.getCodeCategory(code));
                serviceView.setTimeLimit(StringUtils.appendText(data.getString("prod_term"), "", "天"));
                // prod_parvalue is passed without number formatting, unlike the start balances in
                // the finance binders.
                serviceView.setPrice(data.getString("prod_parvalue"));
            }
        }
    }

}
