package com.wellebex.winner.config.menu;

/**
 * 栏目类
 */
public final class MenuEntry {

	/** The summary */
	private String summary;

	/** The code */
	private String code;

	/** The alias */
	private String alias;

	/** The level */
	private int level;

	/** The type */
	private int type;

	/** The name */
	private String name;

	/**
	 * The constructor
	 * 
	 * @param name
	 * @param code
	 * @param type
	 * @param level
	 */
	public MenuEntry(final String name, final String code, final int type, final int level) {
		// Alias and summary start as null, so the display text is the code until one of them is
		// set.
		this.name = name;
		this.code = code;
		this.type = type;
		this.level = level;
	}

	/**
	 * @return the name
	 */
	public final String getName() {
		return this.name;
	}

	/**
	 * @return the type
	 */
	public final int getType() {
		return this.type;
	}

	/**
	 * @return The level.
	 */
	public final int getLevel() {
		return this.level;
	}

	/**
	 * @return the displayText
	 */
	public final String getDisplayText() {
		// Display text falls back from summary to alias to code; name is never used. It is null
		// only when all three are null.
		return this.summary != null ? this.summary : (this.alias != null ? this.alias : this.code);
	}

	/**
	 * @param alias The alias to set.
	 */
	public final void setAlias(final String alias) {
		this.alias = alias;
	}

	/**
	 * @param summary
	 */
	public final void setSummary(final String summary) {
		this.summary = summary;
	}

	/**
	 * @return The summary.
	 */
	public final String getSummary() {
		return this.summary;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		// Uses the same fallback as getDisplayText, so this can return null when summary, alias
		// and code are all null.
		return this.getDisplayText();
	}

}
