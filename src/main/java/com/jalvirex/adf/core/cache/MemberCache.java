/*
 * Stores values under case-insensitive names by upper-casing every name before it reaches the
 * backing map. That map is a HashMap, or a LinkedHashMap that keeps insertion order when the cache
 * is built with CACHE_ORDERLY. The typed getters build on getStringCacheItem and turn empty
 * entries into "" or 0.
 */
package com.jalvirex.adf.core.cache;

import com.jalvirex.adf.tools.Utilities;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 以大写键名存取的成员缓存
 */
public final class MemberCache
{
    public static final String CACHE_NONE = "NONE";
    public static final String CACHE_ORDERLY = "ORDERLY";
    private HashMap<String,Object> cache = null;

    public MemberCache ()
    {
        cache = new HashMap<String,Object>();
    }

    public MemberCache ( String cacheType )
    {
        // The comparison ignores case and is false for null, so CACHE_NONE, null or any other text
        // gives the unordered map.
        if ( CACHE_ORDERLY.equalsIgnoreCase( cacheType ) )
        {
            cache = new LinkedHashMap<String,Object>();
        }
        else
        {
            cache = new HashMap<String,Object>();
        }
    }

    public final void addCacheItem ( String cacheName, Object cacheValue )
    {
        cache.put( cacheName.toUpperCase(), cacheValue );
    }

    public final Object getCacheItem ( String cacheName )
    {
        return cache.get( cacheName.toUpperCase() );
    }

    public final Object getCacheItem ( String cacheName, Object defaultValue )
    {
        cacheName = cacheName.toUpperCase();
        // Returns defaultValue whenever Utilities.isEmptyAsObject reports the stored value empty.
        if ( Utilities.isEmptyAsObject( cache.get( cacheName ) ) )
        {
            return defaultValue;
        }
        else
        {
            return cache.get( cacheName );
        }
    }

    public final String getStringCacheItem ( String cacheName )
    {
        cacheName = cacheName.toUpperCase();
        return !Utilities.isEmptyAsObject( cache.get( cacheName ) ) ? cache.get( cacheName ).toString() : "";
    }

    public final int getIntegerCacheItem ( String cacheName )
    {
        String s = getStringCacheItem( cacheName );
        // Text that Utilities.isInteger rejects becomes 0; for example "42" gives 42 and "abc"
        // gives 0.
        return Utilities.isInteger( s ) ? Integer.parseInt( s ) : 0;
    }

    public final double getDoubleCacheItem ( String cacheName )
    {
        // A missing or empty entry becomes "", which Double.parseDouble rejects with
        // NumberFormatException.
        return Double.parseDouble( getStringCacheItem( cacheName ) );
    }

    public final int size ()
    {
        return cache.size();
    }

    public final void addCaches ( MemberCache sourceCache )
    {
        cache.putAll( sourceCache.toMap() );
    }

    public final void addCaches ( Map sourceCache )
    {
        // Keys are copied as given, while the getters upper-case the requested name, so only
        // upper-case keys from this map can be read back.
        cache.putAll( sourceCache );
    }

    public final Map toMap ()
    {
        // Returns the backing map itself, so changes made through it act on this cache.
        return cache;
    }

    public final Set keySet ()
    {
        return cache.keySet();
    }

    public final void clearCache ()
    {
        cache.clear();
    }

    public final void remove ( String key )
    {
        cache.remove( key.toUpperCase() );
    }

    public final boolean isExistKey ( String key )
    {
        return cache.containsKey( key.toUpperCase() );
    }
}
