/*
 * Shows the transfer records a presenter loads, with a keyboard panel for entering and confirming
 * orders, and implements IpoView so presenters and their callbacks can push results back.
 * setPresenter must be called before onResume, because onResume calls loadData. showStocks,
 * removeStock, showMessage and showAlert post runnables to a main-looper Handler, so their view
 * work runs on the UI thread. Row taps go to OrderItemListener and keyboard actions go to
 * OrderConfirmListener, and both reach back into the package-private fields here.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.fragment;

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

public final class IpoFragment extends Fragment implements IpoView {
    /**
     * Holds the displayed rows; UpdateOrdersRunnable replaces its stocks, and removeStock looks up
     * row indexes in it.
     */
    StockListAdapter orderAdapter;
    LinearLayout entrustView;
    TransferIPOEntrustKeyboardView keyboardView;
    MySoftKeyBoard keyboard;
    RecyclerView recyclerView;
    IpoPresenter presenter;
    View emptyView;

    private FrameLayout container;
    private TextView noDataText;

    @Override
    public final void setPresenter(IpoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.transfe_ipo_list_fragment, container, false);
        this.container = (FrameLayout) root.findViewById(R.id.sv);
        this.entrustView = (LinearLayout) root.findViewById(R.id.entrust_view);
        this.recyclerView = (RecyclerView) root.findViewById(R.id.recycle_view);
        this.keyboardView = (TransferIPOEntrustKeyboardView) root.findViewById(R.id.transfer_ipo_keyboard);
        this.emptyView = root.findViewById(R.id.empty_view);
        noDataText = (TextView) root.findViewById(R.id.no_data_tv);
        noDataText.setText("暂无申购信息");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Created after the views are looked up, because the keyboard is attached to the
        // FrameLayout container found above.
        keyboard = new MySoftKeyBoard(getActivity(), 0);
        keyboard.setContainer(this.container);
        // 初始化键盘View
        this.keyboardView.attachKeyboard(keyboard);
        this.keyboardView.setSubmitText("申购确认");
        // Keyboard confirm and inquire actions go to OrderConfirmListener, which either shows the
        // confirmation dialog or sends an inquiry.
        this.keyboardView.setListener(new OrderConfirmListener(this));
        recyclerView.setLayoutManager(layoutManager);
        orderAdapter = new StockListAdapter();
        orderAdapter.setTipText("申购委托以首笔有效申报为准，申购阶段需准备足额申报资金以供冻结");
        orderAdapter.setTitleText("申购提示");
        orderAdapter.setActionListener(new OrderItemListener(this));

        recyclerView.setAdapter(orderAdapter);
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the list and the accounts each time the fragment resumes, not only the first
        // time.
        presenter.loadData();
    }

    @Override
    public final void onPause() {
        super.onPause();
        keyboardView.hide();
    }

    /**
     * Bound to the main looper, so runnables posted from callbacks touch views on the UI thread
     * whatever thread posted them.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // keyboardView is null until onCreateView has run, and this hint can arrive before that,
        // hence the null check.
        if (!isVisibleToUser) {
            if (keyboardView != null && keyboardView.isShowing()) {
                keyboardView.hide();
            }
        }
    }

    @Override
    public final void showPositions(List<ShareholderAccount> positions) {
        keyboardView.setAccounts(positions);
    }

    @Override
    public final void showStocks(List<TransferRecord> stocks) {
        handler.post(new UpdateOrdersRunnable(this, stocks));
    }

    @Override
    public final void removeStock(TransferRecord stock) {
        // Only redraws the record's row: it finds the row with indexOf and posts
        // SelectOrderRunnable, for example after SecondaryQuantityCallback sets a remark. An empty
        // list or a record that is not found does nothing.
        List<TransferRecord> oldList = orderAdapter.getStocks();
        if (oldList == null || oldList.size() <= 0) {
            return;
        }

        int index = oldList.indexOf(stock);
        if (index != -1) {
            handler.post(new SelectOrderRunnable(this, index));
        }
    }

    @Override
    public final void showMessage(String remark) {
        handler.post(new ShowKeyboardMessageRunnable(this, remark));
    }

    @Override
    public final void showAlert(boolean result, String errorMsg) {
        // On success the dialog's button hides the keyboard and reloads; on failure the button
        // only closes the dialog.
        ShowResultRunnable runnable = new ShowResultRunnable(this, result, errorMsg);
        handler.post(runnable);
    }

    @Override
    public final void showStockDetail(Holding holding) {
        Intent intent = new Intent();
        intent.putExtra("stock_key", holding);
        StockDetailLauncher.openStockDetail(getActivity(), intent);
    }
}
