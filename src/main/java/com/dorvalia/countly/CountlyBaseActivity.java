/*
 * Activity base that reports each pause and resume to the CountlyAgent singleton, so subclasses
 * get session timing and AppOpen/AppClose events without extra calls. Both overrides run the
 * framework method first, then the agent.
 */
package com.dorvalia.countly;

import android.app.Activity;

/**
 * 配合使用CountlyAgent.java类进行页面跳转(path)统计。 <br>
 * 不继承本类时，可在onPause/onResume中分别调用
 * {@code CountlyAgent.getInstance().onPause(this)} 和
 * {@code CountlyAgent.getInstance().onResume(this)}。
 */
public class CountlyBaseActivity extends Activity {

	private boolean active = true;

	private CountlyAgent agent = CountlyAgent.getInstance();

	@Override
	protected void onPause() {
		super.onPause();
		agent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		agent.onResume(this);
	}

}
