/*
 * Keeps one process-wide instance, built eagerly when the class loads, that owns a data
 * dictionary, a plain member cache and an insertion-ordered member cache; every caller of
 * getInstance shares these same three objects.
 */
package com.jalvirex.adf.core.cache;

/**
 * <p>
 * description :数据缓存对象
 * </p>
 * <p>
 * 　包含基础的缓存MAP以及增加类型字典表的缓存
 */
public final class DataCache
{
    private static DataCache dataCache = new DataCache();
    private DataDictionary dataDictionary = null;
    private MemberCache cache = null;
    private MemberCache orderlyCache = null;

    private DataCache ()
    {
        dataDictionary = new DataDictionary();
        cache = new MemberCache();
        orderlyCache = new MemberCache( MemberCache.CACHE_ORDERLY );
    }

    public static DataCache getInstance ()
    {
        return dataCache;
    }

    public final DataDictionary getDataDictionary ()
    {
        return dataDictionary;
    }

    public final MemberCache getOrderlyCache ()
    {
        return orderlyCache;
    }

    public final MemberCache getCache ()
    {
        return cache;
    }
}
