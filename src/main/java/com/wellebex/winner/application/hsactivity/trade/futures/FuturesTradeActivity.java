/*
 * Shows the futures trade menu and, when the static tradeType is 2, the bank–futures transfer menu
 * instead. On create it sends a seat position query to networkHandler, stores the "TradeType"
 * extra and adds the eight trading items. onResume clears the container and rebuilds it from
 * tradeType: four transfer items for 2, or the eight trading items otherwise. Every item shares
 * the same click listener, and getCustomeTitle follows the same tradeType choice.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.trade.password.SeatPositionRequest;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ViewFactory;
import com.wellebex.winner.trades.R;

/**
 * 交易菜单 >> 期货交易界面
 */
public class FuturesTradeActivity extends TradeAbstractActivity implements
        TradeCallback {
    private LinearLayout containerLayout = null;  //布局容器
    /**
     * One listener handles every menu item in both the trading and transfer layouts.
     */
    private View.OnClickListener clickListener = new FuturesMenuClickListener(this);
    /**
     * This handler receives the reply to the seat position query sent on create.
     */
    private Handler networkHandler = new FuturesTradeHandler(this);
    /**
     * The field is static, so it is shared by all instances. It defaults to 1 and is overwritten
     * from the intent on each create, and both onResume and getCustomeTitle read it.
     */
    public static int tradeType =1;

    /**
     * The positive button gets a new exit listener on each call, and the negative button gets a
     * new cancel listener.
     */
    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new FuturesExitClickListener(this);
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return new FuturesCancelClickListener(this);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.trade_futures_main_activity);          //布局视图
        // 发送查询请求
        SeatPositionRequest entrustQueryRequest = new SeatPositionRequest();
        entrustQueryRequest.setPositionStr("");
        // The query goes out before the menu is built, and its reply is handled by networkHandler.
        TradeRequests.sendRequest(entrustQueryRequest, networkHandler);
        Intent intent = getIntent();
        // An intent without "TradeType" falls back to 1, which selects the trading menu.
        tradeType = intent.getIntExtra("TradeType", 1);		//获取交易类型 是否为银期交易

        // The items added below are removed whenever onResume runs, and onResume then rebuilds the
        // list from tradeType.
        containerLayout = (LinearLayout) findViewById(R.id.linear_layout_container_1);	

        /* 填充期货交易子菜单中的各个子项  - 传入子项的icon和title的id*/
        /* 普通委托 */
        containerLayout
                .addView(ViewFactory.createMenuItem(R.drawable.li_trade_sjmr,
                        R.string.ftt_putongweituo, this, clickListener));
        /* 撤单委托 */
        containerLayout.addView(ViewFactory.createMenuItem(
                R.drawable.li_trade_che, R.string.ftt_chacheweituo, this,
                clickListener));
        /* 当日委托 */
        containerLayout.addView(ViewFactory.createMenuItem(
                R.drawable.li_bjhg_dangriweituo, R.string.ftt_dangriweituo,
                this, clickListener));
        // 当日成交
        containerLayout.addView(ViewFactory.createMenuItem(
                R.drawable.li_trade_futures_today_deal,
                R.string.ftt_dangrichengjiao, this, clickListener));
        // 查询资金
        containerLayout.addView(ViewFactory.createMenuItem(
                R.drawable.li_trade_search, R.string.ftt_chaxunzijin, this,
                clickListener));
        // 查询持仓
        containerLayout.addView(ViewFactory.createMenuItem(
                R.drawable.li_trade_search, R.string.ftt_chaxunchicang, this,
                clickListener));
        // 历史委托
        containerLayout.addView(ViewFactory.createMenuItem(
                R.drawable.li_bjhg_history_entrust, R.string.ftt_lishiweituo, this,
                clickListener));
        // 历史成交
        containerLayout.addView(ViewFactory.createMenuItem(
                R.drawable.li_trade_futures_his_deal, R.string.ftt_lishichengjiao, this,
                clickListener));
    }

    /**
     * 页面重写，刷新页面内容
     */
    @Override
    protected void onResume() {
        super.onResume();
        // All views are removed first so that repeated resumes do not stack duplicate items.
        containerLayout.removeAllViews();
      // 2 shows only the four bank and futures transfer items. Any other value shows the eight
      // trading items in the same order as onWellebexCreate.
      if(tradeType == 2){
          // 银行转入期货
        containerLayout.addView(ViewFactory.createMenuItem(
                R.drawable.li_trade_bank2stock, R.string.fft_banktofutures,
                this, clickListener));
        // 期货转入银行
        containerLayout.addView(ViewFactory.createMenuItem(
                R.drawable.li_trade_stock2bank, R.string.fft_futurestobank,
                this, clickListener));
        //当日流水
        containerLayout.addView(ViewFactory.createMenuItem(
                R.drawable.li_trade_adngrizhuanzhang, R.string.fft_turnflow,
                this, clickListener));
        //银行余额
        containerLayout.addView(ViewFactory.createMenuItem(
                R.drawable.li_trade_yue, R.string.fft_bankbalance,
                this, clickListener));
      }else{
    	  this.containerLayout = (LinearLayout) findViewById(R.id.linear_layout_container_1);
    	  //普通委托
          this.containerLayout
                  .addView(ViewFactory.createMenuItem(R.drawable.li_trade_sjmr,
                          R.string.ftt_putongweituo, this, this.clickListener));
          //撤单委托 
          this.containerLayout.addView(ViewFactory.createMenuItem(
                  R.drawable.li_trade_che, R.string.ftt_chacheweituo, this,
                  this.clickListener));
          //当日委托 
          this.containerLayout.addView(ViewFactory.createMenuItem(
                  R.drawable.li_bjhg_dangriweituo, R.string.ftt_dangriweituo,
                  this, this.clickListener));
          // 当日成交
          this.containerLayout.addView(ViewFactory.createMenuItem(
                  R.drawable.li_trade_futures_today_deal,
                  R.string.ftt_dangrichengjiao, this, this.clickListener));
          // 查询资金
          this.containerLayout.addView(ViewFactory.createMenuItem(
                  R.drawable.li_trade_search, R.string.ftt_chaxunzijin, this,
                  this.clickListener));
          // 查询持仓
          this.containerLayout.addView(ViewFactory.createMenuItem(
                  R.drawable.li_trade_search, R.string.ftt_chaxunchicang, this,
                  this.clickListener));
          // 历史委托
          this.containerLayout.addView(ViewFactory.createMenuItem(
                  R.drawable.li_bjhg_history_entrust, R.string.ftt_lishiweituo, this,
                  this.clickListener));
          // 历史成交
          this.containerLayout.addView(ViewFactory.createMenuItem(
                  R.drawable.li_trade_futures_his_deal, R.string.ftt_lishichengjiao, this,
                  this.clickListener));
      }
      
    }

    @Override
    public CharSequence getCustomeTitle() {
        // Any value other than 2 gives the futures trading title.
        if(tradeType != 2){
            return "期货交易";
        }else
            return "银期转账";
    }
}
