/*
 * Pushes the popup's current state onto its views: the title and date for pageIndex, the pager
 * bar, the content text at the shared font size, and finally the window itself if it is not yet
 * showing. Every field is read from the owner at the moment the task runs, so it reflects whatever
 * state the owner holds then.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.wellebex.stockwinner.sczq.R;

final class ContentRefreshTask implements Runnable {
    public ContentRefreshTask(InfoContentPopup owner) {
        this.owner = owner;
    }

    InfoContentPopup owner;

    @Override
    public final void run() {
        // 界面已关闭时不再刷新
        if (!(owner.context instanceof Activity && ((Activity) owner.context).isFinishing())) {

            // Titles and dates are optional, but when present pageIndex must be a valid index into
            // them.
            if(owner.titles!=null && owner.titles.length>0){
                owner.titleText.setText(owner.titles[owner.pageIndex]);
            }

            if(owner.dates!=null && owner.dates.length>0){
                owner.dateText.setText(owner.dates[owner.pageIndex]);
            }
            // A page count of zero hides the pager bar. Otherwise the label is one-based; for
            // example, pageIndex 0 with pageCount 3 shows "第1条/共3条".
            if (owner.pageCount != 0) {
                owner.bottomLayout.setVisibility(View.VISIBLE);
                String numString = "第" + (owner.pageIndex + 1) + "条" + "/共"
                        + owner.pageCount + "条";
                owner.pageNumText.setText(numString);

                // The first page greys the previous arrow and the last page greys the next arrow.
                // With a single page, both arrows are greyed.
                if (owner.pageIndex == 0) {
                    owner.previousButton
                            .setImageResource(R.drawable.previous_unselected);
                } else {
                    owner.previousButton
                            .setImageResource(R.drawable.previous_selector);
                }

                if (owner.pageIndex == owner.pageCount - 1) {
                    owner.nextButton
                            .setImageResource(R.drawable.next_unselected);
                } else {
                    owner.nextButton
                            .setImageResource(R.drawable.next_selector);
                }
            } else {
                owner.bottomLayout.setVisibility(View.GONE);
            }

            // Null content leaves the text view's earlier text and size unchanged.
            if (owner.content != null) {
                owner.contentText.setText(owner.content);
                owner.contentText
                        .setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                InfoContentPopup.fontSize
                                        * Resources.getSystem()
                                                .getDisplayMetrics().scaledDensity);
            }

            // The window is shown only when not already showing, so repeated refreshes just update
            // its views. Without an anchor view, rootView serves as the location parent. The
            // constructor's equal margins, measured from the right-bottom corner, centre the
            // window before it is resized to the computed width and height.
            if (owner.popupWindow != null && !owner.popupWindow.isShowing()) {
                if (owner.anchorView == null)
                    owner.popupWindow.showAtLocation(owner.rootView,
                            Gravity.RIGHT | Gravity.BOTTOM, (int) owner.offsetX,
                            (int) owner.offsetY);
                else
                    owner.popupWindow.showAtLocation(owner.anchorView,
                            Gravity.RIGHT | Gravity.BOTTOM, (int) owner.offsetX,
                            (int) owner.offsetY);
                owner.popupWindow.update(owner.popupWidth, owner.popupHeight);
            }
        }
    }
}
