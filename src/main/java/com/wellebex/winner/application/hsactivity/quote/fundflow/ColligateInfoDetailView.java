package com.wellebex.winner.application.hsactivity.quote.fundflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.winner.application.widget.LoadingView;
import com.wellebex.winner.network.http.HttpResponse;

/**
 * Base of the detail panels under a quote that load their content over HTTP: a loading view sits
 * on top until the first answer, and subclasses show their state through updateState (-1 failed,
 * 0 no data, 1 data shown).
 */
public abstract class ColligateInfoDetailView extends LinearLayout {

	protected LoadingView loadingView;

	public ColligateInfoDetailView(Context context) {
		super(context);
		init(context);
	}

	public ColligateInfoDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		loadingView = new LoadingView(context);
		addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Shows the loading view again, before content for another stock is asked for.
	 */
	public void resetView() {
		loadingView.setVisibility(View.VISIBLE);
	}

	public void onSuccess(HttpResponse resp) {
	}

	public void onError(Exception ex) {
	}

	protected abstract void updateState(int state);
}
