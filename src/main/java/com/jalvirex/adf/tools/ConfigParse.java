/*
 * Reads an XML configuration with a pull parser and fills ConfigStore. Each element at depth 2
 * becomes a named section, and each element at depth 3 inside it adds one name/value pair. A
 * counter tracks the nesting, and a section is stored when its closing tag is reached. For
 * example, <config><logger><p name="LOG_LEVEL" value="debug"/></logger></config> stores section
 * "LOGGER" with "LOG_LEVEL" mapped to "debug". Parse or I/O errors are logged and stop the parse,
 * and sections already stored are kept.
 */
package com.jalvirex.adf.tools;

import android.util.Log;
import android.util.Xml;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ConfigParse {
	
	private XmlPullParser xmlParse = null;
	
	public ConfigParse(InputStream is) {
		xmlParse = Xml.newPullParser();
		try {
			// If setting the input fails, the error is printed and the parser is left without
			// input.
			xmlParse.setInput(is, "utf-8");
		} catch (XmlPullParserException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}
	
	public ConfigParse(XmlPullParser parse){
		xmlParse = parse;
	}
	
	/**
	 * 解析配置 (MAP中存的key都为大写)
	 */
	public void parseConfig(){
		try {
			// Moves past the start of the document to the root tag, which the loop counts as depth
			// 1.
			xmlParse.next();
			int eventType = xmlParse.getEventType();
			String name;
			String nodeName = null;
			HashMap<String, String> nodeParams = null;
			int height = 0;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					height = 0;
					break;
				case XmlPullParser.START_TAG:
					height++;
					if (height == 2) {  //具体配置信息结点
						nodeParams = new HashMap<String, String>();
						nodeName = xmlParse.getName();
					} else if (height == 3) {  //具体参数结点
						name = xmlParse.getAttributeValue(null, "name");
						String value = xmlParse.getAttributeValue(null, "value");
						// Without a usable "name" attribute, the first two attributes in order
						// serve as name and value, for example <p a="X" b="1"/> gives X mapped to
						// 1.
						if ((name == null || name.equals("")) && xmlParse.getAttributeCount() >= 2) {
							name = xmlParse.getAttributeValue(0);
							value = xmlParse.getAttributeValue(1);
						}
						if (name == null || name.equals("")) {
							break;
						}
						// Keys are upper-cased; the value is null when the "value" attribute is
						// absent.
						nodeParams.put(name.toUpperCase(), value);
					}
					break;
				case XmlPullParser.END_TAG:
					// Depth is tested before it is decremented, so this matches the section's own
					// closing tag; a section with no parameters still stores an empty map.
					if (height == 2) {  //存入ConfigStore
						ConfigStore.addConfig(nodeName.toUpperCase(), nodeParams);
						nodeName = null;
						nodeParams = null;
					}
					height--;
					break;
				}
				eventType = xmlParse.next();
			}
		}catch (XmlPullParserException e) {
			Log.d("JALVIREX'LOGGER", "XmlPullParserException解析", e);
		}catch (IOException e) {
			Log.d("JALVIREX'LOGGER", "IOException", e);
		} 
	}
	
}
