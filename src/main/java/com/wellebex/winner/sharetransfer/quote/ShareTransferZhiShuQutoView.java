/*
 * Shows a horizontally scrolling strip of index quotes, three per screen width, whose codes come
 * from the comma-separated "transfer_indexs" preference. initLayout builds one item view per entry
 * and the page dots. requestQuotes resets indexItems to placeholder states, works out which three
 * codes are on the scrolled page, sends one list request for all codes and adds the view to
 * PushManager. Responses come in through handlePacket and pushes through deliver; both update
 * indexItems under lock and then post a UI refresh. Each state is matched to incoming data by
 * comparing its priceText, which holds the code, with the data's code.
 */
package com.wellebex.winner.sharetransfer.quote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.wellebex.protocol.Identifier;
import com.wellebex.realtime.MarketDataPacket;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.a.c.a.a.indicator.LeadingIndex;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.MinuteReportBase;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.index.block.IndexItem;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.sharetransfer.state.QuoteDisplayState;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareTransferZhiShuQutoView extends LinearLayout
  implements Subscriber
{
  /**
   * Identifiers of every code that parsed, in preference order; requestQuotes rebuilds it.
   */
  List<Identifier> allStocks;
  private ViewGroup currentItemView;
  /**
   * Item views in the order initLayout inflated them, one per preference entry; handlePacket looks
   * them up by indexItems position.
   */
  List<ViewGroup> itemViews = null;
  /**
   * One display state per parsed code, parallel to allStocks; positions line up with itemViews
   * only when every preference entry parses.
   */
  List<QuoteDisplayState> indexItems = new ArrayList<>();
  /**
   * Zero-length array used only as the monitor that guards visibleStocks and indexItems.
   */
  byte[] lock = new byte[0];
  /**
   * At most three identifiers: those on the page the scroll view showed when requestQuotes last
   * ran.
   */
  List<Identifier> visibleStocks;
  Context context;
  HorizontalScrollView indexScrollView;
  List<View> pointViews;
  byte currentPage;
  float swipeDistance;
  int screenWidth;
  int screenHeight;
  private int riseColor = -1698268;
String[] indexCodes;
  GestureDetector gestureDetector;
  /**
   * One click listener shared by every item view.
   */
  View.OnClickListener itemClickListener = new IndexClickListener(this);

  private int normalColor = -10066330;
  private int selectedColor = -15745157;

  @SuppressLint({"HandlerLeak"})
  Handler refreshHandler = new ZhiShuQuoteHandler(this);
	/**
	 * Passed unchanged as the requested types in each sendStockList call.
	 */
	static byte[] subscribeTypes = new byte[] { 1, 2, 77, 49, 51 };

  public ShareTransferZhiShuQutoView(Context paramContext)
  {
    super(paramContext);
    this.context = paramContext;
    initLists();
  }
  /**
   * Reads the display size and inflates the strip. It then adds one item view per preference
   * entry, each a third of the screen wide, and picks the page dots from the entry count.
   */
  @SuppressLint({"ClickableViewAccessibility"})
public final void initLayout() {
    WindowManager wm = ((Activity)getContext()).getWindowManager();
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(localDisplayMetrics);
    this.screenWidth = localDisplayMetrics.widthPixels;
    this.screenHeight = localDisplayMetrics.heightPixels;
    LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.sharetranfer_index_full_layout, this);
    LinearLayout view = (LinearLayout)layout.findViewById(R.id.home_index_vf);
    this.pointViews = new ArrayList<>();
    View localview1;
    View localview2;
    View localview3=null;
      localview1 = layout.findViewById(R.id.view1);
      this.pointViews.add(localview1);
      localview2 = layout.findViewById(R.id.view2);
      this.pointViews.add(localview2);
      localview1.setSelected(true);
      this.currentPage = 0;
      if (this.visibleStocks == null)
        initLists();
      this.indexCodes = WinnerApplication2.getInstance().getPreferences().getString("transfer_indexs").split(",");
      // More than six entries shows three dots, four to six shows two with the third hidden, and
      // three or fewer hides the whole dot row and empties pointViews; for example, five entries
      // gives two dots.
      if (this.indexCodes.length > 6) {
        localview3 = layout.findViewById(R.id.view3);
        this.pointViews.add(localview3);
      } else if (this.indexCodes.length <= 3) {
        this.pointViews.clear();
        localview3 = layout.findViewById(R.id.pointViews);
        localview3.setVisibility(View.GONE);
      }else{
        localview3 = layout.findViewById(R.id.view3);
        localview3.setVisibility(View.GONE);	
      }

      // Once every item view has been added, the loop attaches the touch listener to the scroll
      // view and returns.
      for (int i = 0; ; ++i) {
        if (i >= this.indexCodes.length) {
          this.indexScrollView = ((HorizontalScrollView)layout.findViewById(R.id.home_index_hs));
          this.indexScrollView.setOnTouchListener(new IndexTouchListener(this));
          return;
        }
	// currentItemView ends up holding the last item inflated.
	this.currentItemView = (LinearLayout)inflater.inflate(R.layout.home_index_item_without_fenshi, null);
	this.currentItemView.setOnClickListener(this.itemClickListener);
	this.currentItemView.setFocusableInTouchMode(false);
	// With a 1080-pixel-wide screen, each item is 360 pixels wide, so three fit across.
	ViewGroup.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(this.screenWidth / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
	this.currentItemView.setLayoutParams(localLayoutParams);
	view.addView(this.currentItemView);
	if (this.itemViews == null)
	  this.itemViews = new ArrayList<>();
	this.itemViews.add(this.currentItemView);
      }
 }

  /**
   * Posts an IndexViewUpdater to the activity's UI thread, so callers on other threads can ask for
   * a redraw; the context must be an Activity.
   */
  public final void refreshOnUiThread() {
    ((Activity)this.context).runOnUiThread(new IndexViewUpdater(this));
  }

  public final void requestQuotes()
  {
    this.indexCodes = WinnerApplication2.getInstance().getPreferences().getString("transfer_indexs").split(",");
    this.indexItems.clear();
    this.allStocks.clear();
    int m = 0;
    for (int i = 0; i < this.indexCodes.length; ++i) {
      Identifier localIdentifier = StringUtils.toIdentifier(this.indexCodes[i]);
      // A code that toIdentifier cannot parse gets neither a state nor an identifier.
      if (localIdentifier == null)
        continue;
      // Each state starts with "--" placeholders and visible set to false, and stays that way
      // until a quote arrives.
      QuoteDisplayState localQuoteDisplayState = new QuoteDisplayState();
      localQuoteDisplayState.priceText = "--";
      localQuoteDisplayState.volumeText = "--";
      localQuoteDisplayState.upColor = 394758;
      localQuoteDisplayState.downColor = -6579300;
      localQuoteDisplayState.nameText = "--";
      localQuoteDisplayState.codeText = "--";
      localQuoteDisplayState.statusText = "--";
      localQuoteDisplayState.visible = false;
      // priceText then holds the code for the life of the state, because no handler writes it
      // again; every handler finds its entry by comparing priceText with an incoming code.
      localQuoteDisplayState.priceText = localIdentifier.getCode();
      this.indexItems.add(localQuoteDisplayState);
      this.allStocks.add(StringUtils.toIdentifier(this.indexCodes[i]));
    }
    // Without a scroll view, as before initLayout has run, the scroll offset counts as zero.
    int j = this.indexScrollView != null ? this.indexScrollView.getScrollX() : 0;
    synchronized (this.lock) {
      // first stock of the page currently scrolled to, three items per page
      int k = this.screenWidth > 0 ? j / this.screenWidth * 3 : 0;
      this.visibleStocks.clear();
      // Integer division picks the page: scrollX 1500 on a 1080-pixel screen gives 1500/1080 = 1,
      // times 3 = 3, so entries 3, 4 and 5 become visible; fewer are added when the list ends
      // sooner.
      for (; m < 3; ++m) {
        if (k < this.allStocks.size()) {
          this.visibleStocks.add(this.allStocks.get(k));
          ++k;
        }
      }
      // The request covers every code, not only the visible ones, and refreshHandler is passed
      // along for the reply.
      TradeRequests.sendStockList(this.allStocks, subscribeTypes, this.refreshHandler);
    }
    // Adds this view to PushManager as a Subscriber; deliver updates only the codes in
    // visibleStocks.
    PushManager.add(this);
  }

  /**
   * Both constructors call this, so the lists and the gesture detector exist before initLayout or
   * requestQuotes runs.
   */
  private void initLists() {
    this.allStocks = new ArrayList<>();
    this.visibleStocks = new ArrayList<>();
    this.indexItems = new ArrayList<>();
    this.gestureDetector = new GestureDetector(this.context, new IndexGestureListener(this, (byte)0));
  }

  public ShareTransferZhiShuQutoView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    this.context = paramContext;
    initLists();
  }

  /**
   * Only function 36862 is processed; each item in the batch body is built into market data and
   * handled according to its type.
   */
  public final void handlePacket(ResponseMessage packet) {
    if (packet.getFunctionId() != 36862)
      return;
    QuoteBatch batch = new QuoteBatch(packet.getBody());
    if (batch.getItems() != null) {
      int j = batch.getCount();
      for (int i = 0; i < j; ++i) {
        BaseMarketData localBaseMarketData = MessageFactory.create(batch.getItem(i));
        // For a stock quote, each returned row updates every state whose priceText equals the
        // row's code: volumeText takes the display name, ratio takes the display price, and the
        // state becomes visible.
        if ((localBaseMarketData instanceof StockQuote)) {
          StockQuote localStockQuote = (StockQuote)localBaseMarketData;
          synchronized (this.lock) {
            List<Identifier> localArrayList = new ArrayList<>(this.visibleStocks);
            int k = 0;
        	for(; k < localStockQuote.getCount(); k++){
              localStockQuote.select(k);
              Identifier localIdentifier = localStockQuote.getCurrentKey();
              localStockQuote.selectKey(localIdentifier);
              int l = 0;
              for (; l < this.indexItems.size(); ++l){
            	if (this.indexItems.get(l).priceText.equals(localIdentifier.getCode())){
            	  this.indexItems.get(l).volumeText = localStockQuote.getDisplayName();
            	  this.indexItems.get(l).ratio = localStockQuote.getDisplayPrice();
            	  this.indexItems.get(l).visible = true;
            	  this.indexItems.get(l).upColor =  394758;
            	  if (localIdentifier.getSubtype() == 0)
            	    localIdentifier.getMarketType();
            	  // Colour, price text, change text and status all compare the average price with
            	  // the display price.
            	  this.indexItems.get(l).downColor = StockColors.colorForChange(localStockQuote.getAveragePrice(), localStockQuote.getDisplayPrice());
            	  // without an average price the latest price is shown
            	  if (localStockQuote.getAveragePrice() == 0.0F)
            	    this.indexItems.get(l).nameText = SecurityInfoTable.formatFor(localIdentifier).format(localStockQuote.getDisplayPrice());
            	  else
            	    this.indexItems.get(l).nameText = SecurityInfoTable.formatFor(localIdentifier).format(localStockQuote.getAveragePrice());
            	  this.indexItems.get(l).codeText = StringUtils.formatChangeText(localIdentifier, localStockQuote.getAveragePrice(), localStockQuote.getDisplayPrice());
            	  this.indexItems.get(l).statusText = StringUtils.formatStatus(localStockQuote.getAveragePrice(), localStockQuote.getDisplayPrice());
            	}
              }
            }
            // One refresh is posted per quote item, after all of its rows have been applied.
            refreshOnUiThread();
          } 
        } else if ((localBaseMarketData instanceof MinuteReportBase)) {
          // A minute report only recomputes the colour and derived texts against its pre-close,
          // using the ratio stored by an earlier stock quote.
          MinuteReportBase localMinuteReportBase = (MinuteReportBase)localBaseMarketData;
          synchronized (this.lock) {
              int l = 0;
        	  for(; l < this.indexItems.size(); ++l){
        		  if (this.indexItems.get(l).priceText.equals(localMinuteReportBase.getIdentifier().getCode())){
            this.indexItems.get(l).downColor = StockColors.colorForChange(localMinuteReportBase.getPreClose(), this.indexItems.get(l).ratio);
            this.indexItems.get(l).nameText = SecurityInfoTable.formatFor(localMinuteReportBase.getIdentifier()).format(localMinuteReportBase.getPreClose());
            this.indexItems.get(l).codeText = StringUtils.formatChangeText(localMinuteReportBase.getIdentifier(), localMinuteReportBase.getPreClose(), this.indexItems.get(l).ratio);
            this.indexItems.get(l).statusText = StringUtils.formatStatus(localMinuteReportBase.getPreClose(), this.indexItems.get(l).ratio);
            // In this branch, a refresh is posted for each matching state.
            refreshOnUiThread();
          }
        }
          }
        }
        else if ((localBaseMarketData instanceof LeadingIndex)) {
          LeadingIndex localLeadingIndex = (LeadingIndex)localBaseMarketData;
          synchronized (this.lock) {
            int i1 = 0;
      	  for(; i1 < this.indexItems.size(); ++i1){
      		  if (this.indexItems.get(i1).priceText.equals(localLeadingIndex.getIdentifier().getCode())){
            // itemViews is read at the indexItems position, so initLayout must have run and both
            // lists must line up.
            ViewGroup localViewGroup = itemViews.get(i1);
            Holding localHolding = new Holding();
            localHolding.setCurrentPrice(this.indexItems.get(i1).ratio);
            localHolding.setBuyPrice(localLeadingIndex.getPreClose());
            localHolding.setProduct(localLeadingIndex.getIdentifier());
            // Same recomputation as for a minute report, using the leading index's pre-close.
            this.indexItems.get(i1).downColor = StockColors.colorForChange(localLeadingIndex.getPreClose(), this.indexItems.get(i1).ratio);
            this.indexItems.get(i1).nameText = SecurityInfoTable.formatFor(localLeadingIndex.getIdentifier()).format(localLeadingIndex.getPreClose());
            this.indexItems.get(i1).codeText = StringUtils.formatChangeText(localLeadingIndex.getIdentifier(), localLeadingIndex.getPreClose(), this.indexItems.get(i1).ratio);
            this.indexItems.get(i1).statusText = StringUtils.formatStatus(localLeadingIndex.getPreClose(), this.indexItems.get(i1).ratio);
            refreshOnUiThread();
          }
        }
          }
 }
	}
    }
  }

  /**
   * Updates only visibleStocks codes that the push report contains. The pushed level is divided by
   * the security's level from SecurityInfoTable, or by 1000 when none is found; for example, 32105
   * with a divisor of 100 gives 321.05.
   */
  @Override
  public final void deliver(MainPushReport report) {
    synchronized (this.lock) {
      List<Identifier> localArrayList = new ArrayList<Identifier>(this.visibleStocks);
      // divisor that turns the pushed integer value into a price
      float f = 1000.0F;
      for (int i = 0, localArrayListSize = localArrayList.size(); i < localArrayListSize; ++i) {
        Identifier localIdentifier= localArrayList.get(i);
        if (!report.contains(localIdentifier))
          continue;
        MarketDataPacket localMarketDataPacket = report.find(localIdentifier);
        SecurityInfoTable.getInstance();
        IndexItem localIndexItem = SecurityInfoTable.getInfo(localIdentifier.getTypeBits());
        f = localIndexItem != null ? localIndexItem.level : 1000.0F;
        float price = localMarketDataPacket.getBody().getLevel() / f;
        for (int j = 0, indexItemsSize = this.indexItems.size(); j < indexItemsSize; ++j) {
          if (!this.indexItems.get(j).priceText.equals(localIdentifier.getCode()))
            continue;
          // The pushed price takes the place the pre-close has in handlePacket and is compared
          // with the stored ratio.
          this.indexItems.get(j).downColor = StockColors.colorForChange(price, this.indexItems.get(j).ratio);
          if (localIdentifier.getSubtype() == 0)
            localIdentifier.getMarketType();
          this.indexItems.get(j).nameText = SecurityInfoTable.formatFor(localIdentifier).format(price);
          this.indexItems.get(j).codeText = StringUtils.formatChangeText(localIdentifier, price, this.indexItems.get(j).ratio);
          this.indexItems.get(j).statusText = StringUtils.formatStatus(price, this.indexItems.get(j).ratio);
        }
        // A refresh is posted once for each visible code found in the report.
        refreshOnUiThread();
      }
    }
  }

  @Override
  public final List<Identifier> getCodes()
  {
    // Returns the live list, whose contents change each time requestQuotes runs.
    return this.visibleStocks;
  }

  /**
   * Stays true until a stock quote for the state arrives, because only handlePacket's stock-quote
   * branch sets visible.
   */
  static boolean isNotLoaded(QuoteDisplayState state)
  {
    return !state.visible;
  }
}
