/*
 * Dialog that tells the user which new stocks are open for subscription. onCreate sets the layout,
 * binds views through ButterKnife and asks the presenter to load. The presenter calls
 * showNewStocks back with the count text, up to five items and whether more exist. Button clicks
 * open the full list or a subscription trade screen, and every click dismisses the dialog.
 */
package com.wellebex.winner.newstock.view;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.BaseDialog;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.WebRequest;
import com.wellebex.winner.newstock.data.NewStockPresenter;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.SplashAdHandler;

import java.util.ArrayList;

/**
 * 描述：可申购新股提示弹窗
 */

public class HitDialog extends BaseDialog
{
    /**
     * Static switch checked in show. While it is false, no HitDialog is displayed.
     */
    public static boolean showEnabled = true;
    /**
     * Created in the constructor so that onCreate can call load; the presenter holds this dialog
     * as its view.
     */
    NewStockPresenter presenter;

    @BindView(R.id.tv_num_new_stock_purchase)
    TextView mTvNumNewStockPurchase;
    @BindView(R.id.lv_new_stock)
    ListView mLvNewStock;
    @BindView(R.id.btn_check_more)
    Button mBtnCheckMore;
    @BindView(R.id.btn_new_stock_hit)
    Button mBtnNewStockHit;
    @BindView(R.id.btn_close)
    ImageButton mBtnClose;
    /**
     * NewStockAdapter also reads this context to inflate rows.
     */
    Context context;


    public HitDialog(Context context)
    {
        super(context);
        this.context = context;
        presenter = new NewStockPresenter(this);
    }

    @Override
    public final void onCreate()
    {
        setContentView(R.layout.dialog_new_stock_hit);
        // Views must be bound before load, because load calls showNewStocks synchronously and that
        // method uses them.
        ButterKnife.bind(this);
        presenter.load();
    }

    public final void showNewStocks(SpannableStringBuilder builder,
                              ArrayList<IpoPurchaseItem> list, boolean b)
    {

        this.mTvNumNewStockPurchase.setText(builder);
        mBtnCheckMore.setVisibility(b ? View.VISIBLE : View.GONE);

        // The header and footer are added before setAdapter. Each call to this method adds another
        // pair.
        mLvNewStock.addHeaderView(new ViewStub(this.context));
        mLvNewStock.addFooterView(new ViewStub(this.context));
        NewStockAdapter adapter = new NewStockAdapter(this,list);
        mLvNewStock.setAdapter(adapter);
    }

    @Override
    public void show()
    {
        if (!showEnabled)
            return;
        super.show();
    }

    @OnClick
    public void onClick(View v)
    {
        // The switch covers the two navigation buttons. The close button matches no case and only
        // reaches dismiss.
        int id = v.getId();
        switch (id) {
            case R.id.btn_check_more:
                Context cx = context;
                WebRequest req = new WebRequest();
                req.setUrl("native://1-64");
                SplashAdHandler.handle(req,cx);
                break;
            case R.id.btn_new_stock_hit:
                Intent intent;
                Context ctx = context;
                AccountInfo accountInfo = WinnerApplication.getInstance()
                        .getConnectionManager().getCurrentAccount();
                // A margin account goes to one trade route with tradeType 3. Any other account, or
                // no current account, goes to another route with tradeType 1.
                if (accountInfo != null && accountInfo.isMarginAccount()) {
                    intent = new Intent();
                    intent.putExtra("tradeType", 3);
                    ActivityJumper.navigateChecked(ctx, "1-21-9-1-19", intent);
                } else {
                    intent = new Intent();
                    intent.putExtra("tradeType", 1);
                    ActivityJumper.navigateChecked(ctx, "1-21-4-14-7",
                            intent);
                }
                break;
        }

        dismiss();
    }

}
