package com.wellebex.winner.application.hsactivity.info.adapter;

import android.content.Context;

import com.wellebex.message.NoticeList;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.base.adapter2.ItemListAdapter;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;

/**
 * 公告列表 (730011, NoticeList) 适配器: 每行一个 ExpandInfoTitleView.
 */
public class ExpandInfoAdapter extends ItemListAdapter<ExpandInfoTitleView> {

	public ExpandInfoAdapter(Context context, Class<ExpandInfoTitleView> itemViewClass) {
		super(context, itemViewClass);
	}

	public void setData(NoticeList noticeList) {
		setDataSet(noticeList);
		notifyDataSetChanged();
	}

	@Override
	public void bindView(BaseListItemView view, RequestPacket dataSet, int index) {
		if (!(view instanceof ExpandInfoTitleView) || !(dataSet instanceof NoticeList) || index < 0
				|| index >= dataSet.getRowCount()) {
			return;
		}
		NoticeList notices = (NoticeList) dataSet;
		notices.setRowIndex(index);
		ExpandInfoTitleView item = (ExpandInfoTitleView) view;
		item.setTitle(notices.getTitle());
		item.setSummary(notices.getSummary());
		item.setDateTime(notices.getSendDate(), notices.getSendTime());
	}
}
