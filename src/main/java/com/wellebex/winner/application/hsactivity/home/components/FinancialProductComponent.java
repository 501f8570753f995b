/*
 * Shows a horizontal strip of tappable product images, built from the items that
 * ResourceManager.loadItems returns for the "home_financial_product" key. attachTo records that
 * key's picture-config counter and builds one ImageView per item. requestData reads the counter
 * again and reloads only when it has changed: it reuses the existing views if the item count
 * matches, and rebuilds the strip otherwise. Each view carries its item as its tag and has a
 * ProductClickListener. That listener and ProductMessageHandler read and write the shared intent,
 * selectedProduct and handler fields as a tap leads to a network reply.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.ResourceManage.ResourceManager;
import com.wellebex.winner.config.picture.PictureConfigManager;
import com.wellebex.winner.model.AdvertiseItem;
import com.wellebex.winner.tools.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class FinancialProductComponent extends BaseComponent {
    /**
     * Drawable ids passed to ResourceManager.loadItems on every load of the product items.
     */
    private final int[] imageIds = new int[]{R.drawable.financial_product1, R.drawable.financial_product2, R.drawable.financial_product3};

    /**
     * Last counter value seen for "home_financial_product". It stays -1 until attachTo reads it,
     * and requestData reloads only when the current counter differs from it.
     */
    private int cacheVersion = -1;
    /**
     * The click listener and the message handler put extras on this one instance on every tap, so
     * extras from an earlier tap remain unless a later tap overwrites them.
     */
    Intent intent = new Intent();
    private View rootView;
    LinearLayout container;
    /**
     * Base context of the activity, used for the Picasso image loads.
     */
    private Context context = null;
    private List<AdvertiseItem> products = null;
    /**
     * Set by ProductClickListener from the tapped view's tag, then read by ProductMessageHandler
     * to build the target url.
     */
    AdvertiseItem selectedProduct;

    public FinancialProductComponent(Activity act, Handler handler) {
        super(act, handler);
        this.context = act.getBaseContext();
    }

    /**
     * Reply target that ProductClickListener passes to ConnectionManager.sendOnMainChannel.
     */
    public Handler handler;

    {
        // Instance initializers run after super(act, handler) returns and before the constructor
        // body, so the field is set before any view exists.
        this.handler = new ProductMessageHandler(this);
    }

    @Override
    public void attachTo(ViewGroup subContainer) {
        // With a non-null root, inflate attaches the layout to subContainer and returns
        // subContainer itself, so rootView and the GONE calls act on the whole sub-container.
        rootView = LayoutInflater.from(activity).inflate(R.layout.product_information, subContainer);
        container = (LinearLayout) rootView.findViewById(R.id.ll_product_information);
        // The counter is recorded before loading, so a later requestData call with an unchanged
        // counter skips the reload.
        cacheVersion = PictureConfigManager.getInstance().getCounter("home_financial_product").get();
        products = ResourceManager.loadItems("home_financial_product", imageIds);

        // A null or empty list hides the section and adds no views.
        if (products == null || products.size() == 0) {
            rootView.setVisibility(View.GONE);
            return;
        }

        addProductViews();
    }

    private void addProductViews() {
        for (int counter = 0; counter < this.products.size(); ++counter) {
            ImageView view = new ImageView(activity);
            // Every image is 140x60 dp. With three items the left margins are 15, 5 and 5 dp and
            // the last item also gets a 15 dp right margin. A single item takes the first branch,
            // so it gets only the 15 dp left margin.
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(StringUtils.dipToPx(140.0F), StringUtils.dipToPx(60.0F));
            int margerWidth = StringUtils.dipToPx(5.0F);
            int outEdge = StringUtils.dipToPx(15.0F);
            if (counter == 0) {
                lp.setMargins(outEdge, 0, 0, 0); // left, top, right, bottom
            } else if (counter == products.size() - 1) {
                lp.setMargins(margerWidth, 0, outEdge, 0);
            } else {
                lp.setMargins(margerWidth, 0, 0, 0);
            }
            view.setLayoutParams(lp);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            AdvertiseItem product = products.get(counter);
            view.setTag(product);
            view.setOnClickListener(new ProductClickListener(this, product));

            try {
                // An imageUrl that parses as an int, for example "123", is loaded as drawable
                // resource 123. Anything else throws NumberFormatException and is passed to
                // Picasso as a path string.
                int resId = Integer.valueOf(product.getImageUrl());
                Picasso.with(context).load(resId).into(view);
            } catch (Exception e) {
                Picasso.with(context).load(product.getImageUrl()).into(view);
            }
            container.addView(view);
        }
    }

    @Override
    public void requestData() {
        try {
            // Any exception in this block is swallowed, and the finally clause still reports
            // status for the key.
            int tempVersion = PictureConfigManager.getInstance().getCounter("home_financial_product").get();
            if (tempVersion != cacheVersion) {
                cacheVersion = tempVersion;
                products = ResourceManager.loadItems("home_financial_product", imageIds);
                // The section is hidden here, and the existing child views are left in place.
                if (products == null || products.size() == 0) {
                    rootView.setVisibility(View.GONE);
                    return;
                } else {
                    // When the count is unchanged, the existing views take the new products and
                    // images. Otherwise the strip is rebuilt.
                    if (products.size() == container.getChildCount()) {
                        for (int i = 0; i < container.getChildCount(); i++) {
                            ImageView view = (ImageView) container.getChildAt(i);
                            // A tap opens the new product, as on a rebuilt strip.
                            view.setTag(products.get(i));
                            view.setOnClickListener(new ProductClickListener(this, products.get(i)));
                            // As in addProductViews, an integer imageUrl is a drawable resource id.
                            try {
                                Picasso.with(context).load(Integer.valueOf(products.get(i).getImageUrl())).into(view);
                            } catch (Exception e) {
                                Picasso.with(context).load(products.get(i).getImageUrl()).into(view);
                            }
                        }
                    } else {
                        // When the item count changes, the strip is cleared and rebuilt, so the
                        // first and last margins are worked out again for the new count.
                        container.removeAllViews();
                        addProductViews();
                    }
                }
            }
        } catch (Exception e) {

        } finally {
            // Runs on every path, including the early return and caught exceptions.
            ResourceManager.updateStatus(22, "home_financial_product");
        }
    }


    /**
     * Replies to product taps are handled by ProductMessageHandler, not here.
     */
    @Override
    public void onReceive(ResponseMessage msg) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }
}
