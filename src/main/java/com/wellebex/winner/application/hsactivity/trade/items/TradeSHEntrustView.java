/*
 * Entrust form for market "S" that adds an order-mode spinner, a per-lot label and an
 * available-amount label to the base entrust view. The price step starts at 0.01. applySpreadRange
 * replaces it from a spread table, and the base reads it back through getPriceStep. getOrderType
 * maps the spinner position to an order type code, and submitOrder may hold one of those modes
 * behind a warning dialog between 09:00 and 09:14 before handing off to tabPage.onRelease. Stock
 * info and quote requests go out with this view's fixed market and query type.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.a.c.a.a.k.hkdc.SpreadRangeRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.KeyValue;
import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.TabPage;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TradeSHEntrustView extends HsTradeNormalEntrustView {
	
	private Spinner modeSpinner;
	private TextView meishouLabel;
	private TextView enableLabel;
	
	/**
	 * The current price step; applySpreadRange overwrites it.
	 */
	private double priceStep = 0.01; //报价步长
	private boolean autoQuery = true;
	/**
	 * -1.0 means the spread table has not been scanned yet. After the first scan it caches the
	 * highest end price, so later calls skip the scan.
	 */
	private double maxEndPrice = -1.0; //报价档位最大范围
	TabPage tabPage;

	public TradeSHEntrustView(Context context) {
		super(context);
	}

	public TradeSHEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TradeSHEntrustView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected final void init(Context context) {
		// Inflate first so that bindViews and the lookups below find their views.
		inflate(context, R.layout.trade_hk_entrust_view, this);
        super.bindViews();
        
        modeSpinner = (Spinner) findViewById(R.id.luopanfangshi);
        enableLabel = (TextView) findViewById(R.id.enable_label);
        
        // Entry order matters: getOrderType maps positions 0 and 1 to codes, so reordering these
        // entries swaps the order types.
        ArrayAdapter<CharSequence> mode_Adapter = new ArrayAdapter<CharSequence>(context, R.layout.spinner_item_mktbuy, new String[]{"增强限价", "竞价限价"});
        mode_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modeSpinner.setAdapter(mode_Adapter);
        
        meishouLabel = (TextView) findViewById(R.id.meishougushu);
        
        quickButtons.bindView(meishouLabel);
	}
	
	public final void setTabPage(TabPage page) {
		tabPage = page;
	}
	
	public final void setEnableLabel3(String value) {
		enableLabel.setText(value);
	}
	
	@Override
	protected final void requestQuote(CharSequence codeText) {
		TradeRequests.sendTypedQuery(requestCallback, 2, codeText.toString());
	}

	public final void setMeishouText(String value) {
		meishouLabel.setText(value);
	}

	@Override
	protected final double getPriceStep() {
		return priceStep;
	}

	@Override
	public final String getMarketCode() {
		return "S";
	}

	@Override
	protected final int getAmountDigits() {
		return 5;
	}

	@Override
	public final String getOrderType() {
		// Position 0 gives "HGZX" and position 1 gives "HGXJ"; anything else, such as no
		// selection, gives an empty string.
		int idx = modeSpinner.getSelectedItemPosition();
		if(idx == 0)
		{
			return "HGZX";
		}
		if(idx == 1)
		{
			return "HGXJ";
		}

		return "";
	}

	@Override
	public final void clear(boolean code) {
		super.clear(code);
		
        meishouLabel.setText("");
        // Back to position 0, so after a clear the order type is "HGZX".
        modeSpinner.setSelection(0);
        enableText.setText("");
	}

	@Override
	public final String getSummary() {
		StringBuilder builder = new StringBuilder();
		builder.append("股东代码：").append(getSelectedAccount());
		builder.append("\n证券名称：").append(StringUtils.isEmpty((CharSequence) getCodeName()) == true ? "" : getCodeName());
		builder.append("\n产品代码：").append(getCode());
		builder.append("\n委托价格：").append(getPrice());
		builder.append("\n委托数量：").append(getAmount());

		return builder.toString();
	}

	@Override
	protected final void requestStockInfo() {
		// Set before the base request so it runs with market "S".
		marketCode = "S";
		super.requestStockInfo();
	}
	
	@Override
	public final KeyValue getAccountInfo() {
		return accountInfo;
	}
	
	public final void applySpreadRange( final SpreadRangeRequest request, final double initValue) {
		if(request == null) return;
		// Only a blank error number lets the table be used; any other response leaves the step
		// unchanged.
		if(request.getErrorNo().trim().equals("")) {
			double tempMaxPrice = -1.0;
			// First scan: every row with a non-empty end price can raise the cached maximum end
			// price and the step, with the step starting from 0.01. For example, rows [0,0.25)
			// with step 0.001 and [0.25,0.5) with step 0.005 give maxEndPrice 0.5 and priceStep
			// 0.005. A non-numeric price throws NumberFormatException.
			if( maxEndPrice == -1.0)
			{
				//取得最大报价步长,以及档位范围
				double tempStep = 0.01;
				int rowCount = request.getRowCount();
				for( int rowIndex = rowCount; rowIndex > 0; rowIndex--) {
					request.setRowIndex( rowIndex );
					String stopValue = request.getEndPrice();
					if(!"".equals( stopValue )) {
						if(tempMaxPrice < Double.parseDouble( stopValue )) {
							tempMaxPrice = Double.parseDouble( stopValue );
						}
						
						if( tempStep < Double.parseDouble( request.getStepPrice() )) {
							tempStep = Double.parseDouble( request.getStepPrice() );
						}
					}
				}
				
				maxEndPrice = tempMaxPrice;
				priceStep = tempStep;				
			}
			
			// No usable end price was found, so the step stays at the scanned value.
			if( maxEndPrice == -1.0) {
				//估计是无档位信息，或出错
				return;
			}
			
			// At or above the top band, the largest step found by the scan is kept; in the
			// example, 0.6 keeps 0.005.
			if( initValue >= maxEndPrice) {
				//大于最大报价档位，则无需后继采用档位
				return;
			}
			
			// Otherwise the first row of spread type "2" whose begin is at most initValue and
			// whose end is above it sets the step. In the example, 0.1 gives 0.001 and 0.3 gives
			// 0.005. If no row matches, the step is left as it was.
			request.rewind();
			do {
				//档位对应的范围
				String startValue = request.getBeginPrice();
				String stopValue = request.getEndPrice();
				if("2".equals( request.getSpreadType() ) && (initValue >= Double.parseDouble( startValue ) && initValue < Double.parseDouble( stopValue )) ) {
					//该档位符合条件;设置步长
					priceStep = Double.parseDouble( request.getStepPrice() );
					return;
				}
			}while( request.nextRow());
		}
	}

	@Override
	public final void onResult(StockInfoRequest2 request) {
		if(request != null && request.getRawResultSet() != null) {
			int rowCount = request.getRowCount();
			// Rows are walked from last to first, and a token packet is built from each row's
			// code, type and name to test its type bits.
			for(int row = rowCount - 1; row >= 0; row--)
			{
				request.setRowIndex(row);
				TokenPacket packet = new TokenPacket(request.getStockCode(), (short)request.getStockType());
				packet.setToken(request.getStockName());

				//类型高位不符的行移除
				if(( packet.getTypeBits() & 0xff00 ) != 9984) {
					request.isNullAt(row);
				}
			}
		}
	}
	
	@SuppressLint("SimpleDateFormat")
	public final void submitOrder() {
		boolean isOK = true;
		// Only the "HGZX" mode is checked, and only when the overnight-increase preference is
		// enabled.
		if("HGZX".equals(getOrderType()))
		{
			if(WinnerApplication.getInstance().getPreferences().isEnabled("hk_aisle_trade_overnight_increase_enable"))
			{
				Date nowDate = new Date();
				SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
				String nowTimeStr = dateFormat.format(nowDate);
				String[] nowTimeArr = nowTimeStr.split(":");
				if("9".equals(nowTimeArr[0]) || "09".equals(nowTimeArr[0]))
				{
					// Minutes 0 to 14 of the nine o'clock hour trigger the warning: at 09:10 the
					// order waits on the dialog, while at 09:20 it goes straight through.
					if(15 > Integer.parseInt(nowTimeArr[1]))
					{
						// The dialog takes over from here. Continuing dismisses it and releases
						// the tab page, and choosing again only closes it, so the release at the
						// end is skipped and never happens twice.
						isOK = false;
						new AlertDialog.Builder(getContext())
						.setTitle(R.string.tradeconfirm_dialog_title)
						.setMessage("上午9点至9点15分投资者仅允许限价竞价盘委托,您的增强限价盘委托可能会导致废单")
						.setPositiveButton("继续委托", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								arg0.dismiss();
								tabPage.onRelease();
							}
						})
						.setNegativeButton("重新选择", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								
							}
						})
						.setIcon(android.R.drawable.ic_menu_agenda)
						.show();
					}
				}
			}
		}
		// Without the warning, the tab page is released right away.
		if(isOK)
		{
			tabPage.onRelease();
		}
	}

	public final void loadAccounts() {
		autoQuery = false;
	}
}
