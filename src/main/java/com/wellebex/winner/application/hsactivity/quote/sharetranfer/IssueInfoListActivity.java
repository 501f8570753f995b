/*
 * Shows the inquiry and issue lists as two tabs. Each tab has its own IssueListFragment driven by
 * its own InfoListLoader, with list type "0" or "1". The fragments are placed in the pager, and
 * the pager is linked to a SlidingTabLayout.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.widget.SlidingTabLayout;
import com.wellebex.winner.application.hsactivity.base.widget.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 询价及发行证券信息列表
 */

public class IssueInfoListActivity extends AbstractActivity {

    private SlidingTabLayout tabLayout;
    private ViewPager pager;

    private IssueListFragment inquiryFragment;
    private IssueListFragment issueFragment;

    List<Fragment> fragments;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_issue_info_list);

        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_view);
        pager = (ViewPager) findViewById(R.id.tab_pager);

        // Two separate fragment instances, one per tab page.
        inquiryFragment = new IssueListFragment();
        issueFragment = new IssueListFragment();

        // each loader registers itself as the presenter of its fragment
        new InfoListLoader(inquiryFragment, "0");
        new InfoListLoader(issueFragment, "1");

        // The list order must match the tabs: position 0 holds the inquiry list and position 1 the
        // issue list.
        fragments = new ArrayList<>(2);
        fragments.add(inquiryFragment);
        fragments.add(issueFragment);

        pager.setAdapter(new IssueInfoPagerAdapter(this, getFragmentManager()));

        List<TabItem> tabs = new ArrayList<>(2);
        tabs.add(new TabItem(0, "询价"));
        tabs.add(new TabItem(1, "发行"));
        // Tab ids 0 and 1 follow the same order as the fragments list, with 询价 first and 发行
        // second.
        tabLayout.setViewPager(pager, tabs);
        tabLayout.setPageListener(new IssueInfoPageListener(this));
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "发行信息";
    }
}
