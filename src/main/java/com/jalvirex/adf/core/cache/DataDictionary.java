package com.jalvirex.adf.core.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * description :类型字典表
 * </p>
 * <p>
 * 　每个字典类型（不区分大小写）对应一组选项（显示值、提交值）
 */
public final class DataDictionary
{
    private HashMap<String,List<OptionEntity>> dictionary = new HashMap<String,List<OptionEntity>>();

    /**
     * The options of a type, in the order they were added; an unknown type gets a new empty list,
     * kept, so options added to it stay in the dictionary.
     */
    public final synchronized List<OptionEntity> getOptions ( String type )
    {
        String key = type.toUpperCase();
        List<OptionEntity> options = dictionary.get( key );
        if ( options == null )
        {
            options = new ArrayList<OptionEntity>();
            dictionary.put( key, options );
        }
        return options;
    }
}
