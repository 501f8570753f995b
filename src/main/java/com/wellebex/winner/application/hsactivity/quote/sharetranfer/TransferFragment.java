/*
 * Fragment that shows the agreement list for a TransferPresenter. onCreateView builds the
 * RecyclerView, TransferAdapter and a scroll listener that calls loadMore. Each resume asks the
 * presenter to refresh, and each pause clears the rows, so every visit rebuilds the list from the
 * first page. The presenter must be set before onResume, because setPresenter only stores it.
 * showList hands results to the main thread, where TransferListUpdater appends them.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

import java.util.List;

public final class TransferFragment extends Fragment implements TransferView {
    TransferAdapter adapter;
    View emptyView;
    /**
     * Main-looper handler so showList can be called from the network reply thread and still change
     * views on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private TextView noDataText;
    TransferPresenter presenter;
    RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);

        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        this.emptyView = view.findViewById(R.id.empty_view);
        this.noDataText = (TextView) view.findViewById(R.id.no_data_tv);
        // Text shown in the empty view when the first page brings no rows.
        this.noDataText.setText("暂无要约信息");

        // Stops changed rows from cross-fading when they are rebound; the NullPointerException
        // from a missing animator is swallowed.
        try {
            ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        } catch (NullPointerException e) {
        }
        getActivity();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.addOnScrollListener(new TransferScrollListener(this));
        this.adapter = new TransferAdapter(this);
        this.recyclerView.setAdapter(this.adapter);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Starts again from offset 0; if a request is still pending, the presenter sends the
        // refresh once that reply arrives.
        this.presenter.refresh();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cleared here because addItems only appends. Without it, the page fetched on resume would
        // be added after the old rows; for example, 40 old rows would be followed by a repeated
        // first 20.
        this.adapter.clearItems();
    }

    @Override
    public final void setPresenter(TransferPresenter transferPresenter) {
        this.presenter = transferPresenter;
    }

    @Override
    public final void showList(List<AgmtDetail> itemList) {
        // Posted, not applied directly, so the adapter and views are only changed on the main
        // thread.
        this.mainHandler.post(new TransferListUpdater(this, itemList));
    }
}
