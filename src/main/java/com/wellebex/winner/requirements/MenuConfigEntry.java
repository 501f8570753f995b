package com.wellebex.winner.requirements;

/**
 * <p>
 * 菜单配置项：requirementscfg里配置的功能，name为该功能显示的标题
 * </p>
 */
public final class MenuConfigEntry {
	private String name;

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	/**
	 * The configured title of the function (the name given in the config).
	 */
	public final String getTitle() {
		return name;
	}
}
