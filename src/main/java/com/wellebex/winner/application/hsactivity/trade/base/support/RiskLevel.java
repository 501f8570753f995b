package com.wellebex.winner.application.hsactivity.trade.base.support;

/**
 * 风险承受能力等级：等级编号、名称，以及对应的问卷得分区间 [minMark, maxMark]（含两端）。
 */
public final class RiskLevel {
	private String level;
	private String levelName;
	private int minMark;
	private int maxMark;

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public int getMinMark() {
		return minMark;
	}

	public void setMinMark(int minMark) {
		this.minMark = minMark;
	}

	public int getMaxMark() {
		return maxMark;
	}

	public void setMaxMark(int maxMark) {
		this.maxMark = maxMark;
	}
}
