/*
 * Shows F10 data for a stock. onResume requests the list of sections, and F10QuoteHandler passes
 * the reply to handleF10List, which builds the tab items and at once requests the content of the
 * first section. The content reply reaches handleF10Content, which puts the text into contentView.
 * Later tab clicks return through the handler as message 99999 and call sendRequest. The request
 * ids kept in f10RequestId and f10ContentRequestId let the handler drop replies to older requests.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.request.FileChunkRequest;
import com.wellebex.protocol.request.FileChunkResponse;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.info.adapter.F10Item;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.ResponseHandler;

import java.util.ArrayList;

public class NewF10QuoteActivity extends AbstractStockActivity {

    @Override
    public void onWellebexCreate(Bundle bundle) {
        super.onWellebexCreate(bundle);
        getIntent();
        setContentView(R.layout.info_new_f10_activity);

        serviceScrollView = (F10ServiceHorizontalScrollView) findViewById(R.id.info_f10_direc_service_view);
        this.scrollView = (ScrollView) findViewById(R.id.info_f10_scorll);
        contentView = (TextView) findViewById(R.id.info_f10_content);

        // stock is inherited from AbstractStockActivity; its product identifier supplies the code
        // sent with every request, and no request is sent while it is null.
        quoteData = stock.getProduct();
    }

    /**
     * 发送资讯请求
     *
     * @param code      请求股票的code
     * @param handler   放送消息的handler
     * @param wellebexId 需要查询的股票
     */
    final void sendRequest(String code, long marketId, long stockId, Handler handler, Identifier wellebexId) {
        // When the identifier or its code is null, nothing is sent and f10ContentRequestId keeps
        // its previous value.
        if (wellebexId != null && wellebexId.getCode() != null)
            f10ContentRequestId = TradeRequests.sendFileChunkRequest(wellebexId.getCode(), code, stockId, marketId, handler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ResponseHandler handler = messageHandler;
        Identifier wellebexId = quoteData;
        // The section list is requested again on every resume, which also refreshes the screen
        // after returning to it.
        if (wellebexId != null && wellebexId.getCode() != null)
            f10RequestId = TradeRequests.sendFileChunk(wellebexId.getCode(), handler);
    }

    @Override
    protected final boolean onShow() {
        return false;
    }

    @Override
    protected final void loadPrevStock(Holding stock) {
        // Moving to the previous or the next stock both open this activity again through
        // ActivityNavigator with the given stock.
        ActivityNavigator.navigateStockPage(this, NewF10QuoteActivity.class, stock);
    }

    @Override
    protected final void loadNextStock(Holding stock) {
        ActivityNavigator.navigateStockPage(this, NewF10QuoteActivity.class, stock);
    }

    static void handleF10List(NewF10QuoteActivity activity, FileChunkResponse fileChunkResponse) {
        ArrayList<F10Item> f10ItemArrayList = new ArrayList<F10Item>();
        // The fields read before the first nextRow call become the default section: getFilePath
        // becomes code, getOffset becomes stockId and getLength becomes marketId. The loop below
        // uses the same mapping for every F10Item.
        if (fileChunkResponse.getRowCount() > 0)
        {
            //发送查内容请求
            activity.code = fileChunkResponse.getFilePath();
            activity.stockId = fileChunkResponse.getOffset();
            activity.marketId = fileChunkResponse.getLength();
        }
        // Each row becomes one tab item holding a code, title, market id and stock id.
        while (fileChunkResponse.nextRow()) {
            F10Item f10Item = new F10Item();
            f10Item.setCode(fileChunkResponse.getFilePath());
            f10Item.setTitle(fileChunkResponse.getTitle());
            f10Item.setMarketId(fileChunkResponse.getLength());
            f10Item.setStockId(fileChunkResponse.getOffset());
            f10ItemArrayList.add(f10Item);
        }
        // The item list goes to PriceRequest on the UI thread, while the handler is attached to
        // the scroll view right away so that tab clicks reach F10QuoteHandler.
        activity.runOnUiThread(new PriceRequest(activity, f10ItemArrayList));
        activity.serviceScrollView.setHandler(activity.messageHandler);

        // Sent even when the list is empty; code, marketId and stockId then keep their earlier
        // values, which are null and 0 on the first load.
        activity.sendRequest(activity.code, activity.marketId, activity.stockId, activity.messageHandler, activity.quoteData);
    }

    static void handleF10Content(NewF10QuoteActivity activity, FileChunkRequest fileChunkResponse) {
        if (fileChunkResponse.getRowCount() > 0) {
            String content = fileChunkResponse.getContent();
            // A content reply with no rows leaves the current text unchanged.
            activity.runOnUiThread(new F10ContentUpdater(activity, content));
        }
    }

    /**
     * When function 501 or 502 completes, a matching Runnable runs on the UI thread; all other ids
     * are ignored.
     */
    static void handleRequestResult(NewF10QuoteActivity activity, int functionId) {
        switch (functionId) {
            case 501:
                activity.runOnUiThread(new ShowF10StatusA(activity));
                break;
            case 502:
                activity.runOnUiThread(new GufenLinkageListener(activity));
                break;
        }
    }

    F10ServiceHorizontalScrollView serviceScrollView;
    TextView contentView;
    Identifier quoteData;
    /**
     * Created along with the activity, so it already exists when onResume sends the first request.
     */
    ResponseHandler messageHandler = new F10QuoteHandler(this);

    int f10RequestId;

    int f10ContentRequestId;

    ScrollView scrollView;

    /**
     * The default section taken from the first list row, used for the automatic content request in
     * handleF10List.
     */
    long stockId ;
    long marketId ;
    String  code ;
}
