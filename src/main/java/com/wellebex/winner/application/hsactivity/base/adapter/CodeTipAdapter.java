/*
 * Supplies code-name suggestions to an auto-complete list. The names are shown through
 * ArrayAdapter's own array, while a second copy in items drives getCount and CodeTipFilter.
 * getInfo looks up each code's TokenPacket in the map passed in.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class CodeTipAdapter extends ArrayAdapter<String> {
    private CodeTipFilter filter;
    ArrayList<String> items = null;
    /**
     * Holds the caller's map itself, so clear() empties it for the caller too.
     */
    private HashMap<String, TokenPacket> codeMap = null;

    public CodeTipAdapter(Context context, HashMap<String, TokenPacket> arrayMap, String[] codeNameArr) {
        super(context, R.layout.trade_code_tip_item, codeNameArr);
        this.codeMap = arrayMap;
        this.items = new ArrayList<>();
        for (int i = 0; i < codeNameArr.length; i++) {
            this.items.add(codeNameArr[i]);
        }
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final int getCount() {
        // With an empty copy the list shows nothing, even though the base array still holds the
        // names.
        if (this.items.size() == 0) {
            return 0;
        }
        return super.getCount();
    }

    @Override // android.widget.ArrayAdapter, android.widget.Filterable
    public final Filter getFilter() {
        if (this.filter == null) {
            // Built once and reused on later calls.
            this.filter = new CodeTipFilter(this, (byte) 0);
        }
        return this.filter;
    }

    public final TokenPacket getInfo(String code) {
        // Returns null for a code that is not in the map.
        return this.codeMap.get(code);
    }

    @Override // android.widget.ArrayAdapter
    public final void clear() {
        // Empties the copy and the code map, and leaves the base class array untouched. The list
        // is told, as getCount() is now 0.
        this.items.removeAll(this.items);
        this.codeMap.clear();
        notifyDataSetChanged();
    }
}
