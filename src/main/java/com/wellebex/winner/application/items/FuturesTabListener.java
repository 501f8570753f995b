/*
 * Switches between four futures market tabs on the keyboard. The clicked tab's id decides which of
 * four pairs of layout rows is shown, and the other three pairs are hidden. The same choice reads
 * that market's code list from futuresMap under key "0" to "3" and calls showFuturesGroup with the
 * matching index 0 to 3. When the chosen market lists exactly one code, the target field is
 * cleared and that code is entered directly, the same way ClearAndInputListener enters a button
 * label.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.EditText;

import com.wellebex.winner.trades.R;

import java.util.List;

final class FuturesTabListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    FuturesTabListener(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final void onClick(View view) {
        // All eight row groups are looked up on every click, and each branch below makes exactly
        // one pair visible.
        View futuresDlFirstGroup = this.board.keyboardView.findViewById(R.id.linearLayout_futures_dl_first);
        View futuresDlSecondGroup = this.board.keyboardView.findViewById(R.id.linearLayout_futures_dl_second);
        View futuresZzFirstGroup = this.board.keyboardView.findViewById(R.id.linearLayout_futures_zz_first);
        View futuresZzSecondGroup = this.board.keyboardView.findViewById(R.id.linearLayout_futures_zz_second);
        View futuresShFirstGroup = this.board.keyboardView.findViewById(R.id.linearLayout_futures_sh_first);
        View futuresShSecondGroup = this.board.keyboardView.findViewById(R.id.linearLayout_futures_sh_second);
        View futuresZjFirstGroup = this.board.keyboardView.findViewById(R.id.linearLayout_futures_zj_first);
        View futuresZjSecondGroup = this.board.keyboardView.findViewById(R.id.linearLayout_futures_zj_second);

        // Stays null when the clicked id matches no tab. In that case no visibility changes and
        // nothing is entered.
        List<String> futuresCodes = null;
        if (view.getId() == R.id.futures_name_dl) {
            futuresDlFirstGroup.setVisibility(View.VISIBLE);
            futuresDlSecondGroup.setVisibility(View.VISIBLE);
            futuresZzFirstGroup.setVisibility(View.GONE);
            futuresZzSecondGroup.setVisibility(View.GONE);
            futuresShFirstGroup.setVisibility(View.GONE);
            futuresShSecondGroup.setVisibility(View.GONE);
            futuresZjFirstGroup.setVisibility(View.GONE);
            futuresZjSecondGroup.setVisibility(View.GONE);
            // The visible pair, the futuresMap key and the showFuturesGroup argument must refer to
            // the same market, here index 0.
            futuresCodes = this.board.futuresMap.get("0");
            MySoftKeyBoard.showFuturesGroup(this.board, 0);
        } else if (view.getId() == R.id.futures_name_zz) {
            futuresDlFirstGroup.setVisibility(View.GONE);
            futuresDlSecondGroup.setVisibility(View.GONE);
            futuresZzFirstGroup.setVisibility(View.VISIBLE);
            futuresZzSecondGroup.setVisibility(View.VISIBLE);
            futuresShFirstGroup.setVisibility(View.GONE);
            futuresShSecondGroup.setVisibility(View.GONE);
            futuresZjFirstGroup.setVisibility(View.GONE);
            futuresZjSecondGroup.setVisibility(View.GONE);
            futuresCodes = this.board.futuresMap.get("1");
            MySoftKeyBoard.showFuturesGroup(this.board, 1);
        } else if (view.getId() == R.id.futures_name_sh) {
            futuresDlFirstGroup.setVisibility(View.GONE);
            futuresDlSecondGroup.setVisibility(View.GONE);
            futuresZzFirstGroup.setVisibility(View.GONE);
            futuresZzSecondGroup.setVisibility(View.GONE);
            futuresShFirstGroup.setVisibility(View.VISIBLE);
            futuresShSecondGroup.setVisibility(View.VISIBLE);
            futuresZjFirstGroup.setVisibility(View.GONE);
            futuresZjSecondGroup.setVisibility(View.GONE);
            futuresCodes = this.board.futuresMap.get("2");
            MySoftKeyBoard.showFuturesGroup(this.board, 2);
        } else if (view.getId() == R.id.futures_name_zj) {
            futuresDlFirstGroup.setVisibility(View.GONE);
            futuresDlSecondGroup.setVisibility(View.GONE);
            futuresZzFirstGroup.setVisibility(View.GONE);
            futuresZzSecondGroup.setVisibility(View.GONE);
            futuresShFirstGroup.setVisibility(View.GONE);
            futuresShSecondGroup.setVisibility(View.GONE);
            futuresZjFirstGroup.setVisibility(View.VISIBLE);
            futuresZjSecondGroup.setVisibility(View.VISIBLE);
            futuresCodes = this.board.futuresMap.get("3");
            MySoftKeyBoard.showFuturesGroup(this.board, 3);
        }
        // A market with a single code enters it directly
        if (futuresCodes != null && futuresCodes.size() == 1) {
            // The target is resolved as on the other keys: the focused view, replaced by codeEdit
            // in keyboard-edit mode.
            View focusedView = this.board.activity.getCurrentFocus();

            if (this.board.useKeyboardEdit) {
                focusedView = this.board.codeEdit;
            }
            // instanceof is false for null, so when there is no focus and no code field the clear
            // is skipped.
            if (focusedView instanceof EditText) {
                EditText editText = (EditText)focusedView;
                editText.setText("");
            }
            // Candidates found for the previous text are dropped before the single code is
            // appended.
            if (this.board.useKeyboardEdit) {
                this.board.stockList.setAdapter(null);
            }
            // Example: if futuresMap.get("2") holds one code, clicking the sh tab replaces the
            // field's text with that code. With zero codes or several codes only the row
            // visibility changes.
            MySoftKeyBoard.appendInput(this.board, futuresCodes.get(0));
        }
    }
}
