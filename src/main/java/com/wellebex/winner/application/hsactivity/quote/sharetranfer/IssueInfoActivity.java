/*
 * Shows the inquiry and issue details of one security. onResume asks for the offer info of the
 * Identifier passed as the stock extra, and showIssueInfo fills the text views from the reply.
 * Prices arrive as integers and are divided by a scale looked up by stock type, while amounts are
 * shown as whole shares. The reply's type decides which of the two sections becomes visible.
 * onWellebexCreate only binds the views, so showIssueInfo must not run before it.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;

import java.util.Locale;

public class IssueInfoActivity extends AbstractActivity {

    /**
     * Value views of the inquiry section, filled whatever the type is.
     */
    TextView issueNameText;
    TextView issueCodeText;
    TextView askPriceText;
    TextView lowPriceText;
    TextView highPriceText;
    TextView minAmountText;
    TextView maxAmountText;

    /**
     * Value views of the issue section, filled only when the type is 1.
     */
    TextView issueStateText;
    TextView issueDownPriceText;
    TextView issuePriceText;
    TextView issueAmountText;
    TextView offlineMinAmountText;
    TextView offlineMaxAmountText;

    private TextView askPriceLabel;
    private TextView lowPriceLabel;
    private TextView highPriceLabel;
    private TextView minAmountLabel;
    private TextView maxAmountLabel;

    private TextView issueStateLabel;
    TextView issueDownPriceLabel;
    TextView issuePriceLabel;
    private TextView issueAmountLabel;
    private TextView offlineMinAmountLabel;
    private TextView offlineMaxAmountLabel;

    /**
     * Section containers; showIssueInfo makes one of them visible.
     */
    RelativeLayout askContainer;
    RelativeLayout issueContainer;

    com.google.gson.Gson gson = new com.google.gson.Gson();
    /**
     * Handler given to each offer-info request; its pending work is cleared in onPause.
     */
    private ResponseHandler refreshCallback = new IssueInfoHandler(this);

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_issue_info);

        issueNameText = (TextView) findViewById(R.id.text_issue_name);
        issueCodeText = (TextView) findViewById(R.id.text_issue_code);
        askPriceLabel = (TextView) findViewById(R.id.label_ask_price);
        lowPriceLabel = (TextView) findViewById(R.id.label_low_price);
        highPriceLabel = (TextView) findViewById(R.id.label_high_price);
        minAmountLabel = (TextView) findViewById(R.id.label_min_amount);
        maxAmountLabel = (TextView) findViewById(R.id.label_max_amount);
        askPriceText = (TextView) findViewById(R.id.text_ask_price);
        lowPriceText = (TextView) findViewById(R.id.text_low_price);
        highPriceText = (TextView) findViewById(R.id.text_high_price);
        minAmountText = (TextView) findViewById(R.id.text_min_amount);
        maxAmountText = (TextView) findViewById(R.id.text_max_amount);

        issueStateText = (TextView) findViewById(R.id.text_issue_state);
        issueDownPriceText = (TextView) findViewById(R.id.text_issue_down_price);
        issuePriceText = (TextView) findViewById(R.id.text_issue_price);
        issueAmountText = (TextView) findViewById(R.id.text_issue_amount);
        offlineMinAmountText = (TextView) findViewById(R.id.text_offline_min_amount);
        offlineMaxAmountText = (TextView) findViewById(R.id.text_offline_max_amount);

        issueStateLabel = (TextView) findViewById(R.id.label_issue_state);
        issueDownPriceLabel = (TextView) findViewById(R.id.label_issue_down_price);
        issuePriceLabel = (TextView) findViewById(R.id.label_issue_price);
        issueAmountLabel = (TextView) findViewById(R.id.label_issue_amount);
        offlineMinAmountLabel = (TextView) findViewById(R.id.label_offline_min_amount);
        offlineMaxAmountLabel = (TextView) findViewById(R.id.label_offline_max_amount);

        askContainer = (RelativeLayout) findViewById(R.id.ask_container);
        issueContainer = (RelativeLayout) findViewById(R.id.issue_container);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests again on every resume so the details are fresh after returning. With no stock
        // extra, nothing is sent.
        Identifier stock = (Identifier) getIntent().getSerializableExtra("stock");
        if (stock != null) {
            TradeRequests.requestOfferInfo(stock, refreshCallback);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing null matches every token, so all queued work on the handler is dropped and no
        // reply is applied while the screen is paused.
        refreshCallback.removeCallbacksAndMessages(null);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "发行信息";
    }

    void showIssueInfo(IssueDetailResponse response) {
        SecurityInfoTable.getInstance();
        // The scale comes from the security-info entry for the reply's stock type.
        IndexItem securityInfo = SecurityInfoTable.getInfo(response.getStockType());
        float priceScale;
        // A missing entry falls back to the same scale as a level of 0.
        if (securityInfo != null) {
            priceScale = securityInfo.level;
        } else {
            priceScale = 0.0F;
        }
        // prices are divided by this scale; 1000 when it is unknown
        if (priceScale == 0.0F) {
            priceScale = 1000.0F;
        }
        IssueDetail info = response.getIssueDetailData();
        issueNameText.setText(info.getSzName());
        issueCodeText.setText(info.getSzCode());
        // Start and end are printed as raw integers joined by a dash; %d needs integral values, or
        // String.format throws.
        askPriceText.setText(String.format(Locale.getDefault(), "%d-%d", info.getStartDate(), info.getEndDate()));
        // For example, a raw lower price of 12340 with scale 1000 gives 12.34 and the text 12.34元.
        // The default locale also decides the decimal mark.
        float lowPrice = info.getInquiryDownPrice() / priceScale;
        lowPriceText.setText(String.format(Locale.getDefault(), "%.2f元", lowPrice));
        float highPrice = info.getInquiryUpPrice() / priceScale;
        highPriceText.setText(String.format(Locale.getDefault(), "%.2f元", highPrice));
        long minAmount = info.getInquiryMinNum();
        // Share counts are shown unscaled, so 5000 gives 5000股.
        minAmountText.setText(String.format(Locale.getDefault(), "%d股", minAmount));
        long maxAmount = info.getInquiryMaxNum();
        maxAmountText.setText(String.format(Locale.getDefault(), "%d股", maxAmount));
        // Issue details are filled only for type 1; for other types those views keep whatever the
        // layout gave them.
        if (info.getType() == 1) {
            issueStateText.setText(String.format(Locale.getDefault(), "%d", info.getIssueDate()));
            float issueDownPrice = info.getIssueDownPrice() / priceScale;
            issueDownPriceText.setText(String.format(Locale.getDefault(), "%.2f元", issueDownPrice));
            float issuePrice = info.getIssuePrice() / priceScale;
            issuePriceText.setText(String.format(Locale.getDefault(), "%.2f元", issuePrice));
            long issueAmount = info.getInquiryQuantity();
            issueAmountText.setText(String.format(Locale.getDefault(), "%d股", issueAmount));
            long offlineMinAmount = info.getPurchaseMinNum();
            offlineMinAmountText.setText(String.format(Locale.getDefault(), "%d股", offlineMinAmount));
            long offlineMaxAmount = info.getPurchaseMaxNum();
            offlineMaxAmountText.setText(String.format(Locale.getDefault(), "%d股", offlineMaxAmount));
            // a single price: show it in the lower-price row only
            if (info.getType() == 1 && issuePrice == issueDownPrice) {
                // Both prices come from the same division, so equal raw values such as 15000 and
                // 15000 give equal floats. Only the lower-price row is then shown, with a new
                // label.
                issueDownPriceLabel.setText("发行价格");
                issuePriceText.setVisibility(View.GONE);
                issuePriceLabel.setVisibility(View.GONE);
            }
        }
        (info.getType() == 0 ? askContainer : issueContainer).setVisibility(View.VISIBLE);
    }
}
