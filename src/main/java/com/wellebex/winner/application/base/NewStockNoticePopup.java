/*
 * Popup that lists today's new-stock subscriptions over an activity. show builds the popup once
 * and wires its close, purchase-all and dismiss listeners; on every call it also sends the
 * purchase_today request with function id 200. NewStockNoticeCallback turns the reply into
 * stockList and stockData through parseNewStocks, and NewStockListUpdater binds the list and
 * displays the popup. dimWindow steps the activity window's alpha when the popup opens or closes.
 */
package com.wellebex.winner.application.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JsonArray;
import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.HttpManager;
import com.wellebex.winner.network.http.packet.JsonPacket;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NewStockNoticePopup {

    Activity activity;
    /**
     * Set by NewStockListUpdater when the popup is displayed, and read there so the popup is not
     * shown twice.
     */
    boolean showing;
    /**
     * Row maps for the SimpleAdapter, one per stock, each holding stock_name and stock_code.
     */
    ArrayList<Map<String, Object>> stockData;
    /**
     * Items parsed from the last reply; null when parsing found nothing.
     */
    List<IpoPurchaseItem> stockList;
    ListView listView;
    PopupWindow popupWindow;

    private HttpCallback callback = new NewStockNoticeCallback(this); // 回调

    /**
     * The context must be an Activity, because the cast throws ClassCastException for any other
     * Context.
     */
    public NewStockNoticePopup(Context context) {
        activity = (Activity) context;
    }

    /**
     * Steps the window alpha. Argument 0 darkens 1.0 to 0.5 and 0.5 to 0.4; argument 1 lightens
     * 0.5 to 1.0 and 0.4 to 0.5. Any other alpha or argument leaves it unchanged, but
     * FLAG_DIM_BEHIND is still added and the attributes reapplied.
     */
    final void dimWindow(int paramInt) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        if (paramInt == 0) {
            if (localLayoutParams.alpha == 1.0F) {
                localLayoutParams.alpha = 0.5F;
            } else if (localLayoutParams.alpha == 0.5D) {
                localLayoutParams.alpha = 0.4F;
            }
        } else if (paramInt == 1) {
            if (localLayoutParams.alpha == 0.5D) {
                localLayoutParams.alpha = 1.0F;
            } else if (localLayoutParams.alpha == 0.4F) {
                localLayoutParams.alpha = 0.5F;
            }
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(localLayoutParams);
    }

    public final void show() {
        // The view, size and listeners are created only on the first call; later calls reuse them
        // and only resend the request.
        if (this.popupWindow == null) {
            View localView = LayoutInflater.from(activity).inflate(R.layout.home_new_stock_notice_view, null);
            this.popupWindow = new PopupWindow(localView);
            // The popup is a fixed 300 by 300 dp, converted to pixels.
            this.popupWindow.setWidth(StringUtils.dpToPx(300.0F));
            this.popupWindow.setHeight(StringUtils.dpToPx(300.0F));
            popupWindow.setOnDismissListener(new DismissListener(this));

            Button localButton = (Button) localView.findViewById(R.id.btn_close);
            localButton.setOnClickListener(new CloseClickListener(this));

            ((Button) localView.findViewById(R.id.btn_purchase_all)).setOnClickListener(new PurchaseAllClickListener(this));
            this.listView = ((ListView) localView.findViewById(R.id.lv_new_stocks));
        }
        // The request is sent on every call, so each show refreshes the data; the popup itself
        // appears only from NewStockListUpdater.
        JsonPacket localJsonPacket = new JsonPacket("purchase_today");
        localJsonPacket.setFunctionId("200");
        HttpManager.getInstance().sendRequest(localJsonPacket, callback);
    }
    
	/**
	 * Reads data[0], then the array stored under that object's first key, whatever its name. Each
	 * element supplies prod_name, prod_code, issue_price (formatted to 2 decimals), allot_max and
	 * secu_market to the item setters shown.
	 */
	static List<IpoPurchaseItem> parseNewStocks(JsonPacket paramJsonPacket) {
		ArrayList<IpoPurchaseItem> localArrayList2 = null;
		JSONObject localJSONObject = paramJsonPacket.getJsonBody();
		try {
			JsonArray localJsonArray = localJSONObject.getJSONArray("data");
			localJSONObject = localJsonArray.getObject(0);
			
			localJsonArray = localJSONObject.getJSONArray(localJSONObject.names()
					.getString(0));
			if (localJsonArray != null) {
				// An empty inner array returns null, the same as a failure before the list is
				// created, so callers treat both as no stocks.
				if (localJsonArray.size() == 0) {
					return null;
				}
				localArrayList2 = new ArrayList<IpoPurchaseItem>();
				for (int i = 0; i < localJsonArray.size(); i++) {
					IpoPurchaseItem temp = new IpoPurchaseItem();
					localJSONObject = localJsonArray.getObject(i);
					temp.setName(localJSONObject.getString("prod_name"));
					temp.setCode(localJSONObject.getString("prod_code"));
					temp.setPrice(StringUtils.formatDecimal(localJSONObject.getString("issue_price"), 2));
					temp.setMarket(localJSONObject.getString("allot_max"));
					temp.setLimit(StringUtils.toMarketCode((localJSONObject.getString("secu_market"))));
					localArrayList2.add(temp);
				}
			}
		} catch (Exception localException) {
			// Any exception is printed, and whatever was built so far is returned: null if the
			// failure came before the loop, or a partial list if an element failed.
			ThrowableExtension.printStackTrace(localException);
		}
		return localArrayList2;
	}
}
