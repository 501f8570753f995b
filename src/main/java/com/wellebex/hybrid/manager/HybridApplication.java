/*
 * Deprecated facade that holds the single framework instance; its constructor builds a
 * TemplateParser, a PageManager and the Config store from the application context.
 * initHybridFramework creates that instance as a HybridCore and registers it with a
 * SingletonManagerApplication. getInstance falls back to HybridCore's own static instance when
 * this class's field is unset. openPage resolves a template name to an Activity or Fragment class,
 * packs the arguments and template bundles into an Intent, starts it from the current activity and
 * applies transition animations. Other methods hand storage to Config, DataCache or a static
 * in-memory map, and resolve relative URLs against Config's docBase.
 */
package com.wellebex.hybrid.manager;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.wellebex.hybrid.app.SingletonManagerApplication;
import com.wellebex.hybrid.utils.DataCache;
import com.wellebex.hybrid.utils.Encrypt3Des;
import com.wellebex.hybrid.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

@Deprecated
public class HybridApplication {
    private static final String TAG = HybridApplication.class.getName();

    public static final Pattern SCHEMA_PATTERN = Pattern.compile("^\\w+://", Pattern.CASE_INSENSITIVE);

    /**
     * 模版管理
     */
    private TemplateParser templateParser;

    /**
     * 页面管理
     */
    private PageManager mPageManager;

    /**
     * hybridContext实例
     */
    private static HybridApplication instance = null;

    /**
     * 全局上下文
     */
    private Context mContext = null;

    /**
     * 配置文件管理
     */
    private Config mConfig;

    /**
     * 内存配置数据
     */
    private static Map<String, String> mMemoryConfig = new HashMap<String, String>();

    protected HybridApplication(Context context) {
        // The application context is kept rather than the passed one, so the singleton holds no
        // Activity. Building Config may seed preferences on the first run.
        mContext = context.getApplicationContext();
        templateParser = new TemplateParser(mContext);
        mPageManager = new PageManager();

        mConfig = new Config(mContext);
    }

    /**
     * @param context
     *            应用的Application
     */
    @Deprecated
    public static void initHybridFramework(Context context) {
        // A second call throws even with a different context. This path sets only this class's
        // field, not HybridCore's.
        if (instance != null) {
            throw new HybridApplication$InstantiationException(
                    "Error: HybridApplication perhaps has already be instanced, it can't be instanced again!");
        }

        instance = new HybridCore(context);

        // The instance is registered only when the context is that application subclass; otherwise
        // it lives solely in the static field.
        if (context instanceof SingletonManagerApplication) {
            SingletonManagerApplication smApp = (SingletonManagerApplication) context;
            smApp.addSingleton(instance);
        }
    }

    public static HybridApplication getInstance() {
        // Prefers the instance set by this class's initHybridFramework, then the one set by
        // HybridCore.initHybridFramework. Throws NullPointerException when neither has run.
        if (instance == null) {
            if (HybridCore.getInstance() == null) {
                throw new NullPointerException("Error: HybridApplication is null, perhaps it be released because GC!");
            }
            return HybridCore.getInstance();
        } else {
            return instance;
        }
    }

    @Deprecated
    public static HybridApplication getInstance(Context context) {
        // The context argument is ignored and there is no HybridCore fallback, so this throws when
        // only HybridCore.initHybridFramework has run.
        if (instance == null) {
            throw new NullPointerException("Error: HybridApplication is null, perhaps it be released because GC!");
        }
		return instance;
	}

    public Context getContext() {
        return mContext;
    }

    /**
	 * 获得配置文件操作实例
	 * 
	 * @return config
	 */
	public Config getConfig() {
		return mConfig;
	}

    /**
     * 
     * 获取模板解析类
     */
    public TemplateParser getTemplateParser() {
        if (templateParser == null) {
            LogUtils.d(TAG, "Error: templateParser is null, perhaps it be released because GC!");
            templateParser = new TemplateParser(mContext);
        }
        return templateParser;
    }


	/**
	 * 获得pageManager类，每个应用只有一个。
	 */
    public PageManager getPageManager() {
        if (mPageManager == null) {
            mPageManager = new PageManager();
        }
        return mPageManager;
    }

    public void openPage(String template, JSONObject arguments) {
        openPage(template, arguments, null);
    }

