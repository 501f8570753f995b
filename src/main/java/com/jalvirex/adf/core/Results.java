package com.jalvirex.adf.core;

import java.util.Iterator;
import java.util.Map;

/**
 * <p>描述:调用结果集</p>
 * <br><p>
 * 错误号、错误信息，以及按行读取的结果（当前行由 next/reset 移动）
 */
public interface Results
{
    String getString ( String name );

    Integer getInteger ( String name );

    Double getDouble ( String name );

    boolean getBoolean ( String name );

    Object getObject ( String name );

    /** 移到下一行；没有下一行时返回 false */
    boolean next ();

    Iterator iterator ();

    int size ();

    /** 第 index 行的全部字段 */
    Map<String,Object> getResult ( int index );

    String errorMessage ();

    int errorCode ();

    /** 回到第一行 */
    void reset ();
}
