package com.wellebex.winner.application.hsactivity.base.callback;

import android.view.View;

/**
 * Decides what a tap on an item of a FunctionBar does. The tapped view carries its index as tag
 * and its title as text.
 */
public interface FunctionBarFilter {

	/**
	 * @return true to make the tapped item the selected one, false to leave the selection as it
	 *         is (e.g. when the tap only opened a menu)
	 */
	boolean accept(View view);
}
