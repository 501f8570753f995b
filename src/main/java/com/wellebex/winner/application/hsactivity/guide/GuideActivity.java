package com.wellebex.winner.application.hsactivity.guide;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导 (route "1"): shown by the splash on the first launch after an install or upgrade. The
 * user pages through the guide pages, then goes on to the main screen ("1-4"), where the splash
 * sends every later launch straight away.
 */
public class GuideActivity extends Activity {
	private ViewPager pager;
	private LinearLayout dotLayout;
	List<View> pages = new ArrayList<View>();
	private List<ImageView> dots = new ArrayList<ImageView>();
	/**
	 * Set once the main screen has been opened, so a second tap cannot open it twice.
	 */
	private boolean entered = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Full screen like the splash before it; the features must be set before the content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.guide_activity);

		pager = (ViewPager) findViewById(R.id.guide_pager);
		dotLayout = (LinearLayout) findViewById(R.id.guide_dots);
		findViewById(R.id.guide_skip_btn).setOnClickListener(new GuideEnterClickListener(this));

		buildPages();
		pager.setAdapter(new GuidePagerAdapter(pages));
		pager.setOnPageChangeListener(new GuidePageListener(this));
		selectDot(0);
	}

	/**
	 * One page per entry of the guide arrays; only the last page has the button that enters the
	 * app.
	 */
	private void buildPages() {
		String[] titles = getResources().getStringArray(R.array.guide_titles);
		String[] texts = getResources().getStringArray(R.array.guide_texts);
		TypedArray images = getResources().obtainTypedArray(R.array.guide_images);
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < titles.length; i++) {
			View page = inflater.inflate(R.layout.guide_page_item, null);
			((ImageView) page.findViewById(R.id.guide_image)).setImageDrawable(images.getDrawable(i));
			((TextView) page.findViewById(R.id.guide_title)).setText(titles[i]);
			((TextView) page.findViewById(R.id.guide_text)).setText(i < texts.length ? texts[i] : "");
			Button enter = (Button) page.findViewById(R.id.guide_enter_btn);
			if (i == titles.length - 1) {
				enter.setVisibility(View.VISIBLE);
				enter.setOnClickListener(new GuideEnterClickListener(this));
			} else {
				enter.setVisibility(View.GONE);
			}
			pages.add(page);

			ImageView dot = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = params.rightMargin = 6;
			dot.setLayoutParams(params);
			dotLayout.addView(dot);
			dots.add(dot);
		}
		images.recycle();
	}

	/**
	 * Marks the dot of the page shown; the skip button is hidden on the last page, which has its
	 * own button.
	 */
	final void selectDot(int position) {
		for (int i = 0; i < dots.size(); i++) {
			dots.get(i).setImageResource(i == position ? R.drawable.guide_dot_selected : R.drawable.guide_dot_normal);
		}
		findViewById(R.id.guide_skip_btn).setVisibility(position == pages.size() - 1 ? View.GONE : View.VISIBLE);
	}

	/**
	 * Opens the main screen, forwarding the splash ad the user tapped (if any) as the splash would
	 * have, and closes the guide.
	 */
	final void enterMain() {
		if (entered) {
			return;
		}
		entered = true;
		Intent intent = null;
		if (getIntent().getSerializableExtra("splash_ad_data") != null) {
			intent = new Intent();
			intent.putExtra("splash_ad_data", getIntent().getSerializableExtra("splash_ad_data"));
		}
		ActivityNavigator.navigate(this, "1-4", intent);
		finish();
	}
}
