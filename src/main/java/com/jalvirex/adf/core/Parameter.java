package com.jalvirex.adf.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>描述:调用参数</p>
 * <br><p>
 * 按加入顺序保存的参数名与参数值
 */
public class Parameter
{
    private LinkedHashMap<String,Object> params = new LinkedHashMap<String,Object>();

    /**
     * A name added again replaces its value and keeps its place.
     */
    public Parameter addParameter ( String name, Object value )
    {
        params.put( name, value );
        return this;
    }

    public Map<String,Object> toMap ()
    {
        return params;
    }

    /**
     * The pairs as "name=value" joined with '&', values unencoded; for the log.
     */
    public String toString ()
    {
        StringBuffer sb = new StringBuffer();
        for ( Map.Entry<String,Object> entry : params.entrySet() )
        {
            if ( sb.length() > 0 )
            {
                sb.append( '&' );
            }
            sb.append( entry.getKey() ).append( '=' ).append( entry.getValue() );
        }
        return sb.toString();
    }
}
