package com.wellebex.winner.CustomizedModule.HTZQ.widget.pickerview;

import android.view.View;

/**
 * Told which option a PickerDialog confirmed. This picker has one column, so options2 and options3
 * are always 0; v is the view given to PickerDialog.submit (null from the default buttons).
 */
public interface OnOptionsSelectListener {

	void onOptionsSelect(int options1, int options2, int options3, View v);
}
