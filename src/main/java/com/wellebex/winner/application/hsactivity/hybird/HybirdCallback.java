package com.wellebex.winner.application.hsactivity.hybird;

/**
 * 网页脚本接口的宿主
 * <p>
 * Marks the screen that owns a HybirdJsInterface. The app's own implementations (the stock detail
 * screen's bridge) only hold their activity, so it has no methods.
 */
public interface HybirdCallback {
}
