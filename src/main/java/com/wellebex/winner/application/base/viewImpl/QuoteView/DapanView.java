/*
 * Index list whose stocks come from a stored preference. resetPaging uses the bundle's index_type
 * to choose a preference key and a title. It then parses that key's comma-separated value into
 * Identifiers in stockList. computeTotalCount then reports the list's size. The sort is reset to
 * column 0 and the view is marked as loading.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;

public class DapanView extends AbstractSinglePageHListView {
    /**
     * Key of the preference that holds the index list. resetPaging rewrites it based on
     * index_type.
     */
    public String pageIndexKey;
    Bundle arguments;

    public DapanView(Context context, String s, Bundle bundle) {
        super(context, s, bundle);
        pageIndexKey = "page_indexs";
        // Stored before initView, so resetPaging can read index_type from it.
        arguments = bundle;
        initView();
    }

    @Override
    protected final void computeTotalCount() {
        // The total is the number of parsed identifiers, not a count from a server.
        totalCount = stockList.size();
    }

    @Override
    protected final void resetPaging() {
        super.resetPaging();
        columnTitles = (new String[]{"\u8BC1\u5238\u540D\u79F0", "\u6700\u65B0", "\u6DA8\u8DCC", "\u6DA8\u5E45", "\u6628\u6536", "\u6210\u4EA4\u91CF", "\u6210\u4EA4\u989D", "\u6700\u9AD8", "\u6700\u4F4E", "\u632F\u5E45", "\u91CF\u6BD4"});
        columnIds = (new int[]{-1, 10049, 10050, 10057, -1, 10051, 10067, -1, -1, -1, -1});
        fieldFlags = (new byte[]{1, 49, 72, 2, 50, 51, 47, 48, 3, 93, 72});
        columnTypes = (new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13});
        String s1 = "\u5927\u76D8\u6307\u6570";
        String s2 = "page_indexs";
        marketCode = -1;
        String s;
        // A missing bundle, a missing index_type, or any value other than the two matched here
        // keeps the "page_indexs" key and the default title.
        if (arguments != null && (s = arguments.getString("index_type")) != null)
            if (s.equals("sz_indexs")) {
                s1 = "\u4E0A\u8BC1\u6307\u6570";
                s2 = "sz_indexs";
            } else if (s.equals("zz_indexs")) {
                s1 = "\u4E2D\u8BC1\u6307\u6570";
                s2 = "zz_indexs";
            }
        pageIndexKey = s2;
        title = s1;
        try {
            s = WinnerApplication.getInstance().getPreferences().getString(pageIndexKey);
            if (s != null && s.length() != 0) {
                // For example, "a,,b" gives three tokens. Tokens that parseIdentifier turns into
                // null are skipped.
                String as[] = s.split(",");
                // Reuses the existing list when there is one, so entries from an earlier parse are
                // cleared, not kept.
                if (stockList == null) {
                    stockList = new ArrayList<Identifier>();
                } else {
                    stockList.clear();
                }
                String as1[] = as;
                int i = as1.length;
                for(int j = 0; j < i; j++) {
                    String s3 = as1[j];
                    Identifier identifier = StringUtils.parseIdentifier(s3);
                    if (identifier != null) {
                        stockList.add(identifier);
                    }
                }
            }
        } catch (Exception exception) {
            // Any failure while reading or parsing shows a message and prints the trace. stockList
            // keeps whatever it held by then.
            StringUtils.showMessage("指数缓存出错！");
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(exception);
        }
        sortOrder = 1;
        sortLabelColumn = 0;
        sortFieldId = 0;
        isLoading = true;
    }

}
