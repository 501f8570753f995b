package com.wellebex.hybrid.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory data shared by the pages of the process: single app-level values, and named data
 * sets of key/value pairs.
 */
public class DataCache {

    private static final Map<String, Object> sAppData = new HashMap<String, Object>();
    private static final Map<String, Map<String, Object>> sDataSets = new HashMap<String, Map<String, Object>>();

    public static synchronized Object readAppDataForKey(String key) {
        return sAppData.get(key);
    }

    public static synchronized void writeAppDataForKey(String key, Object value) {
        sAppData.put(key, value);
    }

    public static synchronized Object readDataSetWithSet(String dataSetKey, String key) {
        Map<String, Object> set = sDataSets.get(dataSetKey);
        return set == null ? null : set.get(key);
    }

    public static synchronized void writeDataSet(String dataSetKey, String key, Object value) {
        Map<String, Object> set = sDataSets.get(dataSetKey);
        if (set == null) {
            set = new HashMap<String, Object>();
            sDataSets.put(dataSetKey, set);
        }
        set.put(key, value);
    }

    public static synchronized void removeDataSet(String dataSetKey) {
        sDataSets.remove(dataSetKey);
    }
}
