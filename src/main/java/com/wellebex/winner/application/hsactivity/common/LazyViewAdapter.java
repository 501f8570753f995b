/*
 * Adapter over a list of ready-made ViewGroups, where getView returns the entry at a position. For
 * a null entry it builds a view by reflection from viewClass, inflates layoutRes into it and
 * applies the layout params at the same index. The built view is not stored back, so each call for
 * that position builds a new one.
 */
package com.wellebex.winner.application.hsactivity.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class LazyViewAdapter extends BaseAdapter {
    private Context context;
    private List<ViewGroup.LayoutParams> layoutParams;
    private int layoutRes;
    private List<ViewGroup> views;
    private Class<?> viewClass;

    public LazyViewAdapter(Context c, List<ViewGroup> views) {
        this.context = c;
        this.views = views;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // A null list counts as empty.
        if (this.views != null) {
            return this.views.size();
        }
        return 0;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        // Positions past the end give null instead of throwing.
        if (this.views.size() > position) {
            return this.views.get(position);
        }
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A position equal to the size gives null; larger positions throw from List.get.
        if (position == this.views.size()) {
            return null;
        }
        ViewGroup v = this.views.get(position);
        if (v == null) {
            return createView(position);
        }
        return v;
    }

    private View createView(int position) {
        try {
            // The view class needs a public constructor that takes a Context.
            View view = (View) this.viewClass.getConstructor(Context.class).newInstance(this.context);
            ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(this.layoutRes, (ViewGroup) view, true);
            if (this.layoutParams != null) {
                // The params list must have an entry at this position.
                view.setLayoutParams(this.layoutParams.get(position));
            }
            return view;
        } catch (IllegalArgumentException e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        } catch (SecurityException e2) {
            ThrowableExtension.printStackTrace(e2);
            return null;
        } catch (InstantiationException e3) {
            ThrowableExtension.printStackTrace(e3);
            return null;
        } catch (IllegalAccessException e4) {
            ThrowableExtension.printStackTrace(e4);
            return null;
        } catch (InvocationTargetException e5) {
            ThrowableExtension.printStackTrace(e5);
            return null;
        } catch (NoSuchMethodException e6) {
            ThrowableExtension.printStackTrace(e6);
            return null;
        } catch (Exception e7) {
            ThrowableExtension.printStackTrace(e7);
            return null;
        }
    }
}
