/* Stand-in for AndroidPdfViewer's DefaultScrollHandle (com.github.barteksc.pdfviewer, renderer not
 * rebuilt, not served by any registry): the default scroll thumb; this stand-in draws none. */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.view.View;

public class DefaultScrollHandle extends View implements ScrollHandle {

    public DefaultScrollHandle(Context context) {
        super(context);
    }
}
