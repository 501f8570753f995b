/*
 * Builds a popup window that shows one item of information content at a time, with paging, font
 * resizing and a close control. The caller sets the parallel arrays, page index and count, adding
 * detail ids and types when enableNetwork is used, and then calls show. show either requests the
 * current content id or displays the override text. ContentMessageHandler stores the reply in
 * content and calls refreshView, which runs ContentRefreshTask to update the views.
 * ContentClickListener changes the page or font and triggers new requests.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.network.TradeRequests;

/**
 * 资讯内容弹出层
 */
public final class InfoContentPopup {

    /**
     * 资讯内容
     */
    TextView contentText;

    TextView titleText;

    /** 资讯日期 */
    TextView dateText;

    TextView pageNumText;

    ImageButton previousButton;
    ImageButton nextButton;

    /** 字体增大按钮 */
    private ImageButton fontAddButton;
    /** 字体减小按钮 */
    private ImageButton fontReduceButton;
    
    /** 关闭按钮 */
    private LinearLayout closeLayout;

    
    public final void setTitles(String[] titles){
        this.titles=titles;
    }
    public final void setDates(String[] dates){
        this.dates=dates;
    }
    public final void setContentIds(String[] contentIds){
        this.contentIds=contentIds;
    }
    
    /**
     * titles, dates and contentIds are all indexed by pageIndex, so each one that is set needs at
     * least pageCount entries.
     */
    String[] titles;
    private String[] detailIds;
    String[] dates;
    String[] contentIds;

    /**
     * This is the zero-based current item, kept between 0 and pageCount-1 by the page buttons.
     */
    int pageIndex;

    private String[] detailTypes;
    
    
    public final void setPageIndex(int pageIndex){
        this.pageIndex = pageIndex;
    }

    public final void setPageCount(int pageCount){
        this.pageCount = pageCount;
    }
    
    /**
     * A value of zero hides the pager bar.
     */
    int pageCount;
    
    
    /**
     * Holds the latest text to display, set from a network reply or from overrideContent.
     */
    String content;
    /**
     * Chooses the request path in requestContent. Once enableNetwork sets it, it stays true, and
     * that path also reads detailTypes and detailIds at pageIndex.
     */
    private boolean networkEnabled;

    public InfoContentPopup(Context context){
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context
        		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent and then handed to the popup window as its
        // content view.
        rootView = (ViewGroup) layoutInflater.inflate(R.layout.info_displaycontent_widget, null);
        contentText = (TextView) rootView.findViewById(R.id.contentid);
        titleText = (TextView) rootView.findViewById(R.id.contentTitle);
        dateText = (TextView) rootView.findViewById(R.id.infoDate);
        pageNumText = (TextView) rootView.findViewById(R.id.contentNum);
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(rootView);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(
                R.drawable.transparent));
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        
        this.previousButton = (ImageButton) this.rootView.findViewById(R.id.previous_page);
        this.nextButton = (ImageButton) this.rootView.findViewById(R.id.next_page);
        
        this.fontAddButton = (ImageButton) this.rootView.findViewById(R.id.info_content_add);
        this.fontReduceButton = (ImageButton) this.rootView.findViewById(R.id.info_content_reduce);
        this.closeLayout = (LinearLayout) this.rootView.findViewById(R.id.info_content_close);

        this.fontAddButton.setOnClickListener(this.clickListener);
        this.fontReduceButton.setOnClickListener(this.clickListener);

        this.previousButton.setOnClickListener(this.clickListener);
        this.nextButton.setOnClickListener(this.clickListener);

        this.closeLayout.setOnClickListener(this.clickListener);

        this.bottomLayout=(RelativeLayout) this.rootView.findViewById(R.id.info_content_bottom_layout);
        
        
        // Sizes the window to 450/480 of the screen width and 660/800 of its height. On a
        // 1080x1920 screen this gives 1012x1584 px with offsets 34 and 168. Multiplying before
        // dividing keeps the integer result close.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        popupWidth = 450*screenWidth/480;
        popupHeight = 660*screenHeight/800;

        offsetX=(screenWidth - popupWidth)/2;
        offsetY=(screenHeight - popupHeight)/2;

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String fontSizeString = preferences.getString("pref_content_text_size_key", "16");
        
        // fontSize is static and starts at -1, so only the first popup reads the preference, which
        // defaults to "16". Later popups keep whatever size the font buttons left.
        if(fontSize<0)
            fontSize = Integer.parseInt(fontSizeString);

