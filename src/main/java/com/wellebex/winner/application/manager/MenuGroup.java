/*
 * Holds the six menu arrays that one MenuFactory mode produces; any slot can be null, as mode 3
 * sets all of them.
 */
package com.wellebex.winner.application.manager;

import com.wellebex.winner.model.ContextMenuItem;

public final class MenuGroup {
	
	// 首页标签菜单
	public ContextMenuItem[] mainMenus;
	
	// 子菜单
	public ContextMenuItem[] homeMenus;
	public ContextMenuItem[] quoteMenus;
	public ContextMenuItem[] tradeMenus;
	public ContextMenuItem[] infoMenus;
	public ContextMenuItem[] extraMenus;
}
