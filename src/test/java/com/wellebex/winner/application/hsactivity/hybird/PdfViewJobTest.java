package com.wellebex.winner.application.hsactivity.hybird;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.AtHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * H8: a PDF document: a product page (1-65) links its prospectus; the web view offers it for
 * download, the user fetches it and it opens in the PDF view.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfViewJobTest {
    @Test
    public void fetchesAndShowsTheLinkedPdf() throws Exception {
        Phone phone = AtHome.phone();
        Intent intent = new Intent();
        intent.putExtra("url", "http://127.0.0.1:9980/product/SC0001.html");
        intent.putExtra("title_name", "产品说明书");
        ActivityJumper.navigate(phone.current(), "1-65", intent);
        phone.waitFor(500);
        WebViewGeneralActivity web = (WebViewGeneralActivity) phone.current();
        assertTrue(AtHome.page("http://127.0.0.1:9980/product/SC0001.html").contains("/pdf/product_SC0001.pdf"));

        // the page's link is a PDF: the web view hands it to the download listener
        String pdf = "http://127.0.0.1:9980/pdf/product_SC0001.pdf";
        int length = AtHome.page(pdf).getBytes("ISO-8859-1").length;
        shadowOf(web.webView).getDownloadListener().onDownloadStart(pdf, "", "", "application/pdf", length);
        phone.waitFor(300);
        assertTrue(phone.texts().toString(), phone.texts().stream().anyMatch(t -> t.startsWith("下载")));

        web.downloadProgressBar.performClick();
        AtHome.until(phone, () -> phone.current() instanceof PDFViewActivity);
        phone.waitFor(500);
        assertTrue(phone.current() instanceof PDFViewActivity);
        assertTrue(phone.texts().contains("公告"));
        assertEquals(1, ((PDFViewActivity) phone.current()).pdfView.getPageCount());
    }
}
