/*
 * Base list activity for trade queries. It turns a multi-record response into a header row and a
 * list, and opens a detail dialog for a tapped row. handleResponseMessage posts each non-empty
 * payload to the UI thread. handleRawResponse parses raw bytes; on success, bindResultView fills
 * up to three header labels and installs an adapter chosen by isSixStyle. Header views are looked
 * up in onWellebexCreate, and fillTitleLabels indexes them without checks, so that setup must come
 * before any binding. Subclasses supply the refresh, button-listener and detail-group hooks, and
 * onResume re-runs refreshList each time the activity comes back.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeListActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.SelectableDataAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedDataAdapter;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailWindowDialog;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade2.TradeRouter;
import com.wellebex.winner.trades.R;

public abstract class TradeAbstractListActivity extends AbstractTradeListActivity {

	/**
	 * Created on the first row tap and reused for every later tap.
	 */
	protected DetailWindowDialog detailDialog;

	/**
	 * Chooses the adapter in bindResultView: true gives SixTradeButtonView rows with an action
	 * menu, false gives plain SixInfoViewBsName rows.
	 */
	protected boolean isSixStyle = false;
	protected ImageButton popupButton;
	protected PopupWindow popupWindow;
	/**
	 * Three header slots bound in onWellebexCreate; fillTitleLabels writes and hides them by index
	 * 0 to 2.
	 */
	protected TextView[] titleLabels;
	protected LinearLayout[] titleLayouts;

	public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
		return null;
	}

	protected boolean isRefreshing = false;
	/**
	 * Toasted when a successful response has no rows, and used as the fallback message when an
	 * error response carries no name.
	 */
	protected String noRecordText = "没有记录!";

	protected int requestCode = 0;
	/**
	 * Holds the response most recently parsed by handleRawResponse; each call replaces it.
	 */
	public MultiRecordResponse response;
	public int currentIndex;

	public ResponseHandler requestCallback = new TradeListHandler(this);
	public String title;

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// Hides the inherited search button when the file manager reports search as hidden.
		if (WinnerApplication2.getInstance().getFileManager().isSearchHidden()) {
			View localButton = this.searchButton;
			localButton.setVisibility(View.GONE);
		}
	}

	public View.OnClickListener getButtonClickListener2() {
		return null;
	}

	/**
	 * Hook run from onResume and refreshData; the default does nothing and returns false.
	 */
	protected boolean refreshList() {
		return false;
	}

	public String getDetailGroup() {
		return null;
	}

	protected void onResponseBytes(byte[] response, int rowIndex) {
	}

	protected void showRequestError(ResponseMessage message) {
		// The progress dialog is always dismissed; the toast appears only when the error info is
		// non-empty.
		this.dismissProgressDialog();
		if (!StringUtils.isEmpty(message.getErrorInfo())) {
			showToast(message.getErrorInfo());
		}
	}

	/**
	 * Unpacks the ResponseMessage carried in Message.obj; a null payload is dropped, otherwise the
	 * function id and bytes go to a TradeListRunnable run on the UI thread, where views may be
	 * updated.
	 */
	protected void handleResponseMessage(final Message responseMessage) {
		ResponseMessage message = (ResponseMessage) responseMessage.obj;
		int requestType = message.getFunctionId();
		final byte[] data = message.getData();
		if (data != null)
			runOnUiThread(new TradeListRunnable(this, requestType, data));
	}

	/**
	 * Parses the bytes into the shared response field and tags it with rowIndex before checking
	 * the result set.
	 */
	protected void handleRawResponse(byte[] rawData, int rowIndex) {
		response = new MultiRecordResponse(rawData);
		response.setRowIndex(rowIndex);
		if (response == null || response.getRawResultSet() == null) {
			return;
		}
		// An empty error number or "0" counts as success: the result is bound first, so an empty
		// list and header still replace the old ones before noRecordText is toasted for zero rows.
		if (StringUtils.isEmpty(response.getErrorNo()) || "0".equals(response.getErrorNo())) {
			bindResultView(response);
			if (response.getRowCount() == 0 && !StringUtils.isEmpty(noRecordText)) {
				showToast(noRecordText);
				return;
			}
			return;
		}
		// On any other error number, the response name is shown if present, else noRecordText, and
		// the function id is logged.
		if (!TextUtils.isEmpty(response.getName())) {
			showToast(response.getName());
		} else {
			showToast(noRecordText);
		}
		Logger.log("fid:" + response.getFunctionId(), response.getName() + " " + noRecordText);
	}

	protected void bindResultView(MultiRecordResponse response) {
		// Header labels are filled before the adapter is set, so both reflect the same response.
		fillTitleLabels(response);
		if (isSixStyle) {
			SelectableDataAdapter adapter = new SelectableDataAdapter(getApplicationContext(), SixTradeButtonView.class);
			// The menu adapter receives the subclass hooks; with the defaults, both the click
			// listener and the detail group are null.
			adapter.setDataSetWithMenu(response, getButtonClickListener2(), getDetailGroup());
			setListAdapter(adapter);
			return;
		}
		SelectableDataAdapter selectableDataAdapter = new SelectableDataAdapter(getApplicationContext(), SixInfoViewBsName.class);
		selectableDataAdapter.setDataSet(response);
		setListAdapter(selectableDataAdapter);
	}

	@Override
	protected void onListItemClick(ListView listView, View v, int position, long id) {
		// Only enabled DataSetTableView rows open the detail dialog; any other view is ignored
		// before the superclass sees the click.
		if (v != null && v.isEnabled()) {
			if (!(v instanceof DataSetTableView)) {
				return;
			}
			super.onListItemClick(listView, v, position, id);
			DataSetTableView dataSetView = (DataSetTableView) v;
			if (detailDialog == null) {
				detailDialog = new DetailWindowDialog(this);
			}
			try {
				// With a GroupedDataAdapter, the list position is translated by getDataIndex into
				// a record index; if that throws, the raw position is kept.
				if (listView.getAdapter() instanceof GroupedDataAdapter) {
					position = ((GroupedDataAdapter) listView.getAdapter()).getDataIndex(position);
				}
			} catch (Exception localException) {
			}
			// The dialog title is the custom title plus "详情" when one exists, otherwise the
			// default detail title resource.
			if (StringUtils.isEmpty(getCustomeTitle()))
				detailDialog.setTitle(R.string.trade_query_detail_title);
			else
				detailDialog.setTitleText(this.getCustomeTitle() + "详情");

			detailDialog.showDetailData((MultiRecordResponse) dataSetView.getDataSet(), position);
			detailDialog.show();
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		// A title configured for this activity id takes precedence over the inherited one.
		String str = WinnerApplication2.getInstance().getConfigManager().getActivityTitle(getActivityId());
		if (str != null) {
			return str;
		}
		return super.getCustomeTitle();
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		getListView().setOnCreateContextMenuListener(this);
		getListView().setTextFilterEnabled(false);

		getListView().requestFocus();
		getListView().requestFocusFromTouch();
		getListView().setScrollingCacheEnabled(true);
		getListView().setScrollContainer(true);

		// The three labels and layouts must be found here, because fillTitleLabels later
		// dereferences each label without a null check.
		titleLabels = new TextView[3];
		titleLabels[0] = (TextView) findViewById(R.id.tablethlabel1);
		titleLabels[1] = (TextView) findViewById(R.id.tablethlabel2);
		titleLabels[2] = (TextView) findViewById(R.id.tablethlabel3);
		titleLayouts = new LinearLayout[3];
		titleLayouts[0] = (LinearLayout) findViewById(R.id.tablethlayout1);
		titleLayouts[1] = (LinearLayout) findViewById(R.id.tablethlayout2);
		titleLayouts[2] = (LinearLayout) findViewById(R.id.tablethlayout3);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, including the first one after creation.
		refreshList();
	}

	public final void refreshData() {
		refreshList();
	}

	/**
	 * Builds three header labels from up to six column names located by getFundRows, pairing
	 * entries 0-1, 2-3 and 4-5. For example, names A, B, C and an empty fourth give "A/\nB" and
	 * "C". A null getFundRows result shows a toast and leaves the labels untouched.
	 */
	public void fillTitleLabels(MultiRecordResponse response) {
		if (response == null)
			return;

		// Unfilled slots stay empty strings, so fewer than six indexes leave later pairs empty
		// rather than null; indexes beyond the sixth are ignored.
		String[] titleData = new String[] { "", "", "", "", "", "" };
		int[] titleIndexes = response.getFundRows();
		if (titleIndexes == null) {
			showToast("标题信息返回异常");
			return;
		}
		for (int i = 0; i < titleIndexes.length && i < 6; i++) {
			titleData[i] = response.getColumnTwo(titleIndexes[i]);
		}

		String label1 = joinWithSlash(titleData[0], titleData[1]);
		String label2 = joinWithSlash(titleData[2], titleData[3]);
		String label3 = joinWithSlash(titleData[4], titleData[5]);
		// A label is hidden here only when joinWithSlash returns null; an empty upper with a blank
		// lower yields "", which the loop below hides.
		if (label1 == null) {
			this.titleLabels[0].setVisibility(View.GONE);
		} else {
			this.titleLabels[0].setText(label1);
		}
		if (label2 == null) {
			this.titleLabels[1].setVisibility(View.GONE);
		} else {
			this.titleLabels[1].setText(label2);
		}
		if (label3 == null) {
			this.titleLabels[2].setVisibility(View.GONE);
		} else {
			this.titleLabels[2].setText(label3);
		}

		// Until an empty label is met, a label whose first "/" is its last character is cut there,
		// so "Buy/" becomes "Buy" and a lone "/" becomes "". From the first empty label on, that
		// label and every later one have their parent hidden, so the header ends at the first
		// empty column.
		boolean lastLabelToHide = false;
		for (int i = 0; i < this.titleLabels.length; i++) {
			TextView labelView = titleLabels[i];
			if (!lastLabelToHide) {
				String text = labelView.getText().toString();
				// 去掉结尾多余的/
				if (text.length() != 0 && (text.length() - 1) == text.indexOf("/")) {
					text = text.substring(0, text.indexOf("/"));
					labelView.setText(text);
				}

			}
			if ("".equals(labelView.getText().toString())) {
				lastLabelToHide = true;
			}
			if (lastLabelToHide) {
				ViewParent parent = labelView.getParent();
				if (parent != null && parent instanceof View) {
					((View) parent).setVisibility(View.GONE);
				}
			}
		}

	}

	/**
	 * Joins a header pair. With a null or blank lower it returns upper as it is, which may be null
	 * or empty. With a null upper it returns lower. Otherwise it returns upper + "/\n" + lower, so
	 * ("Price", "Qty") gives "Price/\nQty".
	 */
	private static String joinWithSlash(final String upper, final String lower) {
		String label = null;

		if (upper != null) {
			label = upper;
		}

		if (lower == null || lower.trim().isEmpty()) {
			return label;
		}

		if (label == null) {
			label = lower;
		} else {
			label = upper + "/\n" + lower;
		}

		return label;
	}

	/**
	 * Shared by the popup's two buttons and by the title-bar popup button.
	 */
	private View.OnClickListener popupClickListener = new TradeListClickListener(this);

	/**
	 * Activity "1-21-1" keeps the default title bar and skips everything below. Every other
	 * activity gets the custom trade title layout, a popup menu, a background and the title text,
	 * and reports true.
	 */
	@Override
	protected final boolean isTitleBarHidden() {
		String activityId = this.getActivityId();
		if ("1-21-1".equals(activityId)) {
			return false;
		}
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.winner_title_trade);
		View contentView = getLayoutInflater().inflate(R.layout.trade_title_pop, null);
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// Gives the popup a background, which on older platform versions is what lets outside
		// touches and Back dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		contentView.findViewById(R.id.trade_stock_button).setOnClickListener(popupClickListener);
		contentView.findViewById(R.id.trade_more_button).setOnClickListener(popupClickListener);

		Button localButton = (Button) contentView.findViewById(R.id.trade_stock_button);
		StringUtils.applyButtonStyle(localButton);

		titleWidget = (RelativeLayout) findViewById(R.id.screen);

		// A pending value of -1 applies no color; the app_type check after it replaces any color
		// with a drawable background.
		int color = TradeRouter.getInstance().getPendingOp();
		if (-1 != color) {
			titleWidget.setBackgroundColor(color);
		}
		if ("gszq".equals(WinnerApplication2.getInstance().getPreferences().getString("app_type"))) {
			titleWidget.setBackgroundResource(R.drawable.stock_item_bgd1);
		}

		titleText = (TextView) findViewById(R.id.title_text);
		titleChild = (TextView) findViewById(R.id.title_child);
		leftBackButton = (ImageButton) findViewById(R.id.left_back_button);
		if (leftBackButton != null)
			leftBackButton.setOnClickListener(getButtonClickListener());
		popupButton = (ImageButton) findViewById(R.id.trade_pop_button);
		if (popupButton != null)
			popupButton.setOnClickListener(popupClickListener);
		// An intent "title" extra takes precedence; otherwise the configured or inherited custom
		// title is used, trimmed.
		if (titleText != null) {
			String title = this.getIntent().getStringExtra("title");
			if (title != null) {
				titleText.setText(title);
			} else {
				String str2 = getCustomeTitle().toString();
				titleText.setText(str2.trim());
			}
		}

		return true;
	}

}
