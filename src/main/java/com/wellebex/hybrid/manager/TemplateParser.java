/*
 * Reads the "template" XML resource once, at construction, into a map from page name to
 * TemplateItem, each holding a class name and a bundle of init parameters. Lookups go by exact
 * name, by class-name substring, or over all entries. addDefaultTemplate fills in names the
 * resource did not define.
 */
package com.wellebex.hybrid.manager;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.hybrid.utils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TemplateParser {
    public static final String TAG = TemplateParser.class.getName();

    /**
     * Keyed by the page's name attribute; a later page with the same name replaces the earlier
     * one.
     */
    private Map<String, TemplateItem> templates = new HashMap<String, TemplateItem>();

    public TemplateParser(Context context) {
        parse(context);
    }

    public TemplateItem getTemplate(String url) {
        return templates.get(url);
    }

    public String getTemplateKeyName(String url) {
        // Substring match on the class name; when several entries match, the result depends on
        // HashMap iteration order.
        for (Map.Entry<String, TemplateItem> entry : templates.entrySet()) {
            if (entry.getValue().getClassname().contains(url)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public ArrayList<TemplateItem> getAllTemplates() {
        // Returns a new list, so callers can change it without touching the map.
        ArrayList<TemplateItem> list = new ArrayList<TemplateItem>();
        list.addAll(templates.values());
        return list;
    }

    private void parse(Context context) {
        if (context == null) {
            LogUtils.i(TAG, "There is no activity. Is this on the lock screen?");
            return;
        }
        Resources resources = context.getResources();
        // Looks in the package of the context's class first, then in the application package;
        // getIdentifier returns 0 when neither has the resource.
        int templateId = resources.getIdentifier("template", "xml", context.getClass().getPackage().getName());
        if (templateId == 0) {
            templateId = resources.getIdentifier("template", "xml", context.getPackageName());
            LogUtils.i(TAG, "template.xml missing. hybrid replace ...");
        }
        if (templateId == 0) {
            LogUtils.d(TAG, "template.xml missing....");
            return;
        }
        XmlResourceParser parser = resources.getXml(templateId);

        TemplateItem currentTemplate = null;

        // -1 matches no event type, so the first pass only advances the parser.
        int eventType = -1;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                String tagName = parser.getName();
                // A page tag without both a name and a class clears currentTemplate, so the
                // init-params after it are dropped instead of being attached to the previous page.
                if (tagName.equals("page")) {
                    String name = parser.getAttributeValue(null, "name");
                    String className = parser.getAttributeValue(null, "class");
                    if (name != null && className != null) {
                        currentTemplate = new TemplateItem(name, className);
                        templates.put(name, currentTemplate);
                    } else {
                        currentTemplate = null;
                    }
                } else if (tagName.equals("init-param")) {
                    String name = parser.getAttributeValue(null, "name");
                    String value = parser.getAttributeValue(null, "value");
                    // init-param values go into the bundle of the most recent valid page, with
                    // names mapped by checkParamName.
                    if (currentTemplate != null) {
                        currentTemplate.getBundle().putString(checkParamName(name), value);
                    }
                }
            }

            // A parse error is printed and the loop continues with the same eventType.
            try {
                eventType = parser.next();
            } catch (XmlPullParserException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        parser.close();
    }

    public void addDefaultTemplate(String url, String clazz) {
        // An existing entry wins, so a page from the XML resource is never replaced by a default.
        if (!templates.containsKey(url)) {
            TemplateItem defaultTemplate = new TemplateItem(url, clazz);
            templates.put(url, defaultTemplate);
        }
    }

    private String checkParamName(String name) {
        // 将header/footer参数名映射为内部键名
        if ("header".equals(name)) {
            return "hl_key_header";
        } else if ("footer".equals(name)) {
            return "hl_key_footer";
        } else {
            // Any other name, null included, passes through unchanged.
            return name;
        }
    }
}
