/*
 * Shows a scrolling list of IssueBaseStock rows for an IssueListPresenter. onCreateView builds the
 * RecyclerView, its ShareTransferAdapter and a scroll listener that asks the presenter for more
 * rows. The first refresh starts as soon as both the view and the presenter exist, whichever comes
 * first. Results come in through showList and are posted to the main thread, where
 * IssueListUpdater appends them to the adapter; showError writes its text into the empty-state
 * label.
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

public final class IssueListFragment extends Fragment implements IssueListView {
    ShareTransferAdapter adapter;
    View emptyView;
    /**
     * Bound to the main looper so showList can be called from any thread and still touch the
     * adapter on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private TextView noDataText;
    IssueListPresenter presenter;
    RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);

        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        this.emptyView = view.findViewById(R.id.empty_view);
        this.noDataText = (TextView) view.findViewById(R.id.no_data_tv);

        // Turning off change animations stops changed rows from cross-fading when they are
        // rebound; a missing item animator throws NullPointerException, which is swallowed so the
        // view is still built.
        try {
            ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        } catch (NullPointerException e) {
        }
        getActivity();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Scrolling down to the last row calls presenter.loadMore through IssueListScrollListener.
        this.recyclerView.addOnScrollListener(new IssueListScrollListener(this));
        this.adapter = new ShareTransferAdapter(this);
        this.recyclerView.setAdapter(this.adapter);
        // Refresh runs here if the presenter is already set; otherwise setPresenter runs it.
        if (this.presenter != null) {
            this.presenter.refresh();
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void setPresenter(IssueListPresenter issueListPresenter) {
        this.presenter = issueListPresenter;
        // recyclerView is null until onCreateView has run; each later call with a non-null
        // presenter triggers another refresh, and passing null only clears the field.
        if (this.recyclerView != null && this.presenter != null) {
            this.presenter.refresh();
        }
    }

    @Override
    public final void showList(List<IssueBaseStock> itemList) {
        // The list is passed to the adapter's appendItems on the main thread, not applied directly
        // here.
        this.mainHandler.post(new IssueListUpdater(this, itemList));
    }

    @Override
    public final void showError(String errorMsg) {
        // Before onCreateView the label does not exist yet, so an error reported that early is
        // dropped.
        if (this.noDataText != null) {
            this.noDataText.setText(errorMsg);
        }
    }
}
