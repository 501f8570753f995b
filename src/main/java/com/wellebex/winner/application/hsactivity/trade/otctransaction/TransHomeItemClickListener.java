/*
 * Opens the detail screen for a tapped row of TransHomeActivity's list. It selects that row in the
 * activity's shared reply packet and copies its fields into an OtcProduct. The product is passed
 * as the "otc_product" extra on route "1-21-21-5-9-8".
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.otctransaction.items.OtcProduct;
import com.wellebex.winner.tools.ActivityJumper;

final class TransHomeItemClickListener implements AdapterView.OnItemClickListener {
    final TransHomeActivity host;

    TransHomeItemClickListener(TransHomeActivity activity) {
        this.host = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int i, long id) {
        // The list position is lowered by one before selecting the row, so position 1 selects
        // packet row 0. host.request must already hold the packet set by TransHomeHandler.
        this.host.request.setRowIndex(i - 1);
        Intent intent = new Intent();
        OtcProduct product = new OtcProduct();
        // Each getString reads the row chosen above, so setRowIndex must run before these calls.
        // Note that the key phonecode fills setPhoneCode.
        product.setProdName(this.host.request.getString("prod_name"));
        product.setProdCode(this.host.request.getString("prod_code"));
        product.setProdType(this.host.request.getString("prod_type"));
        product.setEntrustAmount(this.host.request.getString("entrust_amount"));
        product.setEntrustPrice(this.host.request.getString("entrust_price"));
        product.setTransType(this.host.request.getString("trans_type"));
        product.setUnitCode(this.host.request.getString("unit_code"));
        product.setSerialNo(this.host.request.getString("serial_no"));
        product.setClientId(this.host.request.getString("client_id"));
        product.setClientName(this.host.request.getString("client_name"));
        product.setPhoneCode(this.host.request.getString("phonecode"));
        product.setReportTime(this.host.request.getString("report_time"));
        product.setConferNo(this.host.request.getString("confer_no"));
        product.setRelationName(this.host.request.getString("relation_name"));
        product.setValidDate(this.host.request.getString("valid_date"));
        product.setRecordStatus(this.host.request.getString("record_status"));
        product.setIncomeRatio(this.host.request.getString("income_ratio"));
        product.setTransTypeName(this.host.request.getString("trans_type_name"));
        intent.putExtra("otc_product", product);
        ActivityJumper.navigate(this.host, "1-21-21-5-9-8", intent);
    }
}
