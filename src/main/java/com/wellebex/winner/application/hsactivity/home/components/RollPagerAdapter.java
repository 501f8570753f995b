/*
 * Supplies one page per entry in pager.images. Each page is an inflated viewpager_item whose image
 * is loaded with Picasso and whose touches go to the pager's shared touch listener. The page view
 * itself serves as the key object, and it is removed from the container again on destroy.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellebex.stockwinner.sczq.R;
import com.squareup.picasso.Picasso;

final class RollPagerAdapter extends PagerAdapter {
    final RollViewPager pager;
    RollPagerAdapter(RollViewPager pager) {
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return pager.images.length;
    }


    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(pager.context, R.layout.viewpager_item, null);
        // All pages share the pager's touch listener, so taps and roll pauses behave the same on
        // every page.
        view.setOnTouchListener(pager.touchListener);
        ImageView imageView = ((ImageView) view.findViewById(R.id.image));
        try {
            // A numeric string such as 123 becomes resource id 123; any other string makes
            // Integer.valueOf throw, and the string is then loaded as a path in the catch.
            int resource = Integer.valueOf(pager.images[position]);
            Picasso.with(pager.context).load(resource).into(imageView);
        } catch (Exception e) {
            Picasso.with(pager.context).load(pager.images[position]).into(imageView);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((View)object);
    }

    @Override
    public void startUpdate(ViewGroup arg0) {

    }

    @Override
    public void finishUpdate(ViewGroup arg0) {

    }

    @Override
    public Parcelable saveState() {
        // No state is saved, so pages are rebuilt from images after a restore.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
}
