/*
 * Builds one shared default ValueFormat and a singleton factory around it in a static initializer.
 * newDataset gives each new DatasetImpl that same format object.
 */
package com.wellebex.dataset.impl;

import com.wellebex.dataset.api.ValueFormat;
import com.wellebex.codec.value.FieldValueBuilder;

/**
 * 工厂对象
 */
public final class DatasetFactory {

	static protected ValueFormat DEFAULT_CONVERTER;
	
	protected ValueFormat converter;
	
	protected FieldValueBuilder datasetBuilder;
	
	static protected DatasetFactory instance;

	private DatasetFactory(ValueFormat converter) {
	    this.converter = converter;
	    this.datasetBuilder = FieldValueBuilder.of(this.converter);
	}
	
	static {
	    // The converter is assigned before the instance is built, because the constructor hands it
	    // to FieldValueBuilder.of.
	    DEFAULT_CONVERTER = new DefaultValueFormat();
	    instance = new DatasetFactory(DEFAULT_CONVERTER);
	}
	
	public static DatasetFactory getInstance() {
		return instance;
	}

	/**
	 * Each call returns a new, empty dataset; only the format is shared.
	 */
	public static DatasetImpl newDataset() {
		return new DatasetImpl(DEFAULT_CONVERTER);
	}
}
