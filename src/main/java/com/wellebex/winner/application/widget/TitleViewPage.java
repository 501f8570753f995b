/*
 * Vertical layout with a horizontally scrolling row of title buttons above a ViewPager, one page
 * per title. setupTitles must be called before use. It inflates the widget layout and builds one
 * button per title, sized to a third of the screen width and tagged with its index. It marks the
 * first title's image red, then fills the pager from createPages and attaches the page listener.
 * The default createPages builds one ListView per title showing two copies of a string made from
 * the index.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

import java.util.ArrayList;
import java.util.List;

public class TitleViewPage extends LinearLayout{
	protected ArrayList<String> titles;
	protected void selectPage(int position){}
	ArrayList<ImageView> titleImages;
	private LinearLayout titleLayout;
	private LinearLayout.LayoutParams buttonParams;
	
	ViewPager pager;
	HorizontalScrollView scrollView;
	
	int currentIndex = 0;
	int screenWidth;
	public TitleViewPage(Context context) {
		super(context);
	}
	
	public TitleViewPage(Context context,AttributeSet attrs) {
		super(context, attrs);
	}
	
	public final void setupTitles(ArrayList<String> titles){
		this.titles = titles;
		this.setOrientation(LinearLayout.VERTICAL);
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.title_view_page_widget,null);
		this.pager = (ViewPager)rootView.findViewById(R.id.viewpage);
		this.scrollView = (HorizontalScrollView)rootView.findViewById(R.id.viewpage_scrollview);
		this.titleLayout = (LinearLayout)rootView.findViewById(R.id.title_linearlayout);
		this.titleImages = new ArrayList<ImageView>();
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		// Each title button is one third of the screen wide, so three titles fill the width; e.g.
		// 1080 px gives 360 px buttons, and a fourth title needs horizontal scrolling.
		int bWidth = screenWidth/3;
		this.buttonParams = new LinearLayout.LayoutParams(bWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		for(int i = 0; i < this.titles.size(); i++){
			LayoutInflater inflater2 = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View buttonView = inflater2.inflate(R.layout.title_view_page_title_button,null);
			buttonView.setLayoutParams(buttonParams);
			TextView textView = (TextView)buttonView.findViewById(R.id.title_tv);
			textView.setText(this.titles.get(i));
			textView.setTag(Integer.valueOf(i));
			textView.setOnClickListener(new TitlePageClickListener(this));
			ImageView imageView = (ImageView)buttonView.findViewById(R.id.title_image);
			// Only the first indicator starts red, matching the pager's initial page 0 and
			// currentIndex 0.
			if(i == 0){
				imageView.setBackgroundResource(R.color.red);
			}
			this.titleImages.add(imageView);
			titleLayout.addView(buttonView);
		}
		// Pages must come in the same count and order as the titles, since both are addressed by
		// the same index.
		List<View> views = this.createPages();
		pager.setAdapter(new ViewListPagerAdapter(this,views));
		pager.setOnPageChangeListener(new TitlePageChangeListener(this));
		this.addView(rootView);
	}
	
	protected List<View> createPages(){
		List<View> views = new ArrayList<View>();
		for(int i = 0; i < this.titles.size() ; i++){
			ListView listView = new ListView(getContext());
			// e.g. index 3 gives the string "33", shown twice in that page's list.
			String str= ""+i+i;
			String[] array = new String[]{str,str};
			listView.setAdapter(new ArrayAdapter<String>(getContext(),R.layout.simple_spinner_dropdown_item,array));
			views.add(listView);
		}
		return views;
	}

	// Sum of the measured widths of the title images before the given index
	static int getTitlesWidth(TitleViewPage page, int index){
		int width = 0;
		// Sums indices 0 to index - 1: index 2 adds images 0 and 1, and index 0 gives 0. Measured
		// widths are 0 until a layout pass has run.
		for(int i = 0; i <= index - 1; i++){
			width += page.titleImages.get(i).getMeasuredWidth();
		}
		return width;
	}

}
