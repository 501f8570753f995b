/*
 * Handles taps on a style entry list. An entry with a non-blank url opens a page through
 * ActivityNavigator, and any other entry shows a toast. The zong_he_zi_xun entry goes to page
 * "1-18" with a fixed info_site and title. Every other entry goes to page "1-24" with its url and,
 * except for cai_jing_wei_bo, its title text taken from its resource id.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

final class AEStyleItemClickListener implements AdapterView.OnItemClickListener
{
	final AEStyle style;

	AEStyleItemClickListener(AEStyle paramAEStyle)
	{
		this.style = paramAEStyle;
	}

	@Override
	public final void onItemClick(final AdapterView<?> adapterView, View arg1, int position, long arg3)
	{
		StyleItem item = (StyleItem)adapterView.getItemAtPosition(position);
		String str = item.url;
		// A null, empty or whitespace-only url counts as not set, and the tap falls through to the
		// toast at the end.
		if ((str != null) && (str.trim().length() != 0))
		{
			Intent localIntent = new Intent();
			Context context;
			String pageId;
			// Entries are told apart by their title resource id. For this entry the url is only
			// checked for presence and is never put into the intent.
			if (item.titleId == R.string.zong_he_zi_xun)
			{
				String info = "HA";
				localIntent.putExtra("info_site", info);
				String title = "综合资讯";
				localIntent.putExtra("activity_title_key", title);
				context = style.getContext();
				pageId = "1-18";
			}
			else
			{
				localIntent.putExtra("web_url", str);
				// the microblog entry opens without a title extra
				if (item.titleId != R.string.cai_jing_wei_bo)
				{
					localIntent.putExtra("title", style.getResources().getString(item.titleId));
				}
				context = style.getContext();
				pageId = "1-24";
			}
			ActivityNavigator.navigate(context, pageId, localIntent);
			return;
		}
		// Reached only when the url is missing or blank; nothing is navigated.
		StringUtils.showToast(style.getContext(), "暂未开通");
	}
}
