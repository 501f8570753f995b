/*
 * Paged icon grid for the home screen. Icons are grouped eight to a page in four-column grids and
 * shown in a view pager, with a page indicator that is hidden when there is only one page. On init
 * it shows the cached server list if one exists, and otherwise a default list read from a bundled
 * JSON asset. Each item shows a placeholder until Picasso loads its icon in the background. init
 * must run before setData or showDefaultIcons, because it looks up the pager and the indicator.
 */
package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.widget.HsViewPager;
import com.wellebex.winner.application.widget.InsideGridView;
import com.wellebex.winner.application.widget.NoticeNum;
import com.wellebex.winner.json.JSONArray;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.model.WebRequest;
import com.wellebex.winner.tools.SplashAdHandler;
import com.wellebex.winner.tools.StringUtils;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class HomeIconView extends FormatNetData {
	private HsViewPager viewPager;
	NoticeNum noticeDot;
	private View.OnClickListener itemClickListener;
	private IconPagerAdapter adapter;

	public HomeIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HomeIconView(Context context) {
		super(context);
	}

	public final void init() {
		this.setOrientation(VERTICAL);
		// 加入图标布局
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.home_icon_view_layout, null);
		viewPager = (HsViewPager) view.findViewById(R.id.viewpage);
		noticeDot = (NoticeNum) view.findViewById(R.id.dot);
		// This entry holds the List<WebRequest> that ParseIconDataTask stores, which is what the
		// unchecked cast relies on.
		Object iconsCache = WinnerApplication2.getInstance().getServiceManager().getCache().get("home_icon_data");
		if(iconsCache == null) {
			showPages(groupIntoPages(loadAssetIcons()));
		} else {
			setData((List<WebRequest>)iconsCache);
		}
		this.addView(view);
	}

	public final void showDefaultIcons() {
		showPages(groupIntoPages(loadAssetIcons()));
	}

	/**
	 * The adapter is created once and then reused. Later calls swap its page list and notify it,
	 * and because getItemPosition returns POSITION_NONE the pager rebuilds every page.
	 */
	private void showPages(List<View> pages) {
		if (adapter == null) {
			adapter = new IconPagerAdapter(this);
			adapter.pages = pages;
			viewPager.setAdapter(adapter);
		} else {
			adapter.pages = pages;
			adapter.notifyDataSetChanged();
		}
		// 只有一屏，隐藏指引节点
		if (pages.size() <= 1) {
			noticeDot.setVisibility(View.GONE);
		} else {
			noticeDot.setVisibility(View.VISIBLE);
			// The indicator is reset before its count is set. A page listener is attached each
			// time so the selected dot follows the pager.
			noticeDot.setUnselectedPoint();
			noticeDot.setSelectedPoint();
			noticeDot.setCount(pages.size());
			viewPager.setOnPageChangeListener(new PageChangeListener(this));
		}
	}

	private List<View> loadAssetIcons() {
		List<View> result = new ArrayList<View>();
		InputStream in = null;
		InputStreamReader reader = null;
		BufferedReader br = null;
		try {
			in = getContext().getAssets().open("home_icons/homeicon");
			reader = new InputStreamReader(in);
			br = new BufferedReader(reader);
			String readString = "";
			StringBuilder data = new StringBuilder();
			while ((readString = br.readLine()) != null) {
				data.append(readString);
			}
			br.close();
			reader.close();
			in.close();
			JSONObject jObject = new JSONObject(data.toString());
			JSONArray ja = jObject.getJSONArray("data");
			for (int i = 0; i < ja.length(); i++) {
				WebRequest r = SplashAdHandler.parseWebRequest((JSONObject) ja.get(i));
				View ico = createItemView(r);
				result.add(ico);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any read or parse failure gives null rather than a partial list.
			result = null;
		}
		return result;
	}

	public final void setData(List<WebRequest> data) {
		// With an empty list, this loadIcons call has already deleted every cached image, while
		// the pager keeps showing its current pages.
		List<View> pages = groupIntoPages(loadIcons(data));
		if(data != null) {
			if(data.size() == 0) {
				//无数据
				return;
			}
			showPages(pages);
		}
	}

	private List<View> groupIntoPages(List<View> data) {
		List<View> result = new ArrayList<View>();
		// This is the ceiling of size/8. For example, 8 icons give 1 page, 9 give 2 pages with the
		// ninth icon alone on the second, and 0 give no pages.
		int pageSize = data.size() % 8 == 0 ? data.size() / 8 : data.size() / 8
				+ 1;
		for (int i = 0; i < pageSize; i++) {
			List<View> itemData = new ArrayList<View>();
			for (int j = (i * 8); j < ((i + 1) * 8); j++) {
				if (j < data.size()) {
					itemData.add(data.get(j));
				}
			}
			InsideGridView pager = new InsideGridView(getContext());
			AbsListView.LayoutParams m = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.MATCH_PARENT);
			pager.setSelector(new ColorDrawable(Color.TRANSPARENT));
			pager.setLayoutParams(m);
			pager.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			pager.setHorizontalSpacing(0);
			pager.setVerticalSpacing(0);
			// Four columns with eight items per page make two rows on a full page.
			pager.setNumColumns(4);
			pager.setBackgroundColor(getResources().getColor(
					R.color._ffffff));
			pager.setAdapter(new IconGridAdapter(this, itemData));
			result.add(pager);
		}
		return result;
	}

	@Override
	public final String getIconDirName() {
		return "home_icons";
	}

	@Override
	public final View createItemView(WebRequest r) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(
				R.layout.home_icon_button_item, null);
		ImageView imageView = (ImageView) view
				.findViewById(R.id.home_icon_imageview);
		TextView textView = (TextView) view
				.findViewById(R.id.home_icon_text);
		textView.setText(r.getTitle());
		// The default drawable is shown until loading finishes and is also the error image.
		// Loading uses the formatted URL, but the callback gets the raw URL, which may be a local
		// cache path set by loadIcons.
		imageView.setImageResource(R.drawable.icon_home_default);
		// 异步加载图标
		String imgurl = r.getIconUrl();
		imgurl = StringUtils.formatImageUrl(imgurl);
		Picasso.with(getContext()).load(imgurl).error(R.drawable.icon_home_default)
				.into(imageView, new IconImageCallback(this, imageView, r.getIconUrl()));
		// Items without an action get no tag and no listener, so clicking them does nothing.
		if (StringUtils.isEmpty(r.getAction())) {
			return view;
		}
		View clickView = view.findViewById(R.id.home_icon_layout);
		clickView.setTag(R.id.home_event_data, r);
		// The listener must be set before init builds the views, because views built earlier keep
		// none.
		if (itemClickListener != null) {
			clickView.setOnClickListener(itemClickListener);
		}
		return view;
	}
	
	public final void setItemClickListener(View.OnClickListener listener) {
		this.itemClickListener = listener;
	}
}