    /**
     * 根据模版名打开页面
     */
    public void openPage(String template, JSONObject arguments, Bundle bundle) {
        // Works through the singleton rather than this object. A missing current activity or an
        // unknown template is logged and nothing is launched.
        PageManager pageMgr = HybridApplication.getInstance().getPageManager();
        /**
         * 1、得到当前的页面Activity
         */
        final Activity currActivity = pageMgr.getCurrentActivity();
        if (currActivity == null) {
            Log.e(TAG, "Current activity is null!");
            return;
        }
        // 2、获取模版
        TemplateItem templateItem = HybridApplication.getInstance().getTemplateParser().getTemplate(template);
        if (templateItem == null) {
            Log.i(TAG, "undefined template '" + template + "'");
            return;
        }

        // 3、创建Intent,打开一个新的页面
        Intent intent = new Intent();
        if (bundle == null) {
            bundle = new Bundle();
        }

        try {
            // Class.forName throws ClassNotFoundException for an unknown name, which is caught
            // below, logged, and ends the call.
            Class<?> classtype = Class.forName(templateItem.getClassname());
            if (classtype == null) {
                Log.i(TAG, "undefined template '" + template + "'");
                return;
            }
            // The Intent targets the "fragment_wrapper" template's class and carries the Fragment
            // class name under bundle_key_fragment_class. Without that template, the page is not
            // opened.
            if (Fragment.class.isAssignableFrom(classtype)) {// 继承于Fragment,需要使用Activity作为Fragment的容器
                TemplateItem wrapper = HybridApplication.getInstance().getTemplateParser().getTemplate("fragment_wrapper");
                if (wrapper == null) {
                    Log.e(TAG, "fragment_wrapper activity is not defined in template.xml!");
                    Log.e(TAG, String.format("can't open template %s class is %s!", template, templateItem.getClassname()));
                    return;
                } else {
                    classtype = Class.forName(wrapper.getClassname());
                    bundle.putString("bundle_key_fragment_class", templateItem.getClassname());
                    intent.setClass(currActivity, classtype);
                    bundle.putAll(wrapper.getBundle());
                }
            } else {
                intent.setClass(currActivity, classtype);
            }
            // Bundles merge in order: the caller's, then the wrapper's, then the template's. A
            // template entry therefore overrides the others for the same key.
            bundle.putAll(templateItem.getBundle());
        } catch (ClassNotFoundException e) {
            LogUtils.d(TAG, "ClassNotFoundException: %s", template + "::" + templateItem.getClassname());
            return;
        }

        // Set after all the merges, so it always holds the requested template name.
        bundle.putString("hl_key_template_name", template);

        // 存放参数
        if (arguments != null) {
            // Arguments travel as JSON text, because a String is Serializable and a JSONObject is
            // not.
            bundle.putSerializable("hl_key_argument", arguments.toString());
        }
        // 4、拼入新的Intent,并启动
        intent.putExtras(bundle);
        // 判断是否有hl_key_request_code
        if (bundle.containsKey("hl_key_request_code") && currActivity != null) {
            currActivity.startActivityForResult(intent, bundle.getInt("hl_key_request_code", 0));
        } else {
            currActivity.startActivity(intent);
        }
        // 5、设置进入和退出的动画
        setCustomAnimations(currActivity, bundle);
    }

    /**
     * 设置页面切换动画
     */
    public final void setCustomAnimations(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        // hl_key_anim_in and hl_key_anim_out in the bundle override Config's animations for one
        // page. A null bundle, or one without these keys, uses Config.
        int animIn = getInstance().getConfig().getAnimIn();
        int animOut = getInstance().getConfig().getAnimOut();
        if (bundle != null && bundle.containsKey("hl_key_anim_in")) {
            animIn = bundle.getInt("hl_key_anim_in", animIn);
        }

        if (bundle != null && bundle.containsKey("hl_key_anim_out")) {
            animOut = bundle.getInt("hl_key_anim_out", animOut);
        }
        activity.overridePendingTransition(animIn, animOut);
    }


	/**
	 * 返回上一页
	 */
    public void back() {
    	PageManager pm = HybridApplication.getInstance().getPageManager();
        if (pm != null) {
            pm.back();
        }
    }

    /**
     * 返回指定页
     */
    public void back(String pageName) {
    	PageManager pm = HybridApplication.getInstance().getPageManager();
        if (pm != null) {
            pm.back(pageName);
        }
    }

