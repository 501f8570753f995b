package com.wellebex.winner.application.hsactivity.base.adapter2;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;

/**
 * Fills a row view from one row of a data set.
 */
public interface ListDataSource {

	void bindView(BaseListItemView view, RequestPacket dataSet, int index);
}
