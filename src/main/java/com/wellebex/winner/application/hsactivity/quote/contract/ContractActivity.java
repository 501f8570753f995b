/*
 * Shows the details of one contract and keeps its price current. On resume it shows a progress
 * dialog, sends a product query whose replies go to ContractMessageHandler, and registers with
 * PushManager. On pause it unregisters. The handler fills the contract list from the query reply.
 * Push reports for the same product are run on the UI thread as a ContractRefreshTask.
 * contractModel is the state shared by the handler and the refresh task, which both update it.
 */
package com.wellebex.winner.application.hsactivity.quote.contract;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class ContractActivity extends AbstractStockActivity implements Subscriber {
    ListView contractList;
    public Handler messageHandler = new ContractMessageHandler(this);
    Holding contractModel;

    @Override
    public void onWellebexCreate(Bundle bundle) {
        super.onWellebexCreate(bundle);
        // The model is the stock already set up by the base class; the query, the push filter and
        // getCodes all use its product.
        this.contractModel = this.stock;

        setContentView(R.layout.quote_contract_activity);

        this.contractList = (ListView) this.findViewById(R.id.contractlist);

        // The list's touch listener is set before the gesture detector is initialised.
        contractList.setOnTouchListener(new ContractTouchListener(this));
        initGestureDetector();
    }

    @Override
	protected final boolean onShow(){
    	return false;
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        this.showProgressDialog();
        // The progress dialog shown above is dismissed by the handler when any reply arrives,
        // whether it succeeded or failed.
        TradeRequests.sendProductQuery(this.contractModel.getProduct(),messageHandler);
        PushManager.add(this);
    }

    @Override
    protected void onPause() {
        // Unsubscribes before the base pause, so no push reports are delivered while the screen is
        // paused.
        PushManager.remove(this);
        super.onPause();
    }
    
	@Override
	public CharSequence getCustomeTitle() {
		return "合约详情";
	}
	
	/* (non-Javadoc)
	 * @see com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity#loadPrevStock(com.wellebex.winner.model.Holding)
	 */
	@Override
	final protected void loadPrevStock(Holding stock) {
		ActivityNavigator.openContract(this, stock);
        setCustomeTitle(stock.getStockCode());
	}

	/* (non-Javadoc)
	 * @see com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity#loadNextStock(com.wellebex.winner.model.Holding)
	 */
	@Override
	final protected void loadNextStock(Holding stock) {
		ActivityNavigator.openContract(this, stock);
        setCustomeTitle(stock.getStockCode());
	}	
	
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The model is re-read from the new stock first, so the subscription update below picks up
        // the new product through getCodes.
        this.contractModel = this.stock;
        PushManager.update(this);// 更新订阅列表
    }

	@Override
	public final void deliver(MainPushReport response) {
        // Push reports are shared by all subscribers, so only reports carrying this contract's
        // product are handled.
        if (response.contains(contractModel.getProduct())) {
        	this.runOnUiThread(new ContractRefreshTask(this,response));
        }

	}

	@Override
	public final List<Identifier> getCodes() {
        // The subscription always holds exactly one code, the current contract's product.
        List<Identifier> list = new ArrayList<Identifier>();
        list.add(contractModel.getProduct());
        return list;
	}

}
