/*
 * Shows the home-page advertising banner: a RollViewPager of images plus a NoticeNum page count,
 * filled from the advertise items kept under the home_banner key, with three bundled scene images
 * passed along. attachTo inflates the layout and binds the items once. requestData compares the
 * picture-config version with bannerVersion, rebinds only when that version changed, and then
 * restarts rolling. The whole view is hidden whenever no items are returned. onDestroy stops the
 * rolling.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.ResourceManage.ResourceManager;
import com.wellebex.winner.application.widget.NoticeNum;
import com.wellebex.winner.config.picture.PictureConfigManager;
import com.wellebex.winner.model.AdvertiseItem;
import com.wellebex.winner.tools.StringUtils;

import java.util.List;

/**
 * <p>
 * Description:首页广告轮播显示类
 */
public final class HomeBannerAdView extends BaseComponent {

	/**
	 * Image URLs in the same order as bannerItems. Their count decides whether requestData rebinds
	 * the pager or overwrites the URLs in place.
	 */
	private String[] imageUrls;
	private RollViewPager pager;
	final int[] sceneImages = new int[] { R.drawable.scene1,
			R.drawable.scene2, R.drawable.scene3 };
	private Context context = null;
	private NoticeNum noticeNum;
	private View rootView = null;
	List<AdvertiseItem> bannerItems = null;

	/**
	 * Version of the items currently shown; -1 until attachTo reads the first one.
	 */
	private int bannerVersion = -1;

	public HomeBannerAdView(Activity activity, Handler handler) {
		super(activity, handler);
		context = activity.getBaseContext();
	}

	@Override
	public final void attachTo(ViewGroup container) {
		// Inflating with container as root attaches the layout and returns container itself. So
		// hiding or showing rootView hides or shows the whole container.
		rootView = LayoutInflater.from(activity).inflate(
				R.layout.common_adv_viewfliper, container);
		
		// 视图滑动条 配置图片
		pager = (RollViewPager) rootView.findViewById(R.id.vPager);
		
		noticeNum = (NoticeNum) rootView.findViewById(R.id.item_notice_num);
	
		bannerVersion = PictureConfigManager.getInstance().getVersion(
				"home_banner").get();
		bannerItems = ResourceManager.getAdvertiseItems("home_banner",
				sceneImages);
		if(bannerItems==null||bannerItems.size()==0){
			rootView.setVisibility(View.GONE);
		}else{
			this.bindBanners();
		}
	}

	/**
	 * Copies each item's image URL, sets the banner frame height from StringUtils.getBannerHeight,
	 * updates the page count, and gives the URLs and a BannerClickListener to the pager. Callers
	 * only call it with a non-empty bannerItems.
	 */
	private void bindBanners() {
		imageUrls = new String[bannerItems.size()];

		for (int i = 0; i < bannerItems.size(); i++) {
			AdvertiseItem item = bannerItems.get(i);
			imageUrls[i] = item.getImageUrl();
		}
		FrameLayout layout = (FrameLayout)rootView.findViewById(R.id.adv_layout);
		
		if(imageUrls.length>0){
			android.view.ViewGroup.LayoutParams params = layout.getLayoutParams();
			params.height = StringUtils.getBannerHeight(activity);
			layout.setLayoutParams(params);
		}
		// 设置首页banner张数
		noticeNum.setCount(imageUrls.length);
		pager.setImageUrls(imageUrls,noticeNum,new BannerClickListener(
				this));
	}

	@Override
	public final void onReceive(ResponseMessage message) {

	}
	
	@Override
	public final void requestData() {
		try {
			int version = PictureConfigManager.getInstance()
					.getVersion("home_banner").get();
			// With an unchanged version nothing is reloaded; only the rolling restart after the
			// try block runs.
			if (version != bannerVersion) {
				bannerVersion = version;
				bannerItems = ResourceManager.getAdvertiseItems("home_banner",
						sceneImages);
				if(bannerItems==null||bannerItems.size()==0){
					rootView.setVisibility(View.GONE);
				}else{
					rootView.setVisibility(View.VISIBLE);
					// A changed item count rebinds the pager and resets its position. With the
					// same count, the URLs are written into the existing array and the frame
					// height is reapplied only if it differs.
					if(imageUrls==null||imageUrls.length!=bannerItems.size()){
						this.bindBanners();
						pager.resetPosition();
					}else{
						for (int i = 0; i < bannerItems.size(); i++) {
							AdvertiseItem item = bannerItems.get(i);
							imageUrls[i] = item.getImageUrl();
						}
					
						// With a single image the position is reset. For example, 1 URL goes back
						// to the start, while 3 URLs keep the current page.
						if(imageUrls.length<2)
							pager.resetPosition();
						FrameLayout layout = (FrameLayout)rootView.findViewById(R.id.adv_layout);
						
						if(imageUrls.length>0){
							android.view.ViewGroup.LayoutParams params = layout.getLayoutParams();
							int height = StringUtils.getBannerHeight(activity);
							if(params.height!=height){
								params.height = height;
								layout.setLayoutParams(params);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// 出错时保留当前的banner
		} finally {
			// Runs on success and on failure alike, reporting state 21 for home_banner.
			ResourceManager.updateState(21,
					"home_banner");
		}
		
		// Runs whether or not the version changed: rolling restarts and the pager jumps to page 0
		// when the adapter has any pages.
		pager.startRolling();
		if(pager.getAdapter().getCount() > 0){
			pager.setCurrentItem(0);
		}
	}
	 
	@Override
	public final void onDestroy() {
		pager.stopRolling();
	}

	@Override
	public final void onResume() {
		
	}
}
