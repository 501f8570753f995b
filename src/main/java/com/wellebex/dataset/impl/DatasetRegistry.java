/*
 * Stores datasets in a map keyed by name and keeps a separate list of names that fixes the index
 * order. An unnamed dataset is stored under the null key and is always inserted at index 0, and
 * only one such dataset is allowed. getDataset(i) reads the name at position i, then fetches that
 * dataset from the map.
 */
package com.wellebex.dataset.impl;

import com.wellebex.dataset.api.DatasetCollection;
import com.wellebex.dataset.api.MessageRecord;
import com.wellebex.dataset.exception.DatasetException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dataset集合
 */
public final class DatasetRegistry implements DatasetCollection {

	private Map<String, MessageRecord> datasetsByName = new HashMap<String, MessageRecord>();

	private List<String> datasetOrder = new ArrayList<String>();
	
	
	@Override
	public final void addDataset(MessageRecord dataset) {
		if(dataset == null) {
			throw new DatasetException("2", "input dataset is null");
		}
		String datasetName= dataset.getName();
		if(datasetName==null) {
			// 缺省的Dataset只按Index获取，不使用Key
			if(getCount() > 0) {
				// Only index 0 is checked, because an unnamed dataset is always inserted there.
				if(getDataset(0).getName()==null) {
					throw new DatasetException("8", "duplicate default dataset");
				}
			}
			// Inserting at 0 shifts every named dataset up by one index.
			datasetOrder.add(0, null);
		} else {
			// Re-adding an existing name keeps its first index, while the map entry is replaced by
			// the new object.
			if(datasetOrder.indexOf(datasetName) == -1) {
				datasetOrder.add(datasetName);
			}
			dataset.setName(datasetName);
		}
		datasetsByName.put(datasetName, dataset);		
	}
	

	@Override
	public final MessageRecord getDataset(int i) {
		// An index out of range returns null instead of throwing.
		if(i<0 || i >= datasetOrder.size()) {
			return null;
		}	
		String datasetName = datasetOrder.get(i);
		MessageRecord result = datasetsByName.get(datasetName);
		return result;
	}

	@Override
	public final int getCount() {		
		return datasetOrder.size();
	}

	@Override
	public final void clear() {		
		datasetsByName.clear();
		datasetOrder.clear();
	}


}
