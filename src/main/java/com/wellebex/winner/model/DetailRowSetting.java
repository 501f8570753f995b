package com.wellebex.winner.model;

import java.util.Map;

/**
 * One row of a detail screen: its label, the response fields its value is read from (the last
 * one wins; ruleKey is the field used when they give nothing) and an optional map from raw values
 * to the text shown (e.g. "0" -> "买入").
 */
public final class DetailRowSetting {
	private final String label;
	private final String[] valueKeys;
	private final String ruleKey;
	private final Map<String, String> valueMap;

	public DetailRowSetting(String label, String[] valueKeys, String ruleKey, Map<String, String> valueMap) {
		this.label = label;
		this.valueKeys = valueKeys;
		this.ruleKey = ruleKey;
		this.valueMap = valueMap;
	}

	public final String getLabel() {
		return label;
	}

	public final String[] getValueKeys() {
		return valueKeys;
	}

	public final String getRuleKey() {
		return ruleKey;
	}

	public final boolean hasValueMap() {
		return valueMap != null && !valueMap.isEmpty();
	}

	public final Map<String, String> getValueMap() {
		return valueMap;
	}
}
