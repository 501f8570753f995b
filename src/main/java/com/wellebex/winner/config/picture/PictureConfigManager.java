/*
 * Keeps named groups of advertising pictures loaded from two XML files in the app's private
 * storage, a working copy and a defaults copy, each seeded from the same raw resource when
 * missing. getInstance builds and loads the single instance under a class lock. parseXml fills the
 * maps and resets a per-group AtomicInteger. setPictures swaps a working group and save writes the
 * working groups back, while the defaults are only read. Counters are keyed by group name and
 * shared by both maps.
 */
package com.wellebex.winner.config.picture;

import android.content.Context;
import android.util.Xml;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.common.R;
import com.wellebex.winner.model.AdvertiseItem;
import com.wellebex.winner.tools.AppStorage;
import com.wellebex.winner.tools.CryptoUtil;
import com.wellebex.winner.tools.StringUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * 图片广告配置类
 * 
 */
public class PictureConfigManager {
	
	/**
	 * Volatile so the null test outside the lock sees only a fully loaded instance.
	 */
	private static volatile PictureConfigManager instance;
	
	private Map<String, List<AdvertiseItem>> pictureGroups;
	
	private Map<String, List<AdvertiseItem>> defaultPictureGroups;
	
	/**
	 * Created as a ConcurrentHashMap in the constructor; getCounter casts to that type for
	 * putIfAbsent.
	 */
	private Map<String, AtomicInteger> counters;
	
	/**
	 * 配置文件名
	 */
	private final String configFileName = "picturescfg.xml";
	
	/**
	 * 默认的配置文件名
	 */
	private final String defaultConfigFileName = "defaultpicturescfg.xml";
	
	/**
	 * 构造函数
	 */
	public PictureConfigManager(){
		super();
		pictureGroups = new HashMap<String, List<AdvertiseItem>>();
		defaultPictureGroups = new HashMap<String, List<AdvertiseItem>>();
		counters = new ConcurrentHashMap<String, AtomicInteger>();
	}
	
	/**
	 * 获取实例
	 * @return
	 */
	public static PictureConfigManager getInstance(){
		
		if(instance == null){//当第一次调用才初始化
			synchronized (PictureConfigManager.class) {
				if(instance == null){//当第一次调用才初始化
					// Built and loaded in a local that shadows the field, which is assigned only
					// at the end, so callers passing the first null check never get a half-loaded
					// manager.
					PictureConfigManager instance = new PictureConfigManager();
					{
						InputStream is = null;
						FileOutputStream os = null;
						File seeding = null;
						try {
							Context context = WinnerApplication2.getInstance().getContext();
							File pictureCfgFile = context.getFileStreamPath(instance.configFileName);
							if(!pictureCfgFile.exists()){
								// Remembers the file being created so the catch can delete a
								// partial copy; cleared once the copy finishes.
								seeding = pictureCfgFile;
								pictureCfgFile.createNewFile();
								
								is = CryptoUtil.openRawResource(context,R.raw.picturescfg);
								
								os = new FileOutputStream(pictureCfgFile);
								
								AppStorage.copyStream(is, os);
								os.close();
								os = null;
								is.close();
								is = null;
								seeding = null;
							}
							// The defaults file is seeded from the same picturescfg resource as
							// the working file.
							pictureCfgFile = context.getFileStreamPath(instance.defaultConfigFileName);
							if(!pictureCfgFile.exists()){
								seeding = pictureCfgFile;
								pictureCfgFile.createNewFile();
								
								is = CryptoUtil.openRawResource(context,R.raw.picturescfg);
								
								os = new FileOutputStream(pictureCfgFile);
								
								AppStorage.copyStream(is, os);
								seeding = null;
							}
						} catch (Exception e) {
							// 复制失败时忽略
							if(seeding != null)
								seeding.delete();
						}finally{
							if(os != null)
								try {
									os.close();
								} catch (IOException e) {
									ThrowableExtension.printStackTrace(e);
								}
							if(is != null)
								try {
									is.close();
								} catch (IOException e) {
									ThrowableExtension.printStackTrace(e);
								}
						}
					}
					
					{
						InputStream in = null;
						try {
							in = WinnerApplication2.getInstance().getContext().openFileInput(instance.configFileName);
							
							// Both parses share one try, so if the working file fails the defaults
							// are not read at all; groups parsed before the failure remain.
							instance.parseXml(in,instance.pictureGroups);
							in.close();
							in = WinnerApplication2.getInstance().getContext().openFileInput(instance.defaultConfigFileName);
							instance.parseXml(in,instance.defaultPictureGroups);
						}catch (Exception e) {
							// 解析失败时忽略
						}finally{
							if(in != null)
								try {
									in.close();
								} catch (IOException e) {
									ThrowableExtension.printStackTrace(e);
								}
						}
					}
					PictureConfigManager.instance = instance;
				}
			}
		}
        return instance;
    }
	
