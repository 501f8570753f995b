/*
 * Holds an option's display label and submitted value; equality, hashing and toString all use the
 * label only, so two options with the same label and different values count as equal.
 */
package com.jalvirex.adf.core.cache;

/**
 * <p>Title:选项实体类</p>
 * <p>选项显示值、提交值</p>
 */
public class OptionEntity
{
    private String label = "";
    private String value = "";

    public OptionEntity ( String label, String value )
    {
        this.setLabel( label );
        this.setValue( value );
    }

    public String getLabel ()
    {
        return label;
    }

    public void setLabel ( String label )
    {
        this.label = label;
    }

    public String getValue ()
    {
        return value;
    }

    public void setValue ( String value )
    {
        this.value = value;
    }

    public String toJsonString ()
    {
        StringBuffer sb = new StringBuffer();
        // Both fields go in verbatim with the label as key; label "Yes" with value "1" gives
        // {"Yes":"1"}.
        sb.append( "{\"" );
        sb.append( label );
        sb.append( "\":\"" );
        sb.append( value );
        sb.append( "\"}" );
        return sb.toString();
    }

    public String toString ()
    {
        return label;
    }

    public boolean equals ( Object obj )
    {
        if ( this != obj )
        {
            // A null or non-OptionEntity argument fails instanceof and returns false; the same
            // object returns true without comparing.
            if ( obj instanceof OptionEntity )
            {
                OptionEntity option = (OptionEntity)obj;
                if ( !label.equals( option.label ) )
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
        return true;
    }

    public int hashCode ()
    {
        return label.hashCode();
    }
}
