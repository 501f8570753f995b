/*
 * A bottom action bar for a stock quote page: it adds or removes the bound stock from the
 * self-select list, opens buy or sell trades, and shows a "more" popup and a margin popup above
 * the bar. bindStock must run before any add, buy or sell click, since those branches read
 * currentStock; it also rebuilds both popups and chooses which buttons show for the product type.
 * For HK Connect stocks, a buy or sell whose selected market does not match the code's type bits
 * sends a code query. QueryResponseHandler and QueryResultRunnable then replace currentStock and
 * call openShanghaiConnectTrade or openShenzhenConnectTrade, which read tradeAction to know
 * whether to buy or sell.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.TradeMenuClickListener;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.manager.page.PageNavigator;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StockDefendHelper;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.trade2.TradeHomeController;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.List;

public class BottomMenuView extends LinearLayout implements View.OnClickListener {

    private LayoutInflater inflater;
    private View contentView;
    private LinearLayout addOrDelLayout;
    /**
     * Package-private so BottomMenuDismissListener can make both layouts visible again after the
     * margin popup closes.
     */
    LinearLayout buyLayout, sellLayout;
    private LinearLayout moreLayout;
    	private LinearLayout doubleMarginLayout;
	/**
	 * Reset to the buy and sell strings by BottomMenuDismissListener.
	 */
	TextView buyText;
	TextView sellText;
    private ImageView addStockButton;
    private TextView addStockText;
    
    private LinearLayout hkLayout;
    private ImageView hkImage;
    private TextView hkText;
    
    /**
     * Both popups are built again on each bindStock; TradeJumpCallback dismisses marginPopup
     * before it navigates.
     */
    PopupWindow mainPopup;
	PopupWindow marginPopup;

    /**
     * Whether currentStock is in the self-select list; set by bindStock and flipped on each
     * add/remove click, whatever the store returned.
     */
    private boolean inSelfSelect;
    /**
     * Set through setTradeOrder; for bond products its security code is sent as the "code"
     * condition, so it must be set before buy or sell is tapped on a bond.
     */
    private StockQuote tradeOrder;
    
    
    private View mingxiLine;
	private View bankuaiLine;
	private TextView f10Item;
	private TextView mingxiItem;
	private TextView bankuaiItem;
	
	private TextView rzmrItem;
	private TextView rqmcItem;
	private TextView commonBuyItem;
	private TextView commonSellItem;
	private TextView xycdItem;
	/**
	 * openTrade always receives the negation of this flag; bindStock resets it to false for the
	 * product types that hide the margin button.
	 */
	boolean reverseOrder = false;
	/**
	 * 1 for buy, 2 for sell, recorded only on the HK path before a possible async code query, so
	 * the open methods know the direction later; with any other value they open nothing.
	 */
	int tradeAction = 0;
	/**
	 * Selected connect market: false means Shanghai, true means Shenzhen; bindStock sets it from
	 * config and type, and the HK button toggles it.
	 */
	boolean isShenzhenMarket = false;
	int unusedIndex = 0;
	/**
	 * Set by bindStock; QueryResultRunnable replaces it with a Holding built from the queried
	 * code.
	 */
	Holding currentStock;
	/**
	 * Attached only to xycdItem; its TradeJumpCallback reads currentStock and marginPopup from
	 * this view.
	 */
	TradeMenuClickListener marginClickListener = new TradeMenuClickListener(new TradeJumpCallback(this));
	/**
	 * Receives the response to TradeRequests.queryStockCode and posts QueryResultRunnable.
	 */
	protected ResponseHandler queryHandler = new QueryResponseHandler(this);

    /**
     * Only calls super: no layout is inflated and every child view field stays null, so bindStock
     * or a click on an instance made this way would fail.
     */
    public BottomMenuView(Context context) {
        super(context);
    }

    /**
     * Inflates the bar into this view, wires this as click listener for all six buttons and builds
     * both popups, so clicks that open a popup work even before bindStock.
     */
    public BottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.quote_bottom_menu_layout, this, true);

        addOrDelLayout = (LinearLayout) contentView.findViewById(R.id.bmenu_addordel);
        buyLayout = (LinearLayout) contentView.findViewById(R.id.bmenu_mairu);
        sellLayout = (LinearLayout) contentView.findViewById(R.id.bmenu_maichu);
        moreLayout = (LinearLayout) contentView.findViewById(R.id.bmenu_more);
        doubleMarginLayout = (LinearLayout) contentView.findViewById(R.id.bmenu_double_margin);
        buyText = (TextView) contentView.findViewById(R.id.buy_text);
        sellText = (TextView) contentView.findViewById(R.id.sell_text);
        addStockButton = (ImageView) contentView.findViewById(R.id.add_my_stock_btn);
        addStockText = (TextView) contentView.findViewById(R.id.add_my_stock_text);
        
        
        hkLayout = (LinearLayout) contentView.findViewById(R.id.bmenu_double_hk);
        hkImage = (ImageView) contentView.findViewById(R.id.bmenu_double_img_hk);
        hkText=(TextView) contentView.findViewById(R.id.bmenu_double_text_hk);

        addOrDelLayout.setOnClickListener(this);
        buyLayout.setOnClickListener(this);
        sellLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        doubleMarginLayout.setOnClickListener(this);
        hkLayout.setOnClickListener(this);

        initMainPopup();
        initMarginPopup();

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
		// Vertical offset that places a popup just above the bar: 49.5 dp plus the navigation bar
		// height when one is present; at density 2 with a 96 px navigation bar that is 99 + 96 =
		// 195 px.
		float xx = StringUtils.dipToPx(49.5F);
		// The context is cast to Activity, so this view must live inside an Activity.
		if (StringUtils2.hasNavigationBar((Activity)getContext())) {
			xx+=(float)StringUtils2.getNavigationBarHeight(getContext());
		}
		// Analytics events below are sent only when this preference equals "1".
		String sessionStatus = WinnerApplication2.getInstance().getPreferences().getString("talkigdata_enable");
        switch (v.getId()){
            case R.id.bmenu_addordel:
				String name;
            	// The toast names the stock by name or by code, depending on the product type.
            	if(StringUtils2.displaysStockName(currentStock.getProductType())){
		    		name=currentStock.getStockName();
		    	}else{
		    		name=currentStock.getStockCode(); 
		    	}
            	if (sessionStatus.equals("1")) {
					TCAgent.onEvent(v.getContext(), "200021");
				} 
                if (inSelfSelect) {
                    // The success toast needs both a true store result and a non-null product; the
                    // icon, label and inSelfSelect flip even when the store call fails.
                    if (WinnerApplication2.getInstance().getSettingsStore().removeMyStockCode(currentStock.getProductName()) && currentStock.getProduct() != null) {
                        StringUtils.showToast(name + " 删除成功");
                        StockDefendHelper.dismissToast();
                    }
                    addStockButton.setImageResource(R.drawable.add_my_stock_btn);
                    addStockText.setText("添加自选");
                    inSelfSelect = false;
                } else {
                    if (WinnerApplication2.getInstance().getSettingsStore().addMyStock(currentStock.getProduct()) && currentStock.getProduct() != null) {
                        StringUtils.showToast(name + " 添加成功");
                        StockDefendHelper.dismissToast();
                    }
                    addStockButton.setImageResource(R.drawable.del_my_stock_btn);
                    addStockText.setText("删除自选");
                    inSelfSelect = true;
                }

                // Compares the exact class, so a subclass of MyStockView is not collapsed.
                if(PageNavigator.getInstance().getCurrentPage().getClass() == MyStockView.class){
                    ((MyStockView) PageNavigator.getInstance().getCurrentPage()).collapseCurrentPage();
                }
                break;
            case R.id.bmenu_mairu:
				if (sessionStatus.equals("1")) {
					TCAgent.onEvent(v.getContext(), "200019");
				} 
				intent.putExtra("tradeType", 1);
                // Stores "1" as the default trade type and switches to the first account with
                // trade type 1 before the trade page opens.
                saveDefaultTradeType();
				HashMap<String, String> conditionMap = null;
				// Only bond products carry a condition map, holding tradeOrder's code; for others
				// openTrade gets null.
				if (StringUtils.isBondType(currentStock.getProductType())) {
					 conditionMap = new HashMap<String, String>();
					 conditionMap.put("code", tradeOrder.getSecurityInfo().getCode());
				}
				// HK path: tradeAction is stored first so an async reply still knows this was a
				// buy. Codes with neither connect bit are rejected. The trade opens at once only
				// when the selected market matches the bits, e.g. Shanghai selected and Shanghai
				// bit set; Shenzhen selected with only the Shanghai bit set sends a code query
				// instead and returns.
				if(StringUtils.isHkStock(currentStock.getProduct())){
					tradeAction=1;
					if(!StringUtils.isShenzhenHkConnect(currentStock.getProduct().getTypeBits())&&!StringUtils.isShanghaiHkConnect(currentStock.getProduct().getTypeBits())){
						StringUtils.showToast("不支持港股主板交易");
						return;
					}
					if(!isShenzhenMarket&&StringUtils.isShanghaiHkConnect(currentStock.getProduct().getTypeBits())){
					}else if(isShenzhenMarket&&StringUtils.isShenzhenHkConnect(currentStock.getProduct().getTypeBits())){
					}else{
							// 当前选择的港股通与代码不符，先查询对应的交易代码
							TradeRequests.queryStockCode(queryHandler, 2, currentStock.getProductName().toString());
							return;
					}
					// The fifth argument is true for buy and false in the sell branch; the HK and
					// non-HK calls are the same once the checks pass.
					TradeHomeController.getInstance().openTrade(getContext(), currentStock.getProductName(), currentStock.getProductType() + "", !reverseOrder, true,conditionMap);
				}else{
					TradeHomeController.getInstance().openTrade(getContext(), currentStock.getProductName(), currentStock.getProductType() + "", !reverseOrder, true,conditionMap);
				}
                break;
            case R.id.bmenu_maichu:
				if (sessionStatus.equals("1")) {
					TCAgent.onEvent(v.getContext(), "200020");
				} 
				intent.putExtra("tradeType", 1);
                saveDefaultTradeType();
				conditionMap = null;
				if (StringUtils.isBondType(currentStock.getProductType())) {
					 conditionMap = new HashMap<String, String>();
					 conditionMap.put("code", tradeOrder.getSecurityInfo().getCode());
				}
				if(StringUtils.isHkStock(currentStock.getProduct())){
					// Mirrors the buy branch with tradeAction 2 and the sell flag, and the same
					// market checks and code query.
					tradeAction=2;
					if(!StringUtils.isShenzhenHkConnect(currentStock.getProduct().getTypeBits())&&!StringUtils.isShanghaiHkConnect(currentStock.getProduct().getTypeBits())){
						StringUtils.showToast("不支持港股主板交易");
						return;
					}
					if(!isShenzhenMarket&&StringUtils.isShanghaiHkConnect(currentStock.getProduct().getTypeBits())){
					}else if(isShenzhenMarket&&StringUtils.isShenzhenHkConnect(currentStock.getProduct().getTypeBits())){
					}else{
							TradeRequests.queryStockCode(queryHandler, 2, currentStock.getProductName().toString());
							return;
					}
					TradeHomeController.getInstance().openTrade(getContext(), currentStock.getProductName(), currentStock.getProductType() + "", !reverseOrder, false,conditionMap);
				}else{
					TradeHomeController.getInstance().openTrade(getContext(), currentStock.getProductName(), currentStock.getProductType() + "", !reverseOrder, false,conditionMap);
				}
                break;
            case R.id.bmenu_more:
				if (sessionStatus.equals("1")) {
					TCAgent.onEvent(v.getContext(), "200014");
				} 
                // The "more" popup is anchored at the bottom right, raised by the computed offset.
                mainPopup.showAtLocation(contentView, Gravity.BOTTOM | Gravity.RIGHT, 0, (int) xx);
                return;
            case R.id.bmenu_double_margin:
				if (sessionStatus.equals("1")) {
					TCAgent.onEvent(v.getContext(), "200023");
				} 
				// The margin popup is anchored at the bottom left; closing it runs
				// BottomMenuDismissListener.
				marginPopup.showAtLocation(contentView, Gravity.BOTTOM | Gravity.LEFT, 0, (int) xx);
				break;
			case R.id.bmenu_double_hk:
				// The toggle works only when the quote tab title preference contains "4"; each tap
				// flips isShenzhenMarket and repaints the button in that market's color, icon and
				// label.
				if(WinnerApplication2.getInstance().getPreferences().getString(ConfigManager.quotePageTabTitleKey).contains("4")){
					if(isShenzhenMarket){
						isShenzhenMarket=false;
						hkLayout.setBackgroundColor(getResources().getColor(R.color.hk_hg_bg));  
						hkImage.setImageResource(R.drawable.stock_detail_double_hk_hg);
						hkText.setText("沪港通");
					}else{
						isShenzhenMarket=true;
						hkLayout.setBackgroundColor(getResources().getColor(R.color.hk_sg_bg));  
						hkImage.setImageResource(R.drawable.stock_detail_double_hk_sg);
						hkText.setText("深港通");
					}
				}
        }
    }

    /**
     * Creates a new 90 dp wide popup on every call; with a background drawable set, a focusable,
     * outside-touchable popup closes when the user taps outside it.
     */
    private void initMainPopup(){
        View moreView = inflater.inflate(R.layout.quote_bottom_popmenu_layout, null);
        mainPopup = new PopupWindow(moreView, StringUtils.dipToPx(90), LayoutParams.WRAP_CONTENT);
        mainPopup.setBackgroundDrawable(new ColorDrawable());
        mainPopup.setFocusable(true);
	    mainPopup.setOutsideTouchable(true);

        BottomMenuClickListener listener = new BottomMenuClickListener(this);
        
        // Item width is a quarter of the screen width, or a fifth when function "1-23-1" is
        // enabled; on a 1080 px screen that is 270 or 216 px.
        int num = getResources().getDisplayMetrics().widthPixels/4;
		if (WinnerApplication2.getInstance().getFileManager().isFunctionEnabled("1-23-1")) {
			num = getResources().getDisplayMetrics().widthPixels/5;
		}
		

        // All three items share one BottomMenuClickListener, which receives this view.
        mingxiItem=(TextView)moreView.findViewById(R.id.widget_menu_mingxi);
		mingxiLine=moreView.findViewById(R.id.mingxi_line);
		mingxiItem.setOnClickListener(listener);
		setItemWidth(mingxiItem, num);
		
        bankuaiItem=(TextView)moreView.findViewById(R.id.widget_menu_guanlianbankuai);
        bankuaiItem.setOnClickListener(listener);
        bankuaiLine=moreView.findViewById(R.id.bankuai_line);
        setItemWidth(bankuaiItem, num);
        
        f10Item=(TextView)moreView.findViewById(R.id.widget_menu_f10);
		f10Item.setOnClickListener(listener);
		setItemWidth(f10Item, num);
		
    }

    /**
     * Same construction as initMainPopup, plus the dismiss listener that restores the buy and sell
     * buttons.
     */
    private void initMarginPopup(){
        View marginView = inflater.inflate(R.layout.quote_margin_bottom_popmenu_layout, null);
        marginPopup = new PopupWindow(marginView, StringUtils.dipToPx(90), LayoutParams.WRAP_CONTENT);
        marginPopup.setBackgroundDrawable(new ColorDrawable());
        marginPopup.setFocusable(true);
        marginPopup.setOutsideTouchable(true);

        marginPopup.setOnDismissListener(new BottomMenuDismissListener(this));
		
		
        BottomMenuClickListener listener = new BottomMenuClickListener(this);
        
        int num = getResources().getDisplayMetrics().widthPixels/4;
		if (WinnerApplication2.getInstance().getFileManager().isFunctionEnabled("1-23-1")) {
			num = getResources().getDisplayMetrics().widthPixels/5;
		}
		 rzmrItem=(TextView)marginView.findViewById(R.id.widget_menu_rzmr);
		 rzmrItem.setOnClickListener(listener);
		setItemWidth(rzmrItem, num);
		
		rqmcItem=(TextView)marginView.findViewById(R.id.widget_menu_rqmc);
		setItemWidth(rqmcItem, num);
		rqmcItem.setOnClickListener(listener);
		
		commonBuyItem=(TextView)marginView.findViewById(R.id.widget_menu_commonbuy);
		setItemWidth(commonBuyItem, num);
		commonBuyItem.setOnClickListener(listener);
		
		commonSellItem=(TextView)marginView.findViewById(R.id.widget_menu_commonsell);
		setItemWidth(commonSellItem, num);
		commonSellItem.setOnClickListener(listener);
		
		xycdItem=(TextView)marginView.findViewById(R.id.widget_menu_xycd);
		setItemWidth(xycdItem, num);
		// Unlike the other items, this one goes to marginClickListener and carries a Bundle tag
		// with a jump id and trade type 3.
		Bundle b = new Bundle();
		b.putString("jumpId", "1-21-4-5");
		b.putInt("tradeType", 3);
		xycdItem.setTag(b);
		xycdItem.setOnClickListener(marginClickListener);
		
    }
    
    /**
     * Null items are skipped; a width of zero or less keeps the current layout width but still
     * reapplies the params.
     */
    private static void setItemWidth(View item,int width){
    	if(item!=null){
    		ViewGroup.LayoutParams lp = item.getLayoutParams();
    		if(width>0){
    			 lp.width = width;	
    		}
    		item.setLayoutParams(lp);
    	} 
    }

    public final void setTradeOrder(StockQuote tradeOrder) {
		this.tradeOrder = tradeOrder;
	}

    /**
     * Binds a holding and sets visibility by product type. Index types hide buy and sell and paint
     * the add button red; fund, bond and index types hide "more"; the margin button shows only for
     * types outside the excluded list and only when function "1-21-9" exists. Must run before add,
     * buy or sell clicks.
     */
    public final void bindStock(Holding holding) {
        this.currentStock = holding;
        inSelfSelect = WinnerApplication2.getInstance().getSettingsStore().isMyStock(holding.getProduct());
        if (inSelfSelect) {
            addStockButton.setImageResource(R.drawable.del_my_stock_btn);
            addStockText.setText("删除自选");
        } else {
            addStockButton.setImageResource(R.drawable.add_my_stock_btn);
            addStockText.setText("添加自选");
        }
        
        addOrDelLayout.setVisibility(View.VISIBLE);
        buyLayout.setVisibility(View.VISIBLE);
        sellLayout.setVisibility(View.VISIBLE);
        moreLayout.setVisibility(View.VISIBLE);
        // Rebuilt popups start from the layout's default visibility, so items hidden for an
        // earlier stock come back before the checks below hide them again.
        initMainPopup();
        initMarginPopup();
        int productType = holding.getProductType();
        if (StringUtils.isIndexType(productType)||StringUtils.isFundType(holding.getProductType())||StringUtils.isPlateType(holding.getProductType())) {
            buyLayout.setVisibility(View.GONE);
            sellLayout.setVisibility(View.GONE);
            addOrDelLayout.setBackgroundColor(0xFFF24957);
		} else {
			addOrDelLayout.setBackgroundColor(0xFFF3F3F4);
		}
		if (StringUtils.isFundType(holding.getProductType())||StringUtils.isBondType(productType)||StringUtils.isIndexType(productType)) {
			moreLayout.setVisibility(View.GONE);
		}
		if (StringUtils.isFundType(productType)||StringUtils.isOption(holding.getProductType())||StringUtils.isBondType(productType)||StringUtils.isOptionType(productType)||StringUtils.isIndexType(productType)||StringUtils.isHkType(productType)||StringUtils.isFund(holding.getProductType())) {
			doubleMarginLayout.setVisibility(View.GONE);
			reverseOrder=false;
		}else{
			if (WinnerApplication2.getInstance().getFileManager().getFunctionMap().containsKey("1-21-9")) {
				doubleMarginLayout.setVisibility(View.VISIBLE);
			}else{
				doubleMarginLayout.setVisibility(View.GONE);
			}
		}
		if (StringUtils.isFund(holding.getProductType())||StringUtils.isBond(holding.getProductType())||StringUtils.isOption(holding.getProductType())||StringUtils.isOptionType(holding.getProductType())) {
			bankuaiItem.setVisibility(View.GONE);
		}
		if (StringUtils.isOptionType(holding.getProductType())) {
			f10Item.setVisibility(View.GONE);
		}
		// For HK stocks, when both config keys exist the toggle shows and starts on the market
		// taken from the product type; with only one key the market is fixed to it and the toggle
		// hides; with neither, isShenzhenMarket keeps its old value.
		if (StringUtils.isHkStock(holding.getProduct())) {
			bankuaiLine.setVisibility(View.GONE);
			bankuaiItem.setVisibility(View.GONE);

			hkLayout.setVisibility(View.VISIBLE);
			
			
			HashMap<String, ConfigValue> configValues = WinnerApplication2.getInstance().getConfigManager().getConfigValues();
			if (configValues.containsKey("1-21-39")&&configValues.containsKey("1-21-58")) {
				if (StringUtils.isShanghaiHkConnect(productType)) {
					hkLayout.setBackgroundColor(getResources().getColor(R.color.hk_hg_bg));  
					hkImage.setImageResource(R.drawable.stock_detail_double_hk_hg);
					hkText.setText("沪港通");
					isShenzhenMarket=false;
				} else if (StringUtils.isShenzhenHkConnect(productType)) {
					hkLayout.setBackgroundColor(getResources().getColor(R.color.hk_sg_bg));  
					hkImage.setImageResource(R.drawable.stock_detail_double_hk_sg);
					hkText.setText("深港通");
					isShenzhenMarket=true;
				}
			}else{
				if(configValues.containsKey("1-21-39")){
					isShenzhenMarket=false;
				}else if(configValues.containsKey("1-21-58")){
					isShenzhenMarket=true;
				}
				hkLayout.setVisibility(View.GONE);
			}
		}else{ 
			hkLayout.setVisibility(View.GONE);
		}
		if (StringUtils.isFund(holding.getProductType())) {
			bankuaiLine.setVisibility(View.GONE);
			bankuaiItem.setVisibility(View.GONE);
		}
    }
    
    /**
     * Called before a normal buy or sell opens; stores trade type "1" and switches to a matching
     * account.
     */
    static void saveDefaultTradeType() {
        
        WinnerApplication2.getInstance().getPreferences().putString("hs_setting_default_trade_type", "1" );
        selectAccountByType(1);
        
    }
    /**
     * Does nothing for a null or empty account list, or when the current account already has the
     * type; otherwise the first account with that type becomes current, and if none matches the
     * current one stays.
     */
    private static void selectAccountByType(int accountType) {
    	List<AccountInfo> accounts = WinnerApplication2.getInstance().getConnectionManager().getAccounts();
    	if(accounts == null || accounts.size() <= 0){
    		return;
    	}
    	if (WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getSession().getTradeType() == accountType) {
			return;
		}
    	int size = accounts.size();
    	for (int i = 0; i < size; i++) {
    		AccountInfo ai = accounts.get(i);
    		if(accountType == accounts.get(i).getSession().getTradeType()){
    			WinnerApplication2.getInstance().getConnectionManager().setCurrentAccount(ai);
    			break;
    		}
		}
    }

    // 替换链接中的市场类型占位符
    String fillMarketType(String url) {
    	// HK types map to "hk", funds to "jj", anything else removes the placeholder; for an HK
    	// stock "a/{marketType}/b" becomes "a/hk/b".
    	return url.replace("{marketType}", StringUtils.isHkType(currentStock.getProductType()) ? "hk" : StringUtils.isFund(currentStock.getProductType()) ? "jj" : "");
    }

    /**
     * Margin version of saveDefaultTradeType, using trade type "3".
     */
    static void saveMarginTradeType() {
        WinnerApplication2.getInstance().getPreferences().putString("hs_setting_default_trade_type", "3");
        selectAccountByType(3);
    }

    /**
     * Runs after a code query with the replaced currentStock and passes a null condition map. A
     * Shanghai-connect code opens buy or sell per tradeAction; otherwise the toast says the code
     * is barred from Shanghai connect when it has the Shenzhen bit, or that main-board trading is
     * unsupported.
     */
    void openShanghaiConnectTrade() {
    	new Intent().putExtra("tradeType", 1);
    	if (StringUtils.isShanghaiHkConnect(currentStock.getProduct().getTypeBits())) {
    		if (tradeAction == 1) {
    			TradeHomeController.getInstance().openTrade(getContext(), currentStock.getProductName(), "" + currentStock.getProductType(), !reverseOrder, true, null);
    			return;
    		}
    		if (tradeAction == 2) {
    			TradeHomeController.getInstance().openTrade(getContext(), currentStock.getProductName(), "" + currentStock.getProductType(), !reverseOrder, false, null);
    			return;
    		}
    		return;
    	}
    	StringUtils.showToast(StringUtils.isShenzhenHkConnect(currentStock.getProduct().getTypeBits()) ? "此代码不允许做沪港通业务" : "不支持港股主板交易");
    }

    /**
     * Shenzhen mirror of openShanghaiConnectTrade; the Shanghai bit is checked first, so a code
     * with both bits gets the "not allowed for Shenzhen connect" toast.
     */
    void openShenzhenConnectTrade() {
    	new Intent().putExtra("tradeType", 1);
    	String message;
    	if (StringUtils.isShanghaiHkConnect(currentStock.getProduct().getTypeBits())) {
    		message = "此代码不允许做深港通业务";
    	} else {
    		if (StringUtils.isShenzhenHkConnect(currentStock.getProduct().getTypeBits())) {
    			if (tradeAction == 1) {
    				TradeHomeController.getInstance().openTrade(getContext(), currentStock.getProductName(), "" + currentStock.getProductType(), !reverseOrder, true, null);
    				return;
    			}
    			if (tradeAction == 2) {
    				TradeHomeController.getInstance().openTrade(getContext(), currentStock.getProductName(), "" + currentStock.getProductType(), !reverseOrder, false, null);
    				return;
    			}
    			return;
    		}
    		message = "不支持港股主板交易";
    	}
    	StringUtils.showToast(message);
    }
}
