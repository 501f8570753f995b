/*
 * Inquiry-list page that implements IpoView for an injected presenter. onCreateView wires the
 * layout, a soft keyboard attached to the content frame, the entrust keyboard view with
 * IpoInquiryCallback, and a StockListAdapter whose row clicks go to EntrustActionHandler. onResume
 * reloads through the presenter. Presenter callbacks that change the list, messages or alerts are
 * posted as small runnables to a main-looper Handler, while showPositions and showStockDetail act
 * on the calling thread. The package-private fields are shared with those helper classes in this
 * package.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.list;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.ShareholderAccount;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.sharetransfer.StockDetailLauncher;
import com.wellebex.winner.sharetransfer.TransferRecord;
import com.wellebex.winner.sharetransfer.activity.ipo.IpoPresenter;
import com.wellebex.winner.sharetransfer.activity.ipo.IpoView;
import com.wellebex.winner.sharetransfer.activity.ipo.StockListAdapter;
import com.wellebex.winner.sharetransfer.activity.ipo.TransferIPOEntrustKeyboardView;

import java.util.List;

/**
 * 股转代办开始页
 */
public final class IpoListFragment extends Fragment implements IpoView {

    /**
     * Must be set through setPresenter before the fragment resumes, because onResume calls it
     * without a null check.
     */
    IpoPresenter presenter;
    /**
     * Bound to the main looper, so posted updates run on the UI thread whichever thread the
     * presenter calls from.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    MySoftKeyBoard softKeyboard;
    StockListAdapter stockAdapter;
    RecyclerView recyclerView;

    TransferIPOEntrustKeyboardView keyboardView;
    View emptyView;

    LinearLayout entrustLayout;
    private FrameLayout contentFrame;
    private TextView noDataText;

    @Override
    public final void setPresenter(IpoPresenter p) {
        presenter = p;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.transfe_ipo_list_fragment, parent, false);
        contentFrame = (FrameLayout) view.findViewById(R.id.sv);
        entrustLayout = (LinearLayout) view.findViewById(R.id.entrust_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        keyboardView = (TransferIPOEntrustKeyboardView) view.findViewById(R.id.transfer_ipo_keyboard);
        emptyView = view.findViewById(R.id.empty_view);
        noDataText = (TextView) view.findViewById(R.id.no_data_tv);
        // Empty-state caption saying there is no inquiry information yet.
        noDataText.setText("暂无询价信息");

        getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //初始化键盘
        softKeyboard = new MySoftKeyBoard(getActivity(), 0);
        // The soft keyboard gets contentFrame as its container before the entrust view attaches
        // it.
        softKeyboard.setContainer(contentFrame);

        keyboardView.attachKeyboard(softKeyboard);
        keyboardView.setSubmitText("询价确认");
        // Typed prices and confirmed orders from the keyboard view go to IpoInquiryCallback, which
        // calls back into the presenter.
        keyboardView.setListener(new IpoInquiryCallback(this));
        recyclerView.setLayoutManager(layoutManager);

        stockAdapter = new StockListAdapter();
        // The footer tip tells investors that, once shortlisted, they must subscribe at their
        // inquired quantity, and that the last valid inquiry counts.
        stockAdapter.setTipText("投资者参与询价,入围后必须按询价数量参与申购;询价委托以最后一笔有效申报为准，投资者参与询价即视为授权全国股转公司向本次发行股票的发行人和相应主承销商提供其报价信息及必要的身份信息");
        stockAdapter.setTitleText("询价提示");
        //触发询价操作
        stockAdapter.setActionListener(new EntrustActionHandler(this));
        recyclerView.setAdapter(stockAdapter);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads each time the page resumes, so returning to it refreshes the list.
        presenter.loadData();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Hiding on pause keeps the keyboard from staying open after the page is left.
        keyboardView.hide();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before onCreateView has run, while keyboardView is still null,
        // hence the check.
        if (!isVisibleToUser && keyboardView != null) {
            if (keyboardView.isShowing()) {
                keyboardView.hide();
            }
        }
    }

    @Override
    public final void showPositions(List<ShareholderAccount> accounts) {
        keyboardView.setAccounts(accounts);
    }

    @Override
    public final void showStocks(List<TransferRecord> stocks) {
        // Posted so that the list swap and the visibility changes run on the main thread.
        handler.post(new InquiryListUpdater(this, stocks));
    }

    @Override
    public final void removeStock(TransferRecord stock) {
        // indexOf relies on TransferRecord equality; when the stock is not found it returns -1 and
        // nothing is posted.
        List<TransferRecord> stocks = stockAdapter.getStocks();
        if (stocks != null && stocks.size() > 0) {
            int position = stocks.indexOf(stock);
            if (position != -1) {
                // Only a redraw of that row is posted; the adapter's list is not changed here.
                handler.post(new NotifyItemRunnable(this, position));
            }
        }
    }

    @Override
    public final void showMessage(String message) {
        // The message only shows up if the keyboard is open when the runnable runs.
        handler.post(new ShowMessageRunnable(this,message));
    }

    @Override
    public final void showAlert(boolean success, String message) {
        // Only a success alert gets a button handler, which hides the keyboard and reloads the
        // data.
        handler.post(new ShowAlertRunnable(this,success,message));
    }

    @Override
    public final void showStockDetail(Holding holding) {
        // The holding is passed under the "stock_key" extra to the stock detail screen.
        Intent intent = new Intent();
        intent.putExtra("stock_key", holding);
        StockDetailLauncher.openStockDetail(getActivity(), intent);
    }
}
