/*
 * Shows one choice-type vote item as a numbered, expandable text with three radio buttons, and
 * builds that item's part of the vote result. For a grouped item, the header shows the meeting
 * name and all-choice labels, and each child gets its own ChoiceItemView row with three buttons in
 * childLayout. getResult reads the checked buttons and turns them into "motion,choice;" pairs, or
 * returns a not-selected message. bindItem must run before the select methods or getResult,
 * because it inflates the layout and assigns the buttons.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.winner.application.items.HsExpandTextView;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.Iterator;

public class StockNetVoteChoiceGroup extends LinearLayout implements VoteGroup {
    private RadioButton firstRadio;
	private RadioButton secondRadio;
	private RadioButton thirdRadio;
    private LinearLayout childLayout;
	private RadioGroup radioGroup;
    /**
     * Set by the activity to the RadioGroup of the all-choice row.
     */
    RadioGroup parentRadioGroup;
    private VoteItem voteItem;
    /**
     * Rows made for each child item, read back in order by getResult.
     */
    ArrayList<ChoiceItemView> childGroups = new ArrayList();
    CompoundButton.OnCheckedChangeListener onCheckedListener = new ChoiceCheckedListener(this);
    OnClickListener onClickListener = new ChoiceClickListener(this);

    public StockNetVoteChoiceGroup(Context context) {
        super(context);
    }

    public StockNetVoteChoiceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setParentRadioGroup(RadioGroup parentRadioGroup) {
        this.parentRadioGroup = parentRadioGroup;
    }

    /**
     * Inflates the group layout into this view and wires click and checked listeners to all three
     * buttons. The labels depend on whether the item has children, and the number shows the index
     * with a dot, so index "2" shows "2.".
     */
    public final void bindItem(VoteItem voteItem) {
        this.voteItem = voteItem;
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService("layout_inflater");
        inflater.inflate(R.layout.stock_net_vote_choice_group, this);

        firstRadio = (RadioButton)this.findViewById(R.id.r1);
		secondRadio = (RadioButton)this.findViewById(R.id.r2);
		thirdRadio = (RadioButton)this.findViewById(R.id.r3);

        HsExpandTextView textView = (HsExpandTextView)this.findViewById(R.id.net_vote_text);
        TextView voteBodyNoTextView = (TextView)this.findViewById(R.id.net_vote_no);
        radioGroup = (RadioGroup)this.findViewById(R.id.net_vote_radiogroup);
        radioGroup.setPadding(StringUtils.dipToPx(65.0F), 0, 0, 0);
        childLayout = (LinearLayout)this.findViewById(R.id.net_vote_choice_group_child_layout);

        voteBodyNoTextView.setVisibility(View.VISIBLE);

        firstRadio.setOnClickListener(onClickListener);
		secondRadio.setOnClickListener(onClickListener);
		thirdRadio.setOnClickListener(onClickListener);

		firstRadio.setOnCheckedChangeListener(onCheckedListener);
        secondRadio.setOnCheckedChangeListener(onCheckedListener);
        thirdRadio.setOnCheckedChangeListener(onCheckedListener);

        voteBodyNoTextView.setTextColor(Color.WHITE);
        voteBodyNoTextView.setText(this.voteItem.index + ".");
        textView.setExpandText(this.voteItem.info);

        if (this.voteItem.children.size() > 0) {
            textView.setExpandText(this.voteItem.meetingName);
            firstRadio.setText("全部同意");
			secondRadio.setText("全部反对");
			thirdRadio.setText("全部弃权");
        } else {
			firstRadio.setText("同意");
			secondRadio.setText("反对");
			thirdRadio.setText("弃权");
        }

        addChildItems();
    }

    /**
     * Checking a button from code also fires onCheckedListener whenever the checked state changes.
     */
    public final void selectFirst() {
		firstRadio.setChecked(true);
    }

    public final void selectSecond() {
		secondRadio.setChecked(true);
    }

	public final void selectThird() {
		thirdRadio.setChecked(true);
	}

    /**
     * Adds one indented row per child. Parsing puts a group's first item at the head of its own
     * children list, so that item also gets a row here. Each row shows its motion and info, and
     * its outerRadioGroup points at this group's header buttons.
     */
    private void addChildItems() {
        Iterator paramIterator = this.voteItem.children.iterator();

        while(paramIterator.hasNext()) {
            VoteItem voteItemChild = (VoteItem)paramIterator.next();

            ChoiceItemView choiceItemView = new ChoiceItemView(this, this.getContext());
            choiceItemView.outerRadioGroup = radioGroup;
            choiceItemView.item = voteItemChild;

            LayoutInflater inflater = (LayoutInflater)choiceItemView.getContext().getSystemService("layout_inflater");
            inflater.inflate(R.layout.stock_net_vote_choice_item, choiceItemView);

            choiceItemView.radio1 = (RadioButton)choiceItemView.findViewById(R.id.r1);
			choiceItemView.radio2 = (RadioButton)choiceItemView.findViewById(R.id.r2);
			choiceItemView.radio3 = (RadioButton)choiceItemView.findViewById(R.id.r3);

			choiceItemView.radio1.setOnClickListener(choiceItemView.clickListener);
			choiceItemView.radio2.setOnClickListener(choiceItemView.clickListener);
			choiceItemView.radio3.setOnClickListener(choiceItemView.clickListener);
			choiceItemView.radioGroup = (RadioGroup)choiceItemView.findViewById(R.id.net_vote_radiogroup);
			choiceItemView.radioGroup.setPadding(StringUtils.dipToPx(40.0F), 0, 0, 0);
			HsExpandTextView textView = (HsExpandTextView)choiceItemView.findViewById(R.id.net_vote_text);
            String text = choiceItemView.item.motion + "  " + choiceItemView.item.info;

            textView.setExpandText(text);

            childLayout.addView(choiceItemView);
            childGroups.add(choiceItemView);
        }

    }

    /**
     * Returns either the vote text or a not-selected message. A leaf adds '*', then its motion and
     * the 1-based position of the checked button among the RadioGroup's children; if the three
     * buttons are its only children, picking the third for motion 3 gives "*3,3;". A grouped item
     * adds only '*' for itself and then one pair per child, as in "*2,1;2.01,2;". The first
     * unchecked child stops the loop and returns its message.
     */
    @Override
    public final String getResult() {
        StringBuffer buffer = new StringBuffer();
        if (this.voteItem.children.size() > 0) {
            buffer.append("*");
        } else if (radioGroup != null) {
            int id = radioGroup.getCheckedRadioButtonId();
            // getCheckedRadioButtonId returns -1 when nothing is checked, so this test catches an
            // empty choice.
            if (id <= 0) {
                return "第" + this.voteItem.index + "项未选择!";
            }

            RadioButton radioButton = (RadioButton)this.findViewById(radioGroup.getCheckedRadioButtonId());
            int index = radioGroup.indexOfChild(radioButton);

            buffer.append("*");
            buffer.append(this.voteItem.motion + "," + (index + 1) + ";");
        }

        for (ChoiceItemView childGroup : childGroups) {
            RadioGroup childRadioGroup = childGroup.radioGroup;
            if (childRadioGroup.getCheckedRadioButtonId() <= 0) {
                return "第" + childGroup.item.motion + "项未选择!";
            }

            RadioButton childCheckedButton = (RadioButton) childGroup.findViewById(childRadioGroup.getCheckedRadioButtonId());
            int childChoiceIndex = childRadioGroup.indexOfChild(childCheckedButton);
            buffer.append(childGroup.item.motion + "," + (childChoiceIndex + 1) + ";");
        }

        return buffer.toString();
    }
}
