package com.wellebex.winner.views.tab;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.winner.application.items.MySoftKeyBoard;

/**
 * 选项页面的样式是标题分页模式。
 */
public abstract class TabPage extends LinearLayout {

    protected MySoftKeyBoard softKeyBoard;
    private boolean ready = false;
    private PageEventListener listener;
    private Bundle arguments; // 页面参数
    private View focusedView;

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can access the
     *        current theme, resources, etc.
     */
    public TabPage(Context context) {
        super(context);
    }

    /**
     * Constructor that is called when inflating a view from XML. This is called when a view is
     * being constructed from an XML file, supplying attributes that were specified in the XML file.
     * This version uses a default style of 0, so the only attribute values applied are those in the
     * Context's Theme and the given AttributeSet.
     *
     * <p>
     * The method onFinishInflate() will be called after all children have been added.
     *
     * @param context The Context the view is running in, through which it can access the
     *        current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public TabPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabPage(Context context, PageEventListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * 初始化并设置为当前页面
     */
    public final void activate() {
        // Readiness is latched: until shouldActivate() returns true it is asked again on every
        // call, and after that it is never asked again.
        if (!ready) {
            ready = shouldActivate();
        }
        // Focus is restored only once the page is ready, so a page that refuses activation keeps
        // whatever focus the window already has.
        if (ready) {
            requestPageFocus();
        }
    }

    /**
     * 判断是否TabPage已经可被激活.<br>
     * <p>
     * 默认返回true,
     * 如果有特殊需要在某些时候不让页面激活则可以重写该方法.
     * </p>
     *
     * @return true表示可以激活
     */
    protected boolean shouldActivate() {
        return true;
    }

    /**
     * 设置页面焦点.
     *
     * <p>
     * 页面显示时，会把{@link #focusedView}作为焦点控件请求焦点.
     * </p>
     *
     * @see {@link #onPageHidden()} , {@link View#requestFocus()}
     */
    protected void requestPageFocus() {
        // focusedView stays null until the page has been hidden once, so the first showing
        // requests no focus.
        if (focusedView != null) {
            focusedView.requestFocus();
        }
    }

    /**
     * TabPage被隐藏时
     * <p>
     * 关闭软键盘并保存当前焦点状态.
     * </p>
     *
     * @see {@link #requestPageFocus()}
     */
    protected void onPageHidden() {
        // The keyboard exists only after initKeyBoard() has been called.
        if (softKeyBoard != null) {
            softKeyBoard.hideAndRestoreLayout();
        }
        // Remembers the descendant that holds focus now, or null if none, so requestPageFocus()
        // can restore it when the page is shown again.
        focusedView = findFocus();
    }

    /**
     * 判断该页面是否已经就绪。
     */
    protected boolean isPageReady() {
        return true;
    }

    /**
     * 供子类重写，用于执行创建方法.
     */
    protected abstract void onCreatePage();

    /**
     * 释放或退出页面相关.
     */
    public void onRelease() {
        // 子类根据需要重载该方法
    }

    public final void setPageListener(PageEventListener listener) {
        this.listener = listener;
    }

    public final void dispatchEvent(String type, Bundle data) {
        // A listener must have been set through the constructor or setPageListener() before any
        // event is dispatched.
        listener.onPageEvent(type, data);
    }

    public final void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        // Never returns null: a missing or cleared bundle is replaced by a new empty one that
        // later calls share.
        if (arguments == null) {
            arguments = new Bundle();
        }
        return arguments;
    }

    public final void initKeyBoard(Activity activity) {
        // Each call creates a new keyboard and replaces the previous one.
        softKeyBoard = new MySoftKeyBoard(activity, 0);
    }
}
