/*
 * A View.OnClickListener subtype that adds no methods of its own.
 */
package com.wellebex.winner.application.widget;

import android.view.View;

public abstract interface ClickableListener
        extends View.OnClickListener {
}
