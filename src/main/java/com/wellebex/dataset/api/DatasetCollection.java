package com.wellebex.dataset.api;

/**
 * Dataset集合
 */
public interface DatasetCollection {

	public void addDataset(MessageRecord dataset);

	public MessageRecord getDataset(int i);

	public int getCount();

	public void clear();
}
