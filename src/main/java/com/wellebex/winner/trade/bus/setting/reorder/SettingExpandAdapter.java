package com.wellebex.winner.trade.bus.setting.reorder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.trades.R;

import java.util.List;

/**
 * Groups and selected items are kept by reference, not copied. Setter changes show only when rows
 * are next drawn.
 */
public final class SettingExpandAdapter extends BaseExpandableListAdapter {

	private List<ConfigValue> groups;
	private List<SettingItem> selectedItems;
	
	SettingListener listener;
	boolean editable;
	
	/**
	 * 设置点击事件
	 * 
	 * @param listener
	 */
	public final void setListener(SettingListener listener){
		this.listener = listener;
	}
	
	/**
	 * 设置是否可以点击
	 * 
	 * @param edit
	 */
	public final void setEditable(boolean edit){
		editable = edit;
	}
	
	/**
	 * 设置数据
	 * 
	 * @param group
	 */
	public final void setGroups(List<ConfigValue> group){
		groups = group;
	}
	
	public final void setSelectedItems(List<SettingItem> items){
		selectedItems = items;
	}
	
	@Override
	public int getGroupCount() {
		return groups != null ? groups.size() : 0;
	}

	/**
	 * Returns 0 when no groups are set or the position is past the end.
	 */
	@Override
	public int getChildrenCount(int gruopPos) {
		if(groups != null && gruopPos < groups.size()){
			return groups.get(gruopPos).children.size();
		}
		return 0;
	}

	@Override
	public Object getGroup(int pos) {
		return groupAt(pos);
	}
	
	private ConfigValue groupAt(int pos){
		if(groups != null && pos < groups.size()){
			return groups.get(pos);
		}
		return null;
	}

	@Override
	public Object getChild(int gruopPos, int childPos) {
		return childAt(gruopPos, childPos);
	}
	
	public ConfigValue childAt(int gruopPos, int childPos){
		if(groups != null && gruopPos < groups.size() && childPos < groups.get(gruopPos).children.size()){
			return groups.get(gruopPos).children.get(childPos);
		}
		return null;
	}

	@Override
	public long getGroupId(int pos) {
		return pos;
	}

	/**
	 * Ids follow position; for example, group 2, child 5 gives 205.
	 */
	@Override
	public long getChildId(int gruopPos, int childPos) {
		return gruopPos * 100 + childPos;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPos, boolean expand, View conventView, ViewGroup parent) {
		if(conventView == null){
			conventView = LayoutInflater.from(parent.getContext()).inflate(R.layout.trade_more_setting_group_item_layout, null);
		}
		ConfigValue value = groupAt(groupPos);
		((TextView)conventView.findViewById(R.id.name_tv)).setText(value.name);
		return conventView;
	}

	@Override
	public View getChildView(int groupPos, int childPos, boolean lastEntry, View conventView, ViewGroup parent) {
		ChildViewHolder holder;
		if(conventView == null){
			holder = new ChildViewHolder(this);
			conventView = LayoutInflater.from(parent.getContext()).inflate(R.layout.trade_more_setting_child_item_layout, null);
			holder.nameView = (TextView)conventView.findViewById(R.id.name_tv);
			holder.explainView = (TextView)conventView.findViewById(R.id.explain_tv);
			holder.imageView = (ImageView)conventView.findViewById(R.id.image_view);
			holder.imageView.setOnClickListener(new ChildActionListener(this));
			conventView.setTag(holder);
		}else {
			holder = (ChildViewHolder)conventView.getTag();
		}
		ConfigValue value = childAt(groupPos, childPos);
		holder.nameView.setText(value.name);
		// The text is cleared when explain is empty, because a recycled row would otherwise still
		// show the previous child's explanation.
		if(!TextUtils.isEmpty(value.explain)){
			holder.explainView.setText(value.explain);
		}else{
			holder.explainView.setText("");
		}
		// Read-only rows show the disclosure indicator. Editable rows that are already selected
		// show icon_trade_path and take no clicks; otherwise the combined-shape icon is clickable.
		// A null selectedItems counts as nothing selected.
		if(!editable){
			holder.imageView.setClickable(false);
			holder.imageView.setImageResource(R.drawable.icon_trade_disclosure_indicator);
		}else if(selectedItems != null){
			// 判断是否被选择
			boolean selected = false;
			if(selectedItems != null){
				for (SettingItem item : selectedItems) {
					// A child counts as selected when a SettingItem's toString() equals code + "|"
					// + name; for example, code "A1" and name "X" give "A1|X".
					if(item.toString().equals(value.code + "|" +value.name)){
						selected = true;
						break;
					}
				}
			}
			if(selected){
				holder.imageView.setClickable(false);
				holder.imageView.setImageResource(R.drawable.icon_trade_path);
			}else{
				holder.imageView.setClickable(true);
				holder.imageView.setImageResource(R.drawable.icon_trade_combined_shape);;
			}
		}else{
			holder.imageView.setClickable(true);
			holder.imageView.setImageResource(R.drawable.icon_trade_combined_shape);
		}
		// The click listener is built once per inflated row, so the current ConfigValue is stored
		// on the image at every bind.
		holder.imageView.setTag(value);
		return conventView;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}
	
}
