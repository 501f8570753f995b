/*
 * Parses a function 0x28e reply into an ordered map from marker name to TradeRecord, held in a
 * static field shared by all instances. The raw constructor walks every row and swaps in the new
 * map only after the loop ends. getMarkers returns null until a raw constructor has run.
 */
package com.wellebex.protocol.request;

import com.wellebex.trade.holder.TradeRecord;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarkerMapResponse extends BaseRequest {
	private static Map<String,TradeRecord> markers;

	public MarkerMapResponse(byte[] raw) {
		super(raw);
		this.setFunctionId(0x28e);
		super.rewind();
		Map<String,TradeRecord> marks = new LinkedHashMap<String,TradeRecord>();
		// 遍历对象
		while (super.nextRow()) {
			TradeRecord mark = new TradeRecord();
			String marker_name = resultSet != null ? resultSet.getString("marker_name"):"";
			long marker = resultSet != null ? resultSet.getLong("marker"):0;
			int code_num = resultSet != null ? resultSet.getInt("code_num"):0;
			mark.setSequenceNo(marker);
			mark.setAccountName(marker_name);
			mark.setCount(code_num);
			mark.setCodes(parseMarkets());
			
			// A repeated marker_name overwrites the earlier record, and LinkedHashMap keeps the
			// order of first insertion.
			marks.put(marker_name, mark);
		}
		markers = marks;
	}
	
	public static Map<String,TradeRecord> getMarkers(){
		return markers;
	}
	
	/**
	 * 获取股票市场
	 */
	private List<Short> parseMarkets(){
		String data = resultSet != null ? resultSet.getString("markets"):null;
		
		if(data != null && data.length() > 0){
			// Example: "1,2" yields [1, 2]. A part that is not a short throws
			// NumberFormatException, and empty or missing text gives null.
			String[] marks = data.split(",");
			List<Short> markets = new ArrayList<Short>();
			for(String mark:marks){
				markets.add(Short.parseShort(mark));
			}
			return markets;
		}
		return null;
	}
	
	public MarkerMapResponse () {
		super (0x28e);
	}
}
