/*
 * Shows a horizontal strip of product ads on the home page and wires each image to an
 * AdvertiseClickListener. attachTo must run before requestData, which clears the strip and
 * rebuilds one ImageView per item from AdvertiseHelper. The selected item, one Intent reused
 * across taps, and an AdvertiseHandler are kept on this object so the click listener and the
 * handler share them.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.model.AdvertiseItem;
import com.wellebex.winner.tools.AdvertiseHelper;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 首页广告
 */
public final class AdvertiseWidget extends BaseComponent {
    /**
     * Base context of the activity, used for the Picasso image loads.
     */
    private Context context = null;
    private LinearLayout rootView = null;
    private List<AdvertiseItem> ads = null;
    /**
     * Reused for every tap, so extras from earlier taps remain until overwritten.
     */
    Intent intent = new Intent();
    LinearLayout adsContainer;
    /**
     * Written by AdvertiseClickListener on each tap and read by AdvertiseHandler.
     */
    AdvertiseItem selectedAd;

    public AdvertiseWidget(Activity activity, Handler parentHandler) {
        super(activity, parentHandler);
        context = activity.getBaseContext();
    }

    @Override
    public void attachTo(ViewGroup container) {
        // With a non-null container, inflate attaches the layout and returns the container itself,
        // so container must be a LinearLayout for this cast to succeed.
        rootView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.product_information, container);
        adsContainer = (LinearLayout) rootView.findViewById(R.id.ll_product_information);
    }

    /**
     * Passed as the callback when AdvertiseClickListener sends its request, so replies arrive in
     * AdvertiseHandler.
     */
    public Handler handler = new AdvertiseHandler(this);

    @Override
    public void requestData() {
        {
            // Cleared first so repeated calls do not duplicate images; with no items, the strip
            // stays empty.
            adsContainer.removeAllViews();
            ads = AdvertiseHelper.getInstance(NetworkConfig.getInstance().getContext()).getFinancialProducts();
            if (null == ads || ads.size() == 0) {
                Logger.log("advertiseWidget 不应该为null或0 ");
                return;
            }
            for (int i = 0; i < ads.size(); i++) {
                ImageView adsImageView = new ImageView(activity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(StringUtils.dpToPx(140.0F), StringUtils.dpToPx(60.0F));
                //首项左侧、末项右侧边距16dp，项与项之间间隔12dp
                final int defaultDis = StringUtils.dpToPx(12.0F);
                final int extraDis = StringUtils.dpToPx(16.0F);
                // With a single ad only this branch runs, so it gets the 16dp left margin and no
                // right margin.
                if (i == 0) {
                    layoutParams.setMargins(extraDis, 0, 0, 0);
                } else if (i == ads.size() - 1) {
                    layoutParams.setMargins(defaultDis, 0, extraDis, 0);
                } else {
                    layoutParams.setMargins(defaultDis, 0, 0, 0);
                }
                adsImageView.setLayoutParams(layoutParams);
                adsImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                AdvertiseItem item = ads.get(i);
                // The tag carries the item to AdvertiseClickListener, which reads it back from the
                // clicked view.
                adsImageView.setTag(item);
                adsImageView.setOnClickListener(new AdvertiseClickListener(this, i));
                Pattern pattern = Pattern.compile("[0-9]+");
                // A digits-only image value such as 123 is loaded as resource id 123. Any other
                // non-empty value is loaded as a path after its cached copy is invalidated, and an
                // empty value leaves the image blank.
                boolean match = pattern.matcher(item.getImage()).matches();
                if (match) {
                    Picasso.with(context).load(Integer.parseInt(item.getImage())).into(adsImageView);
                    Logger.log("--------->数字装" + Integer.parseInt(item.getImage()));
                } else if (item.getImage().length() > 0) {
                    Picasso.with(context).invalidate(item.getImage());
                    Picasso.with(context).load(item.getImage()).into(adsImageView);
                    Logger.log("--------->全路径装" + item.getImage());
                }
                adsContainer.addView(adsImageView);
            }

        }
    }

    /**
     * Nothing to do here; replies for this widget go through handler instead.
     */
    @Override
    public void onReceive(ResponseMessage msg) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }
}
