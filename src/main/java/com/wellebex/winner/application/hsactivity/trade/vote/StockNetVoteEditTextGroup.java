/*
 * Shows a vote item whose values are typed in, with one text field per child row, and builds that
 * item's part of the vote result. bindItem inflates the group layout, labels it with the item's
 * index and info, and adds the rows, after which getResult reads every field in order.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.items.HsExpandTextView;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.Iterator;

public class StockNetVoteEditTextGroup extends LinearLayout implements VoteGroup {

	private VoteItem voteItem;
	private LinearLayout childLayout;

	ArrayList<EditItemView> childEditors = new ArrayList();
	TextView votedView;

	public StockNetVoteEditTextGroup(Context paramContext)
	{
		super(paramContext);
	}

	public StockNetVoteEditTextGroup(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	public final void bindItem(VoteItem paramStockNetVoteItem)
	{
		this.voteItem = paramStockNetVoteItem;
		((LayoutInflater)getContext().getSystemService("layout_inflater")).inflate(R.layout.stock_net_vote_ed_group, this);
		HsExpandTextView localHsExpandTextView = (HsExpandTextView)findViewById(R.id.net_vote_text);
		TextView voteBodyNoTextView = (TextView)findViewById(R.id.net_vote_no);
		childLayout = (LinearLayout)this.findViewById(R.id.net_vote_ed_group_child_layout);
		votedView = (TextView) findViewById(R.id.voted);
		voteBodyNoTextView.setText(this.voteItem.index + ".");
		localHsExpandTextView.setExpandText(this.voteItem.info);
		addEditRows();
	}

	/**
	 * Each row's field gets a ValidatingTextWatcher(1,20) whose listener is a VoteTotalCalculator
	 * for that row. An item with no children, or with only itself as a child, gets no rows.
	 */
	private void addEditRows() {
		int i = 1;
		Iterator localIterator = this.voteItem.children.iterator();
		while (localIterator.hasNext())
		{
			VoteItem itemChild = (VoteItem)localIterator.next();
			if (i == 1)
			{
				// the first child is the group item itself and gets no row
				i = 0;
			}
			else
			{
				EditItemView editItemView = new EditItemView(this, getContext());
				editItemView.item = itemChild;
				((LayoutInflater)editItemView.getContext().getSystemService("layout_inflater")).inflate(R.layout.stock_net_vote_ed_item, editItemView);
				editItemView.nameTv =((TextView)editItemView.findViewById(R.id.name_tv));
				editItemView.voteEdit = ((EditText)editItemView.findViewById(R.id.vote_ed));
				editItemView.voteTv = ((TextView)editItemView.findViewById(R.id.vote_tv));
				editItemView.nameTv.setText(editItemView.item.info);

				ValidatingTextWatcher watcher = new ValidatingTextWatcher(1,20);
				watcher.setListener(new VoteTotalCalculator(editItemView));
				editItemView.voteEdit.addTextChangedListener(watcher);
				// The tag holds the child's info, so getResult can name a row that was left empty.
				editItemView.setTag(itemChild.info);
				childLayout.addView(editItemView);
				childEditors.add(editItemView);
				i = 0;
			}
		}
	}


	/**
	 * Builds '*' followed by "motion,value;" for each row. For example, entries 100 and 0 for
	 * motions 4.01 and 4.02 give "*4.01,100;4.02,0;", and with no rows the result is just "*". The
	 * first empty field stops the loop and returns its message instead.
	 */
	@Override
	public final String getResult()
	{
		StringBuffer localStringBuffer = new StringBuffer();
		Iterator localIterator = this.childEditors.iterator();
		while (localIterator.hasNext())
		{
			EditItemView localEditItemView = (EditItemView)localIterator.next();
			if (StringUtils.isEmpty(localEditItemView.voteEdit.getText().toString())) {
				return "\"" + (String) localEditItemView.getTag() + "\"项未填写";
			}
			localStringBuffer.append(localEditItemView.item.motion + "," + localEditItemView.voteEdit.getText().toString() + ";");
		}
		localStringBuffer.insert(0, "*");
		return localStringBuffer.toString();
	}
}
