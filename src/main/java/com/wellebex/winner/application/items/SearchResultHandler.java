/*
 * Runs the keyword search behind the keyboard's candidate list. A message with what -2 carries a
 * query: the query is sent through TradeRequests, the returned id is kept in anchorIndex, and the
 * query is recorded in pendingMessages. A response is parsed only if its function id is 200 and
 * its id matches anchorIndex. Its rows become TokenPacket entries in searchResults plus matching
 * display strings, and Hong Kong duplicates are folded when show_all_hkcode is "0". A single-row
 * result is selected at once. Otherwise CandidateItem objects are built and shown through
 * ShowResultsRunnable, and empty results post EmptyResultRunnable or NoResultRunnable.
 */
package com.wellebex.winner.application.items;

import android.os.Handler;
import android.os.Message;

import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.TokenPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.StockInfoRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

import java.util.ArrayList;

final class SearchResultHandler extends Handler {
    final MySoftKeyBoard board;
    /**
     * Private lock that serializes building stockItems inside this handler.
     */
    private Object lock = new byte[0];

    SearchResultHandler(MySoftKeyBoard keyboard) {
        super();
        this.board = keyboard;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Messages with no payload are dropped, and this includes query messages.
        if (message.obj == null) {
            return;
        }
        // A new keyword to search for
        if (message.what == -2) {
            String query = (String)message.obj;
            // The returned id becomes the only response id accepted. pendingMessages is reset so
            // it holds just this query.
            this.board.anchorIndex = TradeRequests.sendKeywordQuery(this.board.hideHandler, 0L, query);
            this.board.pendingMessages.clear();
            this.board.pendingMessages.put(this.board.anchorIndex, query);
            return;
        }

        if (!(message.obj instanceof ResponseMessage)) return;
        ResponseMessage response = (ResponseMessage)message.obj;

        if (response.getFunctionId() != 200) return;
        // Responses to earlier queries carry an older id and stop here, so only the latest keyword
        // fills the list.
        if (response.getMessageId() != this.board.anchorIndex) return;
        StockInfoRequest stockInfoRequest = new StockInfoRequest(response.getData());
        // A single row with an empty name is treated as no match.
        if (stockInfoRequest.getRowCount() == 1 && "".equals(stockInfoRequest.getStockName())) {
            this.post(new EmptyResultRunnable(this));
            return;
        }

        // The answered query is removed from pendingMessages while holding that map's lock.
        synchronized (this.board.pendingMessages) {
            this.board.pendingMessages.get(response.getMessageId());
            this.board.pendingMessages.remove(response.getMessageId());
        }
        // Both lists are rebuilt for each response and kept index-aligned: displayEntries entry i
        // describes searchResults entry i. The in-place replacements below preserve this.
        this.board.searchResults = null;
        ArrayList<String> displayEntries = new ArrayList<String>();
        this.board.searchResults = new ArrayList<TokenPacket>();

        while(stockInfoRequest.nextRow()){
            TokenPacket packet = new TokenPacket(stockInfoRequest.getStockCode(), (short) stockInfoRequest.getStockType());
            String token = StringUtils2.formatStockName(packet.getTypeBits(), stockInfoRequest.getStockName(),StringUtils.safeString(stockInfoRequest.getStockNameLong()).trim());
            packet.setToken(StringUtils.safeString(token).trim());
            boolean duplicate = false;

            // With "0", a Hong Kong row whose code is already listed either replaces the earlier
            // row or is dropped, and adds no new line. With "1", every row is kept. Any other
            // value adds no rows at all.
            if (WinnerApplication2.getInstance().getPreferences().getValue("show_all_hkcode").equals("0")) {
                if (StringUtils.isHkStock(packet)) {
                    for (int i = 0; i < this.board.searchResults.size(); i++) {
                        Identifier item = this.board.searchResults.get(i);
                        if (StringUtils.isHkStock(item) && item.getCode().equals(packet.getCode())) {
                            // A preferred type always replaces the earlier row. A secondary type
                            // replaces it only if the earlier row is not a protected type. Either
                            // way the row counts as a duplicate and adds no new display line.
                            if (StringUtils.isPreferredHkType(packet.getTypeBits())) {
                                this.board.searchResults.set(i, packet);
                                displayEntries.set(i, packet.getCode() + MySoftKeyBoard.separator + StringUtils2.formatStockName(packet.getTypeBits(), packet.getName(),StringUtils.safeString(stockInfoRequest.getStockNameLong()).trim()) + MySoftKeyBoard.separator + stockInfoRequest.getStockType()
                                        + MySoftKeyBoard.separator + stockInfoRequest.getString("market_flag"));
                            } else if (StringUtils.isSecondaryHkType(packet.getTypeBits())) {
                                if (!StringUtils.isProtectedHkType(item.getTypeBits())) {
                                    this.board.searchResults.set(i, packet);
                                    displayEntries.set(i, packet.getCode() + MySoftKeyBoard.separator + StringUtils2.formatStockName(packet.getTypeBits(), packet.getName(),StringUtils.safeString(stockInfoRequest.getStockNameLong()).trim()) + MySoftKeyBoard.separator + stockInfoRequest.getStockType()
                                            + MySoftKeyBoard.separator + stockInfoRequest.getString("market_flag"));
                                }
                            }
                            duplicate = true;
                            break;
                        }
                    }
                }
                if (!duplicate) {
                    this.board.searchResults.add(packet);
                    displayEntries.add(packet.getCode() + MySoftKeyBoard.separator + StringUtils2.formatStockName(packet.getTypeBits(), packet.getName(),StringUtils.safeString(stockInfoRequest.getStockNameLong()).trim()) + MySoftKeyBoard.separator + stockInfoRequest.getStockType()
                            + MySoftKeyBoard.separator + stockInfoRequest.getString("market_flag"));
                }
            } else if (WinnerApplication2.getInstance().getPreferences().getValue("show_all_hkcode").equals("1")) {
                this.board.searchResults.add(packet);
                displayEntries.add(packet.getCode() + MySoftKeyBoard.separator + StringUtils2.formatStockName(packet.getTypeBits(), packet.getName(),StringUtils.safeString(stockInfoRequest.getStockNameLong()).trim()) + MySoftKeyBoard.separator + stockInfoRequest.getStockType()
                        + MySoftKeyBoard.separator + stockInfoRequest.getString("market_flag"));
            }

            // A one-row response is selected immediately instead of being listed. If
            // selectionCallback exists but is unavailable, continue ends the loop because no rows
            // remain, and the list path below then shows that single entry.
            if (stockInfoRequest.getRowCount() == 1) {
                MySoftKeyBoard keyboard;
                if (this.board.selectionCallback != null) {
                    if (!this.board.selectionCallback.isAvailable()) {
                        continue;
                    }
                    keyboard = this.board;
                } else {
                    keyboard = this.board;
                }
                MySoftKeyBoard.selectCandidate(keyboard, stockInfoRequest.getStockCode(), packet);
                return;
            }
        }
        synchronized (this.lock) {
            if (displayEntries.size() > 0) {
                // Example: three display lines produce three CandidateItem objects, each pairing
                // line i with searchResults entry i.
                this.board.stockItems = new CandidateItem[displayEntries.size()];
                for (int i=0; i<displayEntries.size(); i++) {
                    CandidateItem item = new CandidateItem(this.board);
                    item.codeAndName = displayEntries.get(i);
                    item.identifier = this.board.searchResults.get(i);
                    this.board.stockItems[i] = item;
                }
                if (this.board.stockItems == null || this.board.stockItems.length == 0) {
                    return;
                }
                // The adapter is built here but attached to the list by ShowResultsRunnable, which
                // is posted to this handler's thread.
                CandidateAdapter adapter = new CandidateAdapter(this.board, this.board.activity, MySoftKeyBoard.toAdapterItems(this.board.stockItems));
                if (this.board.stockList != null) {
                    this.post(new ShowResultsRunnable(this, adapter));
                }
            } else {
                // No rows survived, for example when show_all_hkcode is neither "0" nor "1".
                this.post(new NoResultRunnable(this));
            }
        }
    }
}