	/**
	 * 获得绝对路径
	 */
	public String getAbsolutePath(String relativeUrl) {
		if (relativeUrl != null) {
			while (relativeUrl.startsWith("/")) {
				relativeUrl = relativeUrl.substring(1);
			}

			if (!SCHEMA_PATTERN.matcher(relativeUrl).find()) {
				// not a complete url
				relativeUrl = getConfig().getDocBase() + relativeUrl;
			}
		}
		return relativeUrl;
	}

    /**
     * 对3DES加密算法的密钥Key1进行初始化
     */
    public void setEncryptKey1(String sEncryptKey1) {
        // Writes a static field on Encrypt3Des, so the change is seen by every user of that class
        // in the process.
        Encrypt3Des.sEncryptKey1 = sEncryptKey1;
    }

    /**
     * 对3DES加密算法的密钥Key2进行初始化
     */
    public void setEncryptKey2(String sEncryptKey2) {
        Encrypt3Des.sEncryptKey2 = sEncryptKey2;
    }

    /**
     * 读取App的数据 返回字符串
     */
    public String getEncryptValue(String key, String encryptKey) throws Exception {
        // An absent key returns "" without decrypting. Otherwise getStringConfig first decrypts
        // with ENCRYPTKEY3, and the result is decrypted again with encryptKey, matching the
        // two-layer write in saveEncryptValue.
        if (!getInstance().getConfig().containKey(key)) {
            return "";
        }
        return Encrypt3Des.decrypt(mConfig.getStringConfig(key), encryptKey);
    }

    /**
     * 保存App的数据 返回字符串
     */
    public String saveEncryptValue(String key, String value, String encryptKey) throws Exception {
        // The returned text has one layer of encryption, unlike the stored value, because
        // setStringConfig encrypts it again with ENCRYPTKEY3.
        String saveValue = Encrypt3Des.encrypt(value, encryptKey);
        mConfig.setStringConfig(key, saveValue);
        return saveValue;
    }

    /**
     * 读取App级的数据
     */
    public Object readAppDataForKey(String key) {
        return DataCache.readAppDataForKey(key);
    }

    /**
     * 写入App级的数据
     */
    public void writeAppDataForKey(String key, Object value) {
        DataCache.writeAppDataForKey(key, value);
    }

    /**
     * 根据数据区域ID，读取数据集中数据
     */
    public Object readDataSet(String dataSetKey, String key) {
        return DataCache.readDataSetWithSet(dataSetKey, key);
    }

    /**
     * 根据值写入数据
     */
    public void writeDataSet(String dataSetKey, String key, Object value) {
        DataCache.writeDataSet(dataSetKey, key, value);
    }

    /**
     * 根据值移除数据
     */
    public void removeDataSet(String key) {
        DataCache.removeDataSet(key);
    }

    /**
     * 读取本地化的配置信息
     */
    public String readConfig(String key) {
        return mConfig.getStringConfig(key);
    }

    /**
     * 写入本地配置信息
     */
    public void writeConfig(String key, String value) {
        mConfig.setStringConfig(key, value);
    }

    /**
     * 删除本地配置信息
     */
    public void deleteConfig(String key) {
        mConfig.deleteConfig(key);
    }

    /**
     * 读取内存化的配置信息
     */
    public String readMemoryConfig(String key) {
        // Backed by a static HashMap, so values last only while the process lives and are shared
        // by all instances. An absent key returns null.
        return mMemoryConfig.get(key);
    }

    /**
     * 写入内存化的配置信息
     */
    public void writeMemoryConfig(String key, String value) {
        mMemoryConfig.put(key, value);
    }

    /**
     * 删除内存化的配置信息
     */
    public void deleteMemoryConfig(String key) {
        mMemoryConfig.remove(key);
    }

    /**
     * 切换Tab
     */
    public void switchToTab(int index) {
    	getInstance().getPageManager().getCurrentPage();
    }

    /**
     * 关闭所有的页面，包括Activity
     */
    public void clearAllPages() {
        // Uses the singleton's PageManager, not this object's field.
        PageManager pm = HybridApplication.getInstance().getPageManager();
        if (pm != null) {
            pm.clearAllPages();
        }
    }

    public static void release(Context context) {
	}

}
