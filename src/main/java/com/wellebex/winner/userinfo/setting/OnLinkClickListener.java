/*
 * Receives the links-array index of the fragment a LinkTextBinder user tapped.
 */
package com.wellebex.winner.userinfo.setting;

/**
 * @desc 文字链接监听
 */
public interface OnLinkClickListener {

    public abstract void onLinkClick(int i);
}
