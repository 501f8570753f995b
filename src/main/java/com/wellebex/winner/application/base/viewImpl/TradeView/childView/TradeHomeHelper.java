/*
 * Holds per-account-type state for a trade home fragment and opens its function pages. The
 * constructor maps the "tradeType" argument to a config name and a request type, and
 * openTradeFunction picks the target page from the function config. getTradeColumnData and
 * isItemsChanged track the extra function list read from the shared store.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.childView;

import android.content.Intent;
import android.os.Handler;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.data.product.TradeFunctionConfig;
import com.wellebex.winner.tools.ActivityJumper;

import java.util.ArrayList;
import java.util.List;

public final class TradeHomeHelper {
	AbstractGeneralFragment fragment;
	int requestType = 103;
	String tradeTypeName;
	int tradeType = 1;
	TradeFunctionConfig tradeConfig;
	Handler handler;
	private List<ConfigValue> previousItems;
	private List<ConfigValue> tradeItems;

	public TradeHomeHelper( AbstractGeneralFragment fragment ) {
		handler = new NewStockMessageHandler( this );
		this.fragment = fragment;
		tradeConfig = WinnerApplication2.getInstance().getConfigManager();
		// The fragment must have arguments. A missing "tradeType" reads as 0, which leaves
		// tradeTypeName null and requestType 103; type 4 also keeps requestType 103.
		tradeType = fragment.getArguments().getInt( "tradeType" );
		// 1 普通户, 3 信用户, 4 期权
		if ( tradeType == 1 ) {
			tradeTypeName = "general";
			requestType = 103;
		} else if ( tradeType == 3 ) {
			tradeTypeName = "margin";
			requestType = 112;
		} else if ( tradeType == 4 ) {
			tradeTypeName = "option";
		}
	}

	/**
	 * 打开功能对应的页面
	 *
	 * @param funId   功能编号
	 * @param funName 功能名称
	 */
	public final void openTradeFunction( String funId, String funName ) {
		// 1-21-30 always opens with tradeType 1 and goes through navigate instead of
		// navigateChecked.
		if ( funId.equals( "1-21-30" ) ) {
			Intent intent = new Intent();
			intent.putExtra( "tradeType", 1 );
			intent.putExtra( "title_name", funName );
			ActivityJumper.navigate( this.fragment.getActivity(), "1-21-30", intent );
			return;
		}
		if ( funId.equals( "1-21-39" ) ) {
			Intent intent = new Intent();
			intent.putExtra( "tradeType", this.tradeType );
			intent.putExtra( "title_name", funName );
			ActivityJumper.navigateChecked( this.fragment.getActivity(), "1-21-39", intent );
			return;
		} else {
			ArrayList<ConfigValue> sublist = tradeConfig.getItemsInTab( tradeTypeName, funId, null );
			// When the function's tab holds exactly one sub-item, that item's id and caption
			// replace funId and funName and its page opens directly. An empty, missing or larger
			// tab falls through to the generic page.
			if ( sublist != null && sublist.size() == 1 ) {
				//判断若三级为一个功能才跳转至功能页
				funId = sublist.get( 0 ).id;
				funName = sublist.get( 0 ).caption;
				Intent intent = new Intent();
				intent.putExtra( "tradeType", this.tradeType );
				intent.putExtra( "title_name", funName );
				intent.putExtra( "name", funName );
				ActivityJumper.navigateChecked( this.fragment.getActivity(), funId, intent );
				return;
			}
		}
		Intent intent = new Intent();
		intent.putExtra( "function_id", funId );
		intent.putExtra( "tradeType",
		                 funId.equals( "1-21-24" ) ? 4 : this.tradeType );
		intent.putExtra( "title_name", funName );
		ActivityJumper.navigate( this.fragment.getActivity(), "1-21-63", intent );
	}

	public static String getNewStockHint() {
		List o = (List) WinnerApplication2.getInstance().getServiceManager().getStore().get(
				"new_stock_items" );
		// Counts the list stored under "new_stock_items", or 0 when nothing is stored.
		int newStockCount = o != null ? o.size() : 0;
		return "今日有" + newStockCount + "只新股申购";
	}

	public final List<ConfigValue> getTradeColumnData() {
		// The last result is saved first so that isItemsChanged can compare the two latest reads.
		previousItems = tradeItems;
		String str = (String) WinnerApplication2.getInstance().getServiceManager().getStore().get(
				"trade_more_setting" );
		if ( str == null || str.equals( "" ) ) {
			tradeItems = null;
			return tradeItems;
		}
		String[] split = str.split( "," );
		List<ConfigValue> result = null;
		TradeFunctionConfig config = WinnerApplication2.getInstance().getConfigManager();
		if ( split.length > 0 ) {
			for ( int i = 0; i < split.length; i++ ) {
				// Ids are looked up in the general config whatever this helper's type, and unknown
				// ids are skipped. "a,b" with only a known gives [a], and no known id at all gives
				// null instead of an empty list.
				ConfigValue value = config.getFunctionInfo( "general", split[ i ] );
				if ( value != null ) {
					if ( result == null ) {
						result = new ArrayList<ConfigValue>();
					}
					result.add( value );
				}
			}
		}
		tradeItems = result;
		return tradeItems;
	}

	public final boolean isItemsChanged() {
		// Compares the last two getTradeColumnData results: both null means unchanged, exactly one
		// null means changed, and otherwise List.equals compares them element by element.
		if ( tradeItems == null && previousItems == null ) {
			return false;
		} else if ( tradeItems == null && previousItems != null ) {
			return true;
		} else if ( tradeItems != null && previousItems == null ) {
			return true;
		} else if ( tradeItems.equals( previousItems ) ) {
			return false;
		} else {
			return true;
		}
	}

}
