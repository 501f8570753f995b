/*
 * Activity that sends one fund query on creation and shows the returned holdings in a list,
 * together with their summed current amount. Replies come back through FundFinancingHandler, which
 * hands the body to FundLoadRunnable. That runnable parses the body into fundData and queues
 * FundDisplayRunnable, which calls buildFundList and fills totalView and the list. Those helpers
 * write straight into the package-private fields declared here.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.myaccount.adapter.FundAdapter;
import com.wellebex.winner.application.hsactivity.trade.myaccount.adapter.FundItem;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

public class MineAccountFundFinancingActivity extends TradeAbstractActivity{
    /**
     * Static, so the value set by the latest onWellebexCreate is shared by every instance. A value
     * of -1 selects the first title in getCustomeTitle, and any other value selects the second.
     */
    public static int fundType = -1;
    MultiRecordResponse fundData;
    FundAdapter adapter;
    TextView totalView;
    ListView listView;
    List<FundItem> fundItems;
    /**
     * Running sum of current_amount. Each buildFundList call adds to it, and nothing here resets
     * it, so it starts at 0 only for a new instance.
     */
    double totalAmount = 0;
    private ResponseHandler handler = new FundFinancingHandler(this);
    
    /**
     * Hides the title text, back button and search button, and returns true whatever the
     * superclass call returns.
     */
    @Override
    protected final boolean isTitleBarHidden() {
        super.isTitleBarHidden();
        titleText.setVisibility(View.GONE);
        leftBackButton.setVisibility(View.GONE);
        searchButton.setVisibility(View.GONE);
        return true;
    }
    
    @Override
    public CharSequence getCustomeTitle() {
    	if(fundType == -1) {
    		return "基金";
    	}
        return "理财";
    }
    
    /**
     * 构造Fund列表，并把各项的current_amount累加到totalAmount
     */
    List<FundItem> buildFundList(MultiRecordResponse response) {
        List<FundItem> entries = new ArrayList<FundItem>();
        FundItem tempstockitem;    
        int count = response.getRowCount();
        for (int i = 0; i < count; i++) {
            tempstockitem = new FundItem();
            response.setRowIndex(i);

            tempstockitem.setFundName(response.getString("fund_name"));
            tempstockitem.setCurrentAmount(response.getString("current_amount"));
            tempstockitem.setMarketValue(response.getString("market_value"));
            // Each current_amount must parse as a double. Double.parseDouble throws
            // NumberFormatException on other text and NullPointerException on null, which aborts
            // the loop. For rows "100.5" and "200" the total grows by 300.5.
            totalAmount += Double.parseDouble(response.getString("current_amount"));
            entries.add(tempstockitem);
        }
        
        return entries;
    }
    
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.account_mine_fund_financing_activity);
        super.onWellebexCreate(savedInstanceState);
        
        Intent intent = getIntent();
        listView = (ListView) findViewById(R.id.listview);
        totalView = (TextView) findViewById(R.id.zongfene);
        // A missing "page" extra reads as 0, so only an explicit page of -1 sets fundType
        // to -1. A null intent leaves it unchanged; every other case sets it to 0.
        if(intent != null && intent.getIntExtra("page", 0) != -1){
            fundType = 0;
        } else if (intent != null) {
            fundType = -1;
        }
        
        // The query goes out with a null first argument; its replies arrive on handler, which
        // starts the parse-and-display chain.
        TradeRequests.sendFundFinancingQuery(null, handler);
    }
}
