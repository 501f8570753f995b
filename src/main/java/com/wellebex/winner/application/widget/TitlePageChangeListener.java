/*
 * Keeps a TitleViewPage's title strip in step with its ViewPager. When a page is selected, the
 * matching title image gets a red background and the others a transparent one. The strip then
 * scrolls so the selected title sits mid-screen. Next selectPage is called and currentIndex
 * records the new page. Scroll-state and scroll-offset events are ignored.
 */
package com.wellebex.winner.application.widget;

import android.support.v4.view.ViewPager;

import com.wellebex.stockwinner.sczq.R;

final class TitlePageChangeListener
implements ViewPager.OnPageChangeListener
{
	final TitleViewPage page;

	TitlePageChangeListener(TitleViewPage paramTitleViewPage)
	{
		this.page = paramTitleViewPage;
	}

	@Override
	public final void onPageScrollStateChanged(int paramInt)
	{
	}

	@Override
	public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
	{
	}

	@Override
	public final void onPageSelected(int paramInt)
	{
		for (int i = 0; i < this.page.titleImages.size(); i++)
		{
			if (paramInt == i)
			{
				this.page.titleImages.get(i).setBackgroundResource(R.color.red);
				// Example: if getTitlesWidth returns 600, the screen is 1080 wide and the title is
				// 200 wide, the strip scrolls to 600 - (1080 - 200) / 2 = 160.
				int j = TitleViewPage.getTitlesWidth(this.page, paramInt);
				// scroll so that the selected title is centered
				this.page.scrollView.smoothScrollTo(j - (this.page.screenWidth - this.page.titleImages.get(i).getMeasuredWidth()) / 2, 0);
			}
			else
			{
				this.page.titleImages.get(i).setBackgroundResource(R.color.transparent);
			}
		}
		TitleViewPage localTitleViewPage = this.page;
		int k = this.page.currentIndex;
		// selectPage runs before currentIndex is updated, so during that call currentIndex still
		// holds the previous page.
		localTitleViewPage.selectPage(paramInt);
		this.page.currentIndex = paramInt;
	}
}
