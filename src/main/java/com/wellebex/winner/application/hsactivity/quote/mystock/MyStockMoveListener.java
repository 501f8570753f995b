/*
 * When a drag ends, clears the adapter's drag highlight and moves the saved code at fromPos to
 * toPos, shifting the entries between them by one place. It then saves the array as a comma-joined
 * list.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.winner.application.widget.StockMoveListener;

final class MyStockMoveListener implements StockMoveListener {
	final EditMyStockActivity activity;

	MyStockMoveListener(EditMyStockActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onMove(int fromPos, int toPos)
    {
        if (activity.stockAdapter == null)
            return;
        activity.stockAdapter.setDragPosition(-1);
        activity.stockAdapter.notifyDataSetChanged();
        String myStockCodes[];
        myStockCodes = activity.getWinnerApplication().getSettingsStore().getMyStockCodes();
        // Example: [A, B, C, D] moving from 3 to 1 shifts B and C right and gives [A, D, B, C].
        // Positions index the saved array directly, so they must match the list's order.
        if(fromPos > toPos){
	        String selectStock = myStockCodes[fromPos];
	        for(int i=fromPos;i > toPos; i--){
	        	myStockCodes[i]=myStockCodes[i-1];
	        }
	        myStockCodes[toPos]=selectStock;
        }else{
	        String selectStock = myStockCodes[fromPos];
	        for(int i=fromPos;i < toPos; i++){
	        	myStockCodes[i]=myStockCodes[i+1];
	        }
	        myStockCodes[toPos]=selectStock;
        }

        // Null entries would be joined as the text "null".
        String joined = "";
        for(String code:myStockCodes){
        	joined = joined + (code) + ",";
        }
        if(joined.endsWith(",")){
        	joined = joined.substring(0, -1 + joined.length());
        }
        activity.getWinnerApplication().getSettingsStore().setMyStocks(joined);
    }
}
