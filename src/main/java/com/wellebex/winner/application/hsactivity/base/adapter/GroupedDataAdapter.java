/*
 * Turns a flat RequestPacket into a grouped list by inserting a header row wherever the group key
 * changes between consecutive data rows. buildRows walks the data once and writes a position map
 * into rowIndexes, where each slot holds either a data row index or the header marker. getCount,
 * getItem, getDataIndex and getView all read that map. The key comes from keyField when it is
 * non-empty, otherwise from the formatter; with neither, it is empty and no headers appear.
 * Because dataSet is a cursor, every lookup first moves its current row.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.tools.StringUtils;

import java.lang.reflect.InvocationTargetException;

/**
 * 多组数据adapter 主要用于分组展示使用
 *
 */
public final class GroupedDataAdapter<T extends DataSetTableView> extends BaseAdapter {
    private Context context;

    /**
     * 头部标记
     */
    private final byte headerMarker = (byte) 0xFF;

    /**
     * 尾部标记
     */
    private final byte footerMarker = (byte) 0xFE;

    /**
     * 行索引
     */
    private int[] rowIndexes;

    /**
     * 底层数据
     */
    private RequestPacket dataSet;

    /**
     * 分组字段
     */
    private String keyField;

    /**
     * 行数
     */
    private int rowCount;

    /**
     * 头部字体
     */
    private int textSize;

    /**
     * 头部字体颜色
     */
    private int textColor;
    /**
     * 头部背景
     */
    private int textBackground = 0;

    private Class<T> viewClass;

    /**
     * Supplies group keys only while keyField is empty.
     */
    private EntrustDateSource formatter;

    /**
     * 构造函数
     * 
     * @param context
     * @param viewClass
     */
    public GroupedDataAdapter(Context context, Class<T> viewClass) {
        this.context = context;
        this.viewClass = viewClass;
        this.textSize = (int) StringUtils.pxToSp(StringUtils.getDimension(com.wellebex.winner.trades.R.dimen.font_smaller));
        // Default header text color until setTextColor replaces it.
        textColor = -12749915;
    }

    /**
     * 设置头部背景
     */
    public final void setHeaderBackground() {
        // Switches headers from the plain background color to a drawable, which also makes getView
        // drop the header's vertical padding to zero.
        textBackground = R.drawable.geguzixun_bgd;
    }

    /**
     * 设置字体颜色
     * 
     * @param color
     */
    public final void setTextColor(final int color) {
        textColor = color;
    }

    @Override
    public final int getCount() {
        return rowCount;
    }

