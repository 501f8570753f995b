package com.wellebex.winner.application.items;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.TokenPacket;

import java.util.ArrayList;

/**
 * Fills the candidate list with the search history once the quote request for it has answered.
 * Message 1 is the debounced refresh of a list that is already shown.
 */
final class StockInfoHandler extends Handler {
    final MySoftKeyBoard board;

    StockInfoHandler(MySoftKeyBoard keyboard) {
        super();
        this.board = keyboard;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            if (this.board.candidateAdapter != null) {
                this.board.candidateAdapter.notifyDataSetChanged();
            }
            return;
        }
        if (message.obj == null || this.board.stockItemList.isEmpty()) {
            MySoftKeyBoard.resetLoading(this.board);
            return;
        }
        int count = this.board.stockItemList.size();
        this.board.stockItems = new CandidateItem[count];
        this.board.searchResults = new ArrayList<TokenPacket>();
        for (int i = 0; i < count; i++) {
            CandidateItem item = this.board.stockItemList.get(i);
            item.fillFromIdentifier();
            this.board.stockItems[i] = item;
            Identifier identifier = item.identifier;
            TokenPacket packet = new TokenPacket(identifier.getCode(), (short) identifier.getTypeBits());
            String name = Identifier.codeToName.get(identifier.getCode());
            packet.setToken(name == null ? "" : name);
            this.board.searchResults.add(packet);
        }
        CandidateAdapter adapter = new CandidateAdapter(this.board, this.board.activity,
                MySoftKeyBoard.toAdapterItems(this.board.stockItems));
        this.board.candidateAdapter = adapter;
        if (this.board.stockList != null) {
            if (this.board.noDataLayout != null) {
                this.board.noDataLayout.setVisibility(View.GONE);
            }
            this.board.stockList.setAdapter(adapter);
        }
        MySoftKeyBoard.resetLoading(this.board);
    }
}
