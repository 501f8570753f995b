package com.wellebex.winner.application.hsactivity.base.callback;

import android.view.ViewGroup;

import com.wellebex.winner.application.hsactivity.base.callback.FunctionBarFilter;

import java.util.ArrayList;

/**
 * Implemented by list screens that want a FunctionBar (a row of titled tabs) above their list.
 * AbstractActivity and AbstractSinglePageHListView build the bar from these answers.
 */
public interface ListViewCallback {

	/**
	 * @return the layout the list goes into, or null to have the function bar layout built
	 */
	ViewGroup getContentLayout();

	/** Handles taps on the bar's items. */
	FunctionBarFilter getFunctionAdapter();

	/** Titles of the bar's items; a bar is shown only for two or more. */
	String[] getFunctionTitles();

	/** Indexes of the items that react again when tapped while selected (drop-down items). */
	ArrayList<Integer> getFunctionTextColors();
}
