/*
 * Dispatches clicks from the content popup's controls. The font buttons step the static, shared
 * font size by one within the owner's min and max bounds and re-apply it to the text. Close
 * dismisses the popup. The page buttons move pageIndex and request that page's content id through
 * the owner's handler. Because fontSize is static, a change here carries over to every later
 * popup.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.wellebex.stockwinner.sczq.R;

final class ContentClickListener implements View.OnClickListener {

    public ContentClickListener(InfoContentPopup owner) {
        this.owner = owner;
    }

    final InfoContentPopup owner;

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.info_content_add:
                // The size is stored unscaled and turned into pixels by multiplying with the
                // system scaled density. For example, 16 with scaledDensity 2.0 becomes 17 after
                // one click, giving 34 px text; at the default maximum of 24 nothing happens.
                if (InfoContentPopup.fontSize < this.owner.maxFontSize) {
                    InfoContentPopup.fontSize += 1;
                    owner.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            InfoContentPopup.fontSize
                                    * Resources.getSystem()
                                            .getDisplayMetrics().scaledDensity);
                    // Re-evaluates both font icons so that a button at its limit switches to its
                    // unselected image.
                    this.owner.updateFontButtons();
                }
                break;
            case R.id.info_content_reduce:
                if (InfoContentPopup.fontSize > this.owner.minFontSize) {
                    InfoContentPopup.fontSize -= 1;
                    owner.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            InfoContentPopup.fontSize
                                    * Resources.getSystem()
                                            .getDisplayMetrics().scaledDensity);
                    this.owner.updateFontButtons();
                }
                break;
            case R.id.info_content_close:
                owner.dismiss();
                break;
            case R.id.next_page:
                // Keeps pageIndex within 0..pageCount-1, so a click on the last page does nothing.
                // The new index selects the id in contentIds.
                if (owner.pageIndex < owner.pageCount - 1) {
                    owner.pageIndex += 1;
                    owner.requestContent(owner.contentIds[owner.pageIndex],
                            owner.handler);
                }
                break;
            case R.id.previous_page:
                if (owner.pageIndex > 0) {
                    owner.pageIndex -= 1;
                    owner.requestContent(owner.contentIds[owner.pageIndex],
                            owner.handler);
                }
                break;
            default:
                break;
        }

    }

}
