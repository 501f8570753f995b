/*
 * Caches the time, selection-mark and name views of one address row, so AddressSelectAdapter looks
 * them up only once per inflated view.
 */
package com.wellebex.winner.userinfo.setting;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * @desc 地址列表holder
 */
final class ViewHolder {

    TextView timeView;
    ImageView selectView;
    TextView nameView;

}
