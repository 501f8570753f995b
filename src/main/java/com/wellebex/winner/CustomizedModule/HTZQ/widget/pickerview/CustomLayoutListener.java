package com.wellebex.winner.CustomizedModule.HTZQ.widget.pickerview;

import android.view.View;

/**
 * Wires the buttons of a picker's own layout (PickerBuilder.setLayoutRes) once it is inflated.
 */
public interface CustomLayoutListener {

	void customLayout(View view);
}