        // This call needs the font buttons to exist already, so it must run after they are looked
        // up.
        this.updateFontButtons();

    }
    
    /**
     * 隐藏
     */
    public final void hide() {
        this.bottomLayout.setVisibility(View.GONE);
    }

    public final void show() {
        
        this.updateFontButtons();

        this.refreshView();

        if (this.overrideContent == null) {
            String cntid;
            if (this.networkEnabled) {
                cntid = this.contentIds[this.pageIndex];
            } else {
                
                // In this path, a missing or empty contentIds returns before any request, leaving
                // only what refreshView already displayed.
                if (this.contentIds == null || this.contentIds.length <= 0)
                    return;
                cntid = this.contentIds[pageIndex];
            }
            
            // The reply comes back through handler, which stores the text and refreshes again.
            this.requestContent(cntid, this.handler);
        } else {
            // Override text skips the request entirely, so requestId keeps its previous value.
            this.content = this.overrideContent;
            this.refreshView();
        }

    }

    public final void refreshView() {
        Runnable task = new ContentRefreshTask(this);
        // Thread ids are compared to detect the main thread. Only there does the task run
        // immediately; in either case it is also posted through handler.
        if (Thread.currentThread().getId() == Looper.getMainLooper()
                .getThread().getId())
            task.run();
        handler.post(task);
    }

    /**
     * 关闭
     */
    public final void dismiss() {
        if (this.popupWindow != null)
            this.popupWindow.dismiss();
        // Once requestId is replaced, replies for the last request no longer match and are dropped
        // by the handler.
        this.requestId = -1;
    }

    /**
     * 构造上下文
     */
    Context context;

    /**
     * 弹出层
     */
    ViewGroup rootView;

    PopupWindow popupWindow;

    /** 底部翻页栏 */
    RelativeLayout bottomLayout;

    int popupWidth;
    int popupHeight;
    /**
     * This is the optional location parent for showAtLocation; when it is null, rootView is used.
     */
    View anchorView;

    float offsetX;
    float offsetY;

    /** 最大字体值 */
    int maxFontSize = 24;

    /** 最小字体值 */
    int minFontSize = 12;

    /**
     * Holds the unscaled text size shared by all popups, multiplied by scaledDensity before use.
     * The value -1 means it has not yet been read from preferences.
     */
    public static int fontSize = -1;

    /***
     * 重置两个按钮的图标
     */
    final void updateFontButtons() {
        // At each bound, the matching button switches to its unselected icon, in step with
        // ContentClickListener refusing to go past it.
        if (fontSize >= maxFontSize)
            this.fontAddButton.setImageResource(R.drawable.font_add_unselected);
        else
            this.fontAddButton.setImageResource(R.drawable.font_add_selector);

        if (fontSize <= minFontSize)
            this.fontReduceButton
                    .setImageResource(R.drawable.font_reduce_unselected);
        else
            this.fontReduceButton
                    .setImageResource(R.drawable.font_reduce_selector);
    }
    final void requestContent(String cntid, Handler handler) {
        // The network path sends the content id together with the detail type and id at pageIndex;
        // otherwise a sub-content query is sent. The returned id is kept so that
        // ContentMessageHandler can match the reply.
        if (this.networkEnabled)
            this.requestId = TradeRequests.sendFileUpload(cntid,
                    this.detailTypes[this.pageIndex],
                    this.detailIds[this.pageIndex],
                    handler);
        else
            this.requestId = TradeRequests.sendSubContentQuery(cntid, handler);
    }
    int requestId;
    /**
     * This is a field initializer, so it runs before the constructor body, which then attaches it
     * to the buttons.
     */
    ImageButton.OnClickListener clickListener = new ContentClickListener(this);

    public final void enableNetwork(){
        this.networkEnabled=true;
    }
    
    public final void setDetailIds(String[] detailIds){
        this.detailIds=detailIds;
    }
    
    public final void setDetailTypes(String[] detailTypes){
        this.detailTypes=detailTypes;
    }
    /**
     * When set, show displays this text instead of requesting content.
     */
    private String overrideContent;
    
    public final void setOverrideContent(String overrideContent){
        this.overrideContent=overrideContent;
    }
    
    /**
     * This is also initialized before the constructor body, so the handler exists before any
     * request or refresh.
     */
    Handler handler = new ContentMessageHandler(this);
}
