/*
 * Concrete subclass that the framework instantiates, with its own static instance kept apart from
 * HybridApplication's. Its initHybridFramework builds that instance once and registers it with a
 * SingletonManagerApplication context. The two-argument form then tells PageManager whether a
 * custom page manager is in use.
 */
package com.wellebex.hybrid.manager;

import android.content.Context;

import com.wellebex.hybrid.app.SingletonManagerApplication;

public class HybridCore extends HybridApplication {

    /**
     * hybridContext实例
     */
    private static HybridCore instance = null;

    protected HybridCore(Context context) {
        super(context);
    }

    /**
     * 初始化HybridFrameWork框架
     * 
     * @param context
     *            应用的Application
     */
    public static void initHybridFramework(Context context) {
        // A second call throws. HybridApplication.getInstance reads this field as its fallback.
        if (instance != null) {
            throw new HybridCore$InstantiationException("Error: HybridCore perhaps has already be instanced, it can't be instanced again!");
        }
        instance = new HybridCore(context);

        if (context instanceof SingletonManagerApplication) {
            SingletonManagerApplication smApp = (SingletonManagerApplication) context;
            smApp.addSingleton(instance);
        }
    }

    /**
     * 初始化HybridFrameWork框架
     * 
     * @param context
     *            应用的Application
     * @param useFragmentManager
     *            是否使用自定义的页面管理
     */
    public static void initHybridFramework(Context context, boolean useFragmentManager) {
        initHybridFramework(context);
        // Runs only after a successful first initialisation, because a repeat call throws before
        // reaching this line.
        PageManager.getInstance().setHasCustomPageManager(useFragmentManager);
    }

    /**
     * 获取框架的实例
     */
    public static HybridCore getInstance() {
        // Unlike HybridApplication.getInstance, this only prints a message and returns null when
        // nothing is initialised.
        if (instance == null) {
            System.out.println("Error: HybridCore is null, perhaps it be released because GC!");
        }
        return instance;
    }
}