    /**
     * 获得行数据
     */
    @Override
    public final Object getItem(final int position) {
        // Header slots return null. A data slot moves the shared cursor and returns the packet
        // itself, so callers must read it before another lookup moves the row.
        if (rowIndexes.length > position && position >= 0
            && rowIndexes[position] != headerMarker
            && rowIndexes[position] < dataSet.getRowCount()) {
            dataSet.setRowIndex(rowIndexes[position]);
            return dataSet;
        }
        return null;
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    /**
     * 获得数据索引
     * 
     * @param position
     * @return
     */
    public final int getDataIndex(final int position) {
        // Gives the underlying row for a data slot and -1 for a header slot.
        if (position >= 0 && rowIndexes[position] != headerMarker
            && rowIndexes[position] < dataSet.getRowCount()) {
            return rowIndexes[position];
        } else {
            return -1;
        }
    }

    @Override
    public final View getView(final int position, View convertView,
        final ViewGroup parent) {
        try {
            // Positions at or past rowCount skip all binding and fall through to return
            // convertView as given.
            if (position < rowCount) {
                if (rowIndexes[position] != headerMarker) {
                    dataSet.setRowIndex(rowIndexes[position]);
                    DataSetTableView view;
                    // Data rows refuse a recycled TextView because headers are plain TextViews;
                    // any other recycled view is taken to be a T.
                    if (convertView != null && !(convertView instanceof TextView)) {
                        view = (T) convertView;
                    } else {
                        view = createItemView(context);
                        convertView = view;
                    }
                    view.bindData(dataSet, rowIndexes[position]);

                    return convertView;
                } else {
                    // A header reads its key from the next slot, which buildRows fills with the
                    // first data row of that group in the same step; for the map [H,0,1,H,2],
                    // position 3 reads row 2.
                    dataSet.setRowIndex(rowIndexes[position + 1]);
                    TextView view;
                    String value;
                    // A recycled header only has its text replaced, since its style was applied
                    // when it was created; with no key field and no formatter, it is returned
                    // unchanged.
                    if (convertView != null && convertView instanceof TextView) {
                        if (StringUtils.isEmpty(keyField)) {
                            if (formatter == null) {
                                return convertView;
                            }
                            value = formatter.getGroupKey(dataSet);
                        } else {
                            value = dataSet.getString(keyField);
                        }
                        view = (TextView) convertView;
                        view.setText(value);
                        return convertView;
                    }

                    view = new TextView(context);

                    if (StringUtils.isEmpty(keyField)) {
                        if (formatter != null) {
                            value = formatter.getGroupKey(dataSet);
                            view.setText(value);
                        }
                    } else {
                        value = dataSet.getString(keyField);
                        view.setText(value);
                    }

                    // 样式设置出错时仍返回已创建的视图
                    convertView = view;
                    view.setTextSize(textSize);
                    // Headers are made non-enabled, non-clickable and non-focusable, so they act
                    // as separators rather than selectable rows.
                    view.setEnabled(false);
                    view.setClickable(false);
                    view.setFocusable(false);
                    view.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    view.setTextColor(textColor);

                    // Without a header drawable, a fixed background color is used with 5px padding
                    // on the left, top and bottom; the right padding is kept as it was.
                    if (textBackground == 0) {
                        view.setBackgroundColor(-789516);
                        view.setPadding(5, 5, view.getPaddingRight(), 5);
                    } else {
                        view.setBackgroundResource(textBackground);
                        view.setPadding(5, 0, view.getPaddingRight(), 0);
                    }

                    return view;
                }
            }
        } catch (Exception ex) {
            // The failure is printed, and whatever convertView holds at this point is returned,
            // which may be null.
            ThrowableExtension.printStackTrace(ex);
        }
        return convertView;
    }

    private T createItemView(final Context context) {
        try {
            // Requires viewClass to have a public constructor taking a Context; any reflection
            // failure is printed and null is returned.
            return viewClass.getConstructor(Context.class).newInstance(
                context);
        } catch (IllegalArgumentException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (SecurityException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (InstantiationException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (IllegalAccessException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (InvocationTargetException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (NoSuchMethodException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }

    /**
     * 设置数据和关键字
     * 
     * @param data
     * @param keyField
     */
    public final void setDataWithKeyField(final RequestPacket data,
        final String keyField) {
        // Any formatter set earlier is kept, but it only matters when keyField is empty.
        buildRows(data, keyField);

    }

    /**
     * 设置数据与分组格式化
     * 
     * @param data
     * @param formatter
     */
    public final void setDataWithFormatter(final RequestPacket data,
        final EntrustDateSource formatter) {
        // The formatter must be stored before buildRows reads it while grouping; the empty key
        // field makes it the key source.
        this.formatter = formatter;
        buildRows(data, "");
    }

    //构建行
    public final void buildRows(final RequestPacket data, final String keyField) {
        // The map is reset first, so null or empty data leaves getCount at 0 and rowIndexes null.
        dataSet = data;
        this.keyField = keyField;
        this.rowIndexes = null;
        this.rowCount = 0;
        if (dataSet != null && dataSet.getRowCount() > 0) {
            // In the worst case every row starts a new group and needs one header and one data
            // slot, plus the footer slot: 3 rows need 7 slots. For example, keys A, A, B give
            // [H,0,1,H,2,F] with rowCount 5.
            this.rowIndexes = new int[data.getRowCount() * 2 + 1];
            String lastKey = "";

            for (int i = 0; i < dataSet.getRowCount(); i++) {
                dataSet.setRowIndex(i);
                String key;
                if (StringUtils.isEmpty(this.keyField)) {
                    if (formatter == null) {
                        key = "";
                    } else {
                        key = formatter.getGroupKey(dataSet);
                    }
                } else {
                    key = dataSet.getString(this.keyField);
                }

                // lastKey starts empty, so a first row with an empty key gets no header, and with
                // no key source at all the list has no headers.
                if (!lastKey.equals(key)) {
                    rowIndexes[rowCount++] = headerMarker;
                    lastKey = (!StringUtils.isEmpty(key) ? key : "");
                }
                rowIndexes[rowCount++] = i;
            }
            rowIndexes[rowCount] = footerMarker;
        }
    }
}