	/**
	 * Each pictures element starts a new list under its name attribute and resets that name's
	 * counter to zero. Each picture element copies five attributes, a missing one becoming null,
	 * into the current list. For example, a pictures element named "home" holding two picture tags
	 * yields "home" mapped to a two-item list with counter 0. A repeated name replaces the earlier
	 * list. A pictures tag without a name puts a null key into the HashMap, and counters.put then
	 * throws NullPointerException and ends the parse.
	 */
	private void parseXml(InputStream in,Map<String, List<AdvertiseItem>> pictureGroups) throws IOException, XmlPullParserException{
		XmlPullParser parser = Xml.newPullParser();
		String currentGroupName = null;
		List<AdvertiseItem> currentList = null;
		parser.setInput(in, "UTF-8");
		int type = parser.getEventType();
		while(type != XmlPullParser.END_DOCUMENT){
		     switch(type){
		         case XmlPullParser.START_TAG:
		        	 if("pictures".equals(parser.getName())){
		        		 currentGroupName = parser.getAttributeValue(null, "name");
		        		 currentList = new ArrayList<AdvertiseItem>();
		        		 pictureGroups.put(currentGroupName, currentList);
		        		 counters.put(currentGroupName,new AtomicInteger(0));
		        	 }else if("picture".equals(parser.getName())){
		        		 AdvertiseItem picture = new AdvertiseItem();
		        		 picture.setUrl(parser.getAttributeValue(null, "url")); 
		        		 picture.setDes(parser.getAttributeValue(null, "des"));
		        		 picture.setJump(parser.getAttributeValue(null, "jump"));
		        		 picture.setFileName(parser.getAttributeValue(null, "fileName"));
		        		 picture.setTitle(parser.getAttributeValue(null, "title"));
		        		 // Picture elements outside any pictures element are dropped.
		        		 if(currentList != null)
		        			 currentList.add(picture);
		        	 }
		             break;
		         case XmlPullParser.END_TAG:
		        	 if("pictures".equals(parser.getName())){
		        		 // Cleared on the closing tag so later stray picture elements join no
		        		 // group.
		        		 currentList = null;
		        	 }
		             break;
		     }
		     type = parser.next();
		}
	}
	
	/**
	 * Synchronized on the instance; openFileOutput with MODE_PRIVATE truncates picturescfg.xml
	 * before the working groups are written under a pictureParam root, and exceptions are only
	 * logged.
	 */
	public synchronized void save(){
		FileOutputStream os = null;
		try {
			WinnerApplication2.getInstance().getContext();
			os = WinnerApplication2.getInstance().getContext().openFileOutput(configFileName, Context.MODE_PRIVATE);
			XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(os, "utf-8");
            serializer.startDocument(null, true);
            serializer.startTag(null, "pictureParam");
            Iterator<Entry<String, List<AdvertiseItem>>> it = pictureGroups.entrySet().iterator();
            while (it.hasNext()) {
				Entry<String, List<AdvertiseItem>> entry = it.next();
				List<AdvertiseItem> temp = entry.getValue();
				// Null or empty groups are skipped, so they are absent after the next load.
				if (temp == null || temp.size() == 0) {
					continue;
				}
				serializer.startTag(null, "pictures");
				serializer.attribute(null, "name", entry.getKey());
				for (AdvertiseItem picture : temp) {
					serializer.startTag(null, "picture");
					// Empty attributes are left out and so read back as null.
					if(!StringUtils2.isEmpty(picture.getUrl()))
						serializer.attribute(null, "url", picture.getUrl());
					if(!StringUtils2.isEmpty(picture.getDes()))
						serializer.attribute(null, "des", picture.getDes());
					if(!StringUtils2.isEmpty(picture.getJump()))
						serializer.attribute(null, "jump", picture.getJump());
					if(!StringUtils2.isEmpty(picture.getFileName()))
						serializer.attribute(null, "fileName", picture.getFileName());
					if(!StringUtils2.isEmpty(picture.getTitle()))
						serializer.attribute(null, "title", picture.getTitle());
					
					
					serializer.endTag(null, "picture");
				}
				serializer.endTag(null, "pictures");
			}
            serializer.endTag(null, "pictureParam");

            serializer.endDocument();
            serializer.flush();
            os.close();
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		} finally {
			if(os != null)
				try {
					os.close();
				} catch (IOException e) {
					ThrowableExtension.printStackTrace(e);
				}
		}
	}
	
	/**
	 * Returns the list held in the map itself, or null for an unknown group.
	 */
	public final List<AdvertiseItem> getPictures(String groupName){
		return pictureGroups.get(groupName);
	}
	
	public final List<AdvertiseItem> getDefaultPictures(String groupName){
		return defaultPictureGroups.get(groupName);
	}
	
	/**
	 * Changes the group in memory only, until save is called. It also gives the group a fresh
	 * counter, so code still holding the old AtomicInteger no longer sees this group's count.
	 */
	public final void setPictures(String groupName,List<AdvertiseItem> newsList){
		pictureGroups.put(groupName, newsList);
		counters.put(groupName,new AtomicInteger(0));
	}
	
	/** The version counter of a group (same as getCounter). */
	public final AtomicInteger getVersion(String groupName){
		return getCounter(groupName);
	}

	/**
	 * Creates a counter on first request; putIfAbsent makes concurrent callers share one instance,
	 * and the loser's own counter is discarded.
	 */
	public final AtomicInteger getCounter(String groupName){
		AtomicInteger result = counters.get(groupName);
		if(result == null){
			result = new AtomicInteger(0);
			AtomicInteger existing = ((ConcurrentHashMap<String, AtomicInteger>) counters).putIfAbsent(groupName, result);
			if(existing != null)
				result = existing;
		}
		return result;
	}
	
}
