package com.wellebex.winner.application.items;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * Rows of the keyboard's candidate list. Each item is a map with "codeAndName" ("code,name") and
 * "exist" ("true" when the stock is already in the watch list). Tapping a row picks that stock.
 */
final class CandidateAdapter extends BaseAdapter {
    final MySoftKeyBoard board;
    final Activity activity;
    final ArrayList<Map<String, String>> items;

    CandidateAdapter(MySoftKeyBoard keyboard, Activity activity, ArrayList<Map<String, String>> items) {
        this.board = keyboard;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        TextView codeView;
        TextView nameView;
        TextView existView;
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
            codeView = (TextView) row.getChildAt(0);
            nameView = (TextView) row.getChildAt(1);
            existView = (TextView) row.getChildAt(2);
        } else {
            row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) activity.getResources().getDimension(R.dimen.font_small);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            codeView = new TextView(activity);
            nameView = new TextView(activity);
            existView = new TextView(activity);
            codeView.setTextColor(activity.getResources().getColor(R.color.stock_name_color));
            nameView.setTextColor(activity.getResources().getColor(R.color.stock_name_color));
            existView.setTextColor(activity.getResources().getColor(R.color.gray));
            row.addView(codeView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(nameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
            row.addView(existView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        Map<String, String> item = items.get(position);
        String[] parts = String.valueOf(item.get("codeAndName")).split(MySoftKeyBoard.separator);
        codeView.setText(parts[0]);
        nameView.setText(parts.length > 1 ? parts[1] : "");
        existView.setText("true".equals(item.get("exist")) ? "\u5df2\u6dfb\u52a0" : "");
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (board.searchResults != null && position < board.searchResults.size()) {
                    MySoftKeyBoard.selectCandidate(board, board.searchResults.get(position).getCode(),
                            board.searchResults.get(position));
                }
            }
        });
        return row;
    }
}
