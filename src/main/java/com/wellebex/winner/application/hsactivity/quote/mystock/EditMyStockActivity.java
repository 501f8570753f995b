/*
 * Screen for editing the saved watchlist. onShow reads the saved "market-code" entries and splits
 * them into stockCodes and stockMarkets, which share an index, plus a selection flag per code. It
 * then sends a quote batch request whose responses EditMyStockHandler turns into fresh code and
 * price lists and a new adapter. The click, move and swap listeners hold this activity and edit
 * its lists and flags directly. The static helpers take the activity as a parameter so those
 * listener classes can delete, check selection and bind rows.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.manager.page.PageNavigator;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.widget.ListViewInterceptor;
import com.wellebex.winner.application.widget.StockMoveListener;
import com.wellebex.winner.application.widget.StockSwapListener;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.MyStockUtils;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EditMyStockActivity extends AbstractActivity {
	
	ListViewInterceptor stockListView;	// 自选股列表
	private ImageButton backButton;	// 标题栏中返回按钮
	CheckBox allStockCheckBox;	// 全选按钮
	private ViewGroup deleteLayout;		// 删除自选按钮
	/**
	 * Cleared by EditMyStockHandler after a successful upload or download.
	 */
	Map<String, Boolean> checkedStates = new HashMap<String, Boolean>();
	/**
	 * EditMyStockHandler compares this with each response's request number; nothing in this class
	 * changes it from 0.
	 */
	int requestId = 0;
	MyStockAdapter stockAdapter = null;
	/**
	 * Filled by the handler with one "typeBits:quote" entry per stock found in the quote response,
	 * so it can be shorter than stockCodes; deleteSelectedStocks and bindItem check its size
	 * before indexing.
	 */
	ArrayList<String> stockPrices = new ArrayList<String>();
	ArrayList<String> stockCodes = new ArrayList<String>();	// 自选股代码
	/**
	 * Market part of each saved entry (text before the first '-'), at the same index as its code
	 * in stockCodes.
	 */
	ArrayList<String> stockMarkets = new ArrayList<String>();
    /**
     * Maps code to the strings "true" or "false". Keys are codes alone, so two entries with the
     * same code in different markets share one flag.
     */
    HashMap<String, String> selectedFlags = new HashMap<String, String>();
	/**
	 * Replaced by the "mystock_up_down_type" config value in onWellebexCreate.
	 */
	private String upDownType = "1";	// 自选股上传下载类型，为"2"时显示上传、下载按钮
	private View.OnClickListener clickListener = new EditMyStockClickListener(this);
	
	Handler requestHandler = new EditMyStockHandler(this);
	private StockMoveListener moveListener = new MyStockMoveListener(this);
	private StockSwapListener dropListener = new MyStockSwapListener(this);

    /**
     * Reloads the lists and sends a new quote request through onShow, builds an adapter over the
     * current lists, then sets it on the UI thread; the handler replaces that adapter once quotes
     * arrive.
     */
    final void refreshList() {
        onShow();
        stockAdapter = new MyStockAdapter(this, stockCodes, stockPrices);
        runOnUiThread(new RefreshRunnable(this));
    }

    /**
     * Lists are cleared before rebuilding, so the repeated calls from onResume, onExitSoftBoard
     * and refreshList don't duplicate rows. Example: "1-600000" gives market "1" and code "600000"
     * with flag "false". Null entries, and entries with no '-' or a leading '-', are skipped.
     */
    public final void onShow() {
        String[] myStockCodes = getWinnerApplication().getSettingsStore().getMyStockCodes();
        stockCodes.clear();
        selectedFlags.clear();
        stockMarkets.clear();
        for (String item : myStockCodes) {
            if (item != null && item.indexOf('-') > 0) {
                selectedFlags.put(item.substring(item.indexOf('-') + 1), "false");
                stockCodes.add(item.substring(item.indexOf('-') + 1));
                stockMarkets.add(item.substring(0, item.indexOf('-')));
            }
        }
        ArrayList<Identifier> ids = buildQuoteRequests(myStockCodes);
        byte[] fields = new byte[]{1, -48};
        TradeRequests.sendQuoteBatch(ids, fields, requestHandler);
    }

    // 自选股格式为"市场类型-代码"
    private static ArrayList<Identifier> buildQuoteRequests(String[] stockData) {
        // split("-") on "1-600000" gives ["1", "600000"]; the market is parsed as an int and
        // narrowed to short. A non-numeric market throws, and the entry is skipped after the stack
        // trace, so ids can be shorter than stockCodes.
        ArrayList<Identifier> ids = new ArrayList<Identifier>();
        for (String data : stockData) {
            if (data != null && data.indexOf('-') > 0) {
                String[] tempStrings = data.split("-");
                try {
                    ids.add(new Identifier(tempStrings[1], Integer.valueOf(tempStrings[0]).shortValue()));
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }

        return ids;
    }

    /**
     * Listeners are wired before refreshList so the first list is interactive. The upload and
     * download buttons stay hidden unless the config value is "2".
     */
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.quote_mystock_edit);
		stockListView = (ListViewInterceptor) findViewById(R.id.edit_mystock_list);
		stockListView.setMoveListener(moveListener);
		stockListView.setSwapListener(dropListener);

		deleteLayout = (ViewGroup) findViewById(R.id.delete_layout);
		allStockCheckBox = (CheckBox) findViewById(R.id.all_stock_check_box);
		deleteLayout.setOnClickListener(clickListener);
		allStockCheckBox.setOnClickListener(clickListener);

		// A missing config value is handled by the null-safe "2".equals below.
		upDownType = WinnerApplication2.getInstance().getPreferences().getConfig("mystock_up_down_type");
		if ("2".equals(upDownType)) {
			View upLoadLayout = findViewById(R.id.up_load_layout);
			upLoadLayout.setVisibility(View.VISIBLE);
			upLoadLayout.setOnClickListener(clickListener);
			View downLoadLayout = findViewById(R.id.down_load_layout);
			downLoadLayout.setVisibility(View.VISIBLE);
			downLoadLayout.setOnClickListener(clickListener);
		}
		refreshList();
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		return "自选编辑";
	}


	/**
	 * Reloads once the soft keyboard closes so stocks added through it appear.
	 */
	@Override
	public void onExitSoftBoard() {
		onShow();
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		backButton = (ImageButton) findViewById(R.id.left_back_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.home_title_btn_back);
		backButton.setOnClickListener(clickListener);	
	}

	@Override
	protected void onResume() {
		super.onResume();
		onShow();
	}

    /**
     * Creates the keyboard on first use. If it is already showing nothing happens; otherwise it is
     * reset to type 1 and shown again.
     */
    @Override
    public void handleRightHomeButton() {
        if (softKeyBoard == null) {
            softKeyBoard = new MySoftKeyBoard(this, new SoftKeyBoardListener(this));
            softKeyBoard.show2();
        } else if (softKeyBoard.isShowing()) {
            return;
        } else {
            softKeyBoard.setKeyboardType(1);
            softKeyBoard.show2();
        }
    }

    // 有选中的股票时弹出删除确认框
    static void confirmDelete(EditMyStockActivity activity) {
		// ischecked ends true only when no code is flagged "true", that is, when nothing is
		// selected.
		boolean ischecked = true;
		for (int i = -1 + activity.stockCodes.size(); i >= 0; i--) {
			if (!activity.selectedFlags.get(activity.stockCodes
					.get(i)).equals("true"))
				continue;
			ischecked = false;
		}

		if (ischecked) {
			StringUtils.showToast("请选中需删除的股票!");
			return;
		}
		// The delete itself happens only through DeleteConfirmListener on the dialog's OK button.
		AlertDialog alertDialog = (new android.app.AlertDialog.Builder(
				activity)).create();
		View okButton = StringUtils
				.showConfirmDialog(activity, alertDialog,
						"是否删除选中的自选股？", null, Boolean.valueOf(false))
				.findViewById(R.id.btn_ok);
		okButton.setOnClickListener(new DeleteConfirmListener(activity,
				alertDialog));
    }

    /**
     * Walks from the last index down so removing index i doesn't shift the entries still to visit.
     * Example: with [A, B, C] and A and C selected, i=2 removes C, i=1 skips B, i=0 removes A.
     * Each removal hits the saved store, codes, markets and, when present, the price at that
     * index.
     */
    static void deleteSelectedStocks(EditMyStockActivity activity) {
        int size = activity.stockCodes.size();
        boolean noneSelected = true;
        for (int i = size - 1; i >= 0; i--) {
            if (activity.selectedFlags.get(activity.stockCodes.get(i)).equals("true")) {
                activity.getWinnerApplication().getSettingsStore().removeMyStockCode(activity.stockCodes.get(i));
                activity.stockCodes.remove(i);
                activity.stockMarkets.remove(i);
                // Prices can be shorter than codes, so only an existing entry is removed.
                if (activity.stockPrices.size() > i) {
                    activity.stockPrices.remove(i);
                }
                noneSelected = false;
            }
        }
        // No selection means nothing was removed, so no change is broadcast.
        if (noneSelected) {
            StringUtils.showToast("请选中需删除的股票!");
            return;
        }
        MyStockUtils.notifyChanged();
        // 当前显示的是自选股页面时同步刷新
        if (PageNavigator.getInstance().getCurrentPage().getClass() == MyStockView.class) {
            ((MyStockView) PageNavigator.getInstance().getCurrentPage()).refreshStocks();
        }
        // Redraws the list and unchecks select-all, since the remaining rows are not all selected.
        activity.stockAdapter.notifyDataSetChanged();
        activity.allStockCheckBox.setChecked(false);
    }

    /**
     * An empty list counts as all selected.
     */
    static boolean isAllSelected(EditMyStockActivity activity) {
        for (int i = 0; i < activity.stockCodes.size(); i++) {
            if (activity.selectedFlags.get(activity.stockCodes.get(i)).equals("false")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Codes and prices are bounds-checked separately because the price list can be shorter than
     * the code list.
     */
    static void bindItem(EditMyStockActivity activity, MyStockItemHolder holder, int position) {
        if (position < activity.stockCodes.size()) {
            holder.codeView.setText(activity.stockCodes.get(position));
            holder.checkBox.setChecked(activity.selectedFlags.get(activity.stockCodes.get(position)).equals("true"));
        }
        if (position < activity.stockPrices.size()) {
            String quoteText = activity.stockPrices.get(position);
            holder.quoteView.setText(activity.stockPrices.get(position));
            // Shrinks the quote text to fit, through StringUtils.getFitTextSize with 16 and 6.
            holder.quoteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.getFitTextSize(16, 6, quoteText));
        }
    }
}
