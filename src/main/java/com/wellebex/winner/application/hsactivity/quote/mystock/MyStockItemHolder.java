package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Row view holder of the watch-list editor, kept in the row's tag so recycled rows skip
 * findViewById.
 */
final class MyStockItemHolder {
	CheckBox checkBox;
	TextView quoteView;
	TextView codeView;
}
