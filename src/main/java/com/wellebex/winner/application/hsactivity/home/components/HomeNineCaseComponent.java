/*
 * Builds the home grid of function entries from the comma-separated string given to setConfigs,
 * which must be set before attachTo runs. Each "id:name" entry becomes an inflated item with an
 * icon chosen by id, the name as its label, and a Bundle tag. The tag always holds jumpId and
 * title_name, plus market parameters for some ids. The items are collected in config order and
 * handed to a NineCaseAdapter on the NineCaseGridView. setOnClickListener(this) sends clicks to
 * the onClick this class inherits from HomeFunctionButtons.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.manager.PageRegistry;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;

/**
 * 首页九宫格组件
 */
public final class HomeNineCaseComponent extends HomeFunctionButtons {

	/**
	 * Found in the inflated layout during attachTo and returned by selectDefaultAccount.
	 */
	protected NineCaseGridView gridView;
	/**
	 * Created anew on each attachTo call and shared with the adapter.
	 */
	protected ArrayList<View> items;
	/**
	 * Expected format is "id:name,id:name". It is null until setConfigs is called, and attachTo
	 * splits it directly.
	 */
	private String configs;
	

	public HomeNineCaseComponent(Activity activity, Handler handler) {
		super(activity, handler);
	}

	@Override
	public void attachTo(ViewGroup rootContainer) {
		// With rootContainer as root, inflate returns rootContainer, so findViewById searches the
		// whole container.
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup ninecase = (ViewGroup) inflater.inflate(
				R.layout.home_ninecase_layout, rootContainer);
		gridView = (NineCaseGridView) ninecase.findViewById(R.id.ninecase);
		items = new ArrayList<View>();
		
		// For example, "1-7:Mine,,1-20:Settings" yields an empty middle entry that is skipped,
		// leaving two items.
		String[] configsArray = configs.split(",");
		for(int index=0;index<configsArray.length;index++){
			String config = configsArray[index];
			if(config == null||config.length()<=0){
				continue;
			}
			// An entry without ':' such as "1-20" has length 1 and is skipped. Extra parts are
			// ignored, so "1-20:Settings:x" uses "Settings".
			String[]item = config.split(":");
			if(item.length<2){
				continue;
			}
			String id = item[0];
			String name = item[1];
			/**
			 * 添加入口, 若增添了新的入口需修改此处
			 */
			Bundle tag = new Bundle();
			// Ids not matched below keep this default icon.
			int iconid = R.drawable.home_trade;
			if (id.equals("1-7")) {
				iconid = R.drawable.icon_home_mystock;
			} else if (id.equals(PageRegistry.quotePageId)) {
				// 行情
				if (name.equals("沪港通")) {
					// A quote-page entry named 沪港通 carries index 1 and its market name and uses
					// the connection icon. Any other name keeps the plain quote icon and no extra
					// tag keys.
					tag.putInt("index", 1);
					tag.putString("market_name", name);
					iconid = R.drawable.icon_home_shconnection;
				} else {
					iconid = R.drawable.icon_home_hsquote;
				}
			} else if (id.equals(PageRegistry.hkShPageId)) {
				// 沪港通
				tag.putString("market_name", name);
				iconid = R.drawable.icon_home_shconnection;
			} else if (id.equals(PageRegistry.hkSzPageId)) {
				// 深港通
				tag.putString("market_name", name);
				iconid = R.drawable.home_shengangtong;
			} else if (id.equals("trade") || id.equals("1-21")) {
				iconid = R.drawable.icon_home_trade;
			} else if (id.equals(PageRegistry.regionPageId)) {
				// 板块
				tag.putString("market_name", name);
				// A fixed market_type is passed to the region page along with the entry's name.
				tag.putInt("market_type", 42244);
				// In compact style the region page uses a different drawable.
				iconid = StringUtils.isCompactStyle() ?  R.drawable.icon_home_industry_plate:
					R.drawable.home_bankuai2x;
			} else if (id.equals(PageRegistry.quoteListPageId)) {
				tag.putString("market_name", name);
				// The quote-list entry always carries the same upDownType, sequenceId and
				// market_type values.
				tag.putByte("upDownType", (byte) 1);
				tag.putInt("sequenceId", 10057);
				tag.putInt("market_type", 4865);
				iconid = R.drawable.icon_home_uplist;
			} else if (id.equals("1-18")) {
				// 综合信息
				 iconid = R.drawable.icon_home_comprehensive_info;
			} else if (id.equals("1-19")) {
				// 帮助中心
				 iconid = R.drawable.icon_home_help;
			}else if (id.equals(PageRegistry.indexPageId)) {
				// 大盘指数
				iconid = StringUtils.isCompactStyle() ? R.drawable.icon_home_da_pan : R.drawable.icon_home_da_pan;
			}  else if (id.equals(PageRegistry.rankPageId)) {
				// 排行
				iconid = R.drawable.icon_home_uplist;
			}  else if (id.equals("1-35")) {
				iconid = R.drawable.hs_newfutures_marketed;
			} else if (id.equals("1-17")) {
				// 新发基金信息
				iconid = R.drawable.hs_newfound_market;
			} else if (id.equals("1-21-52")) {
				iconid = R.drawable.icon_home_newstock;
			} else if (id.equals("1-20")) {
				// 系统设置
				iconid = R.drawable.icon_home_setting;
			}  else if (id.equals("1-22")) {
				// 快讯
				iconid = R.drawable.icon_home_news_center;
			}  else if (id.equals("1-13")) {
				// 期货
				iconid = R.drawable.icon_home_qihuo;
			} else if (id.equals("1-27")) {
				// 退市整理
				iconid = R.drawable.icon_home_delisting;
			} else if (id.equals("1-48")) {
				// 债券排名
				iconid = R.drawable.icon_home_rank_gz;
			} else if (id.equals("1-63")) {
				iconid = R.drawable.icon_home_app_integration;
			}  else if (id.equals("1-64")) {
				iconid = R.drawable.icon_home_new_stock_calendar;
			} else if (id.equals("1-65")) {
				iconid = R.drawable.icon_home_select_stock;
			} else if (id.equals("1-66")) {
				iconid = R.drawable.icon_home_stock_school;
			}  else if (id.equals("1-21-4-6")) {
				// 持仓
				iconid = R.drawable.icon_home_hold;
			}  else if (id.equals("2-38")) {
				// 商城
				iconid = R.drawable.icon_home_shangcheng;
			}  else if (id.equals("1-60")) {
				//开户
				iconid = R.drawable.icon_home_kaihu;
			}  else if (id.equals("1-21-17-9")) {
				//现金宝
				iconid = R.drawable.icon_home_xjb;
			} else if (id.equals("1-67")) {
				//证谷
				iconid = R.drawable.icon_home_zhengu;
			}else if (id.equals("1-62")) {
				// 涨停提醒
				iconid = R.drawable.icon_home_zhangting;
			}else if (id.equals("1-69")) {
				// 提问
				iconid = R.drawable.icon_home_wenba;
			}else if (id.equals("1-70")) {
				iconid = R.drawable.icon_home_kefu;//客服
			}

			// Inflating with a null root leaves the item unattached; the GridView attaches it
			// through the adapter.
			LinearLayout item2 = (LinearLayout) activity.getLayoutInflater()
					.inflate(R.layout.home_function_item, null);
			((ImageView) item2.findViewById(R.id.iv_icon_home))
					.setImageResource(iconid);
			((TextView) item2.findViewById(R.id.tv_icon_home)).setText(name);
			// jumpId and title_name are added after any market keys, so every tag has both.
			tag.putString("jumpId", id);
			tag.putString("title_name", name);
			item2.setTag(tag);
			item2.setOnClickListener(this);
			if (item2 != null) {
				items.add(item2);
			}
		}
		// The adapter receives this same list, not a copy.
		gridView.setAdapter(new NineCaseAdapter(this, activity, items));
	}

	/**
	 * Returns the grid set by attachTo, or null before attachTo runs.
	 */
	public GridView selectDefaultAccount() {
		return gridView;
	}

	/**
	 * Must be called before attachTo, which splits this value.
	 */
	public void setConfigs(String configs) {
		this.configs = configs;
	}
}
