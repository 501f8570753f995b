/*
 * Shows a multi-record query response as a list under a four-column header. initViews must run
 * first: it inflates the layout, fills titleViews and listView, and hooks item clicks to a
 * QueryListItemClickListener built on this view. setData then builds each header from a pair of
 * field titles in the response and swaps in a fresh SelectableDataAdapter with EightInfoViewIncome
 * rows.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.base.adapter.SelectableDataAdapter;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class TradeQueryListView extends LinearLayout {

	ListView listView ;
	private TextView titleViews[] ;
	IndexCallback onItemLongClickListener ;
	StringValueCallback onItemClickListener;
	
	public TradeQueryListView( Context context,AttributeSet atts ){
		super( context,atts );
	}
	
	public TradeQueryListView( Context context){
		super( context );
	}
	
	public final void initViews(){
		View v = View.inflate( getContext(), R.layout.trade_query_list_view, this);
		// Fixed at four headers, each of which later shows a pair of field titles.
		titleViews = new TextView[4];
		titleViews[0] = (TextView)v.findViewById( R.id.first_column_view );
		titleViews[1] = (TextView)v.findViewById( R.id.second_column_view );
		titleViews[2] = (TextView)v.findViewById( R.id.third_column_view );
		titleViews[3] = (TextView)v.findViewById( R.id.forth_column_view );
		titleViews[0].setText("");
		titleViews[1].setText("");
		titleViews[2].setText("");
		titleViews[3].setText("");
		
		listView = (ListView)v.findViewById( R.id.chicang_lie_biao );
		listView.setOnItemClickListener(new QueryListItemClickListener(this) );		
	}
	
	/**
	 * 设置响应报文数据
	 */
	public final void setData( MultiRecordResponse list){
		// Headers are set only when a response exists and initViews has run; the list below is
		// still replaced even for a null response.
		if( list != null && titleViews != null ){
			// Nine blank slots, so a response with fewer field ids still joins defined text into
			// every header.
			String fields[] = new String[] {"","","","","","","","",""};
			//取标题
			int idfunds[] = list.getFundRows();
			if( idfunds == null ){
				StringUtils.showToast("标题信息返回异常");
			}else{
				// At most nine ids are read, and any ids beyond that are dropped.
				for( int i = 0; i < idfunds.length && i < 9; i++){
					fields[ i ] = list.getColumnTwo( idfunds[i] );
				}
				
				titleViews[0].setText(fields[0]+"/"+fields[1]);
				titleViews[1].setText(fields[2]+"/"+fields[3]);
				titleViews[2].setText(fields[4]+"/"+fields[5]);
				titleViews[3].setText(fields[6]+"/"+fields[7]);
				
				//第二项为空时去掉末尾的"/"
				for(int i = 0; i < titleViews.length;i++){
					String str = titleViews[i].getText().toString();
					if (str.length()-1 == str.indexOf("/")) {
						titleViews[i].setText(str.substring(0, str.indexOf("/")));
					}
				}
			}			
		}		

		if( listView == null )
			return;
		// A new adapter on every call replaces whatever the list showed before.
		SelectableDataAdapter adapter = new SelectableDataAdapter<>( getContext(),EightInfoViewIncome.class );
		adapter.setDataSet( list );		
		listView.setAdapter( adapter );
		
	}
	
	/**
	 * 设置队列项单击监听器
	 */
	public final void setOnItemClickListener( StringValueCallback onItemClickListener ){
		this.onItemClickListener = onItemClickListener;
	}
	
	/**
	 * 设置队列项长按监听器
	 */
	public final void setOnItemLongClickListener( IndexCallback onItemLongClickListener){
		this.onItemLongClickListener = onItemLongClickListener;
	}
}
