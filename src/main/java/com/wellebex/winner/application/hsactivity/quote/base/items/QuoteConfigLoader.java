/*
 * Builds the list of quote tabs, each holding its items, from an XML document. loadTabs reads the
 * text saved under the store key quote_config_str and falls back to a bundled raw resource when
 * that text is empty. It then hands the stream to parseTabs, which walks the pull-parser events
 * and assembles tabs and items. getTabs returns whatever the last loadTabs call that did not throw
 * an IOException stored. Before any load that is an empty list, and it is null if the parser fails
 * before the document starts.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.content.Context;
import android.util.Xml;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteTab;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteTabItem;
import com.wellebex.winner.common.R;
import com.wellebex.winner.tools.CryptoUtil;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.StringUtils2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class QuoteConfigLoader
{
    private List<QuoteTab> tabs;
    private Context context;

    public QuoteConfigLoader(Context context)
    {
        this.context = context;
        this.tabs = new ArrayList<QuoteTab>();
    }

    /**
     * 读取已保存的行情分组配置，为空时使用默认配置文件
     */
    public void loadTabs()
    {

        // An IOException from building or closing the stream is logged and leaves the previously
        // loaded tabs in place.
        try
        {
            String urlConfigs = DatabaseStore.getInstance(context).getString("quote_config_str");
            if (StringUtils2.isEmpty(urlConfigs))
            {
                this.tabs = parseTabs(CryptoUtil.readRawStream(context, R.raw.quote_more_item_config));
            }
            else
            {
                this.tabs = parseTabs(new ByteArrayInputStream(urlConfigs.getBytes("UTF-8")));
            }
        }
        catch (IOException e)
        {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public List<QuoteTab> getTabs()
    {
        return tabs;
    }

    /**
     * 解析分组配置：每个 tab 元素（name、caption）下含若干 item 元素（name、caption、enable、market_type）
     */
    private static List<QuoteTab> parseTabs(InputStream is) throws IOException
    {
        // tab and items describe the tab currently open, and item is the last item started. A tab
        // is appended only at its own end tag. An item is appended only at its own end tag and
        // only when isValid passes, so an item element outside any tab is ignored.
        XmlPullParser parser = Xml.newPullParser();
        List<QuoteTab> tabs = null;
        try
        {
            parser.setInput(is, "UTF-8");
            int eventType = parser.getEventType();
            List<QuoteTabItem> items = null;
            QuoteTab tab = null;
            QuoteTabItem item = null;
            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                switch (eventType)
                {
                case XmlPullParser.START_DOCUMENT:
                    tabs = new ArrayList<QuoteTab>();
                    break;
                case XmlPullParser.START_TAG:
                    String name = parser.getName();
                    if (name.equalsIgnoreCase("tab"))
                    {
                        tab = new QuoteTab();
                        items = new ArrayList<QuoteTabItem>();
                        tab.setCaption(parser.getAttributeValue(null, "caption"));
                        tab.setName(parser.getAttributeValue(null, "name"));
                    }
                    else if (tab != null && name.equalsIgnoreCase("item"))
                    {
                        item = new QuoteTabItem();
                        item.setName(parser.getAttributeValue(null, "name"));
                        item.setCaption(parser.getAttributeValue(null, "caption"));
                        // Only the exact value "t" enables an item; any other value leaves it
                        // disabled.
                        item.setEnabled(parser.getAttributeValue(null, "enable").equals("t"));
                        // Integer.decode accepts decimal, 0x-prefixed hex and 0-prefixed octal, so
                        // "0x1100" gives 4352; the result is then narrowed to short.
                        item.setMarketType(Integer.decode(parser.getAttributeValue(null, "market_type")).shortValue());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getName().equalsIgnoreCase("tab") && tab != null)
                    {
                        tab.setItems(items);
                        // Each tab start creates a fresh items list, so the list handed over here
                        // belongs only to this tab.
                        tabs.add(tab);
                    }
                    else if (parser.getName().equalsIgnoreCase("item") && item != null && item.isValid())
                    {
                        items.add(item);
                    }
                    break;
                default:
                    break;
                }
                eventType = parser.next();
            }
        }
        catch (XmlPullParserException e)
        {
            // A malformed document is logged, and the tabs completed before the error are
            // returned; the finally block closes the stream in every case.
            ThrowableExtension.printStackTrace(e);
        }
        finally
        {
            is.close();
        }
        return tabs;
    }

}
