/*
 * List adapter for the apps found by a scan, one row per AppInfo, showing its name and package
 * name with stop, kill and delete-toggle buttons. Each button's tag is set to its row position,
 * and all buttons share one AppItemClickListener. That listener uses the tag to find the item,
 * edits items and selectedPackages, and asks for a redraw. getView draws each row from whether its
 * package is selected and whether the app is stopped.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public final class SafeScannerAdapter extends BaseAdapter {

  Context context;
  /**
   * Package names of toggled rows, kept as names so a choice follows its app when row positions
   * shift.
   */
  List<String> selectedPackages;
  /**
   * Created with the field and shared by every row's buttons, which it tells apart by view id and
   * tag.
   */
  public View.OnClickListener clickListener = new AppItemClickListener(this);
  List<AppInfo> items;

  public SafeScannerAdapter(Context paramContext) {
    context = paramContext;
    selectedPackages = new ArrayList<String>();
  }

  @Override
  public final int getCount() {
    // A null list counts as empty, so the ListView can be bound before any results arrive.
    if (items == null)
      return 0;
    return items.size();
  }

  @Override
  public final Object getItem(int paramInt) {
    if (items == null)
      return null;
    return items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt) {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView,
      ViewGroup paramViewGroup) {
    View localView = paramView;
    // Rows are recycled, so every widget state below is set in both branches and a reused row
    // keeps nothing from another app.
    if (localView == null)
      localView = LayoutInflater.from(context).inflate(
          R.layout.safe_scanner_list_item, null);
    ImageButton localImageButton = (ImageButton) localView
        .findViewById(R.id.safe_app_delete);
    TextView localTextView1 = (TextView) localView.findViewById(R.id.safe_app_name);
    TextView localTextView2 = (TextView) localView.findViewById(R.id.safe_app_status);
    Button localButton1 = (Button) localView.findViewById(R.id.safe_app_stop);
    Button localButton2 = (Button) localView.findViewById(R.id.safe_app_kill);
    // The ListView asks only for positions below getCount, which is 0 while items is null, so
    // items is set whenever this line runs.
    AppInfo localAppInfo = items.get(paramInt);
    if (localAppInfo == null)
      return localView;

    // A selected package hides the stop layout and shows the kill button with the delbtn2 image;
    // an unselected one shows the reverse.
    if (selectedPackages.indexOf(localAppInfo.getPackageName()) == -1) {
      localImageButton.setImageResource(R.drawable.delmystock);
      localView.findViewById(R.id.safe_app_stop_layout).setVisibility(View.VISIBLE);
      localButton2.setVisibility(View.GONE);
    } else {
      localImageButton.setImageResource(R.drawable.delbtn2);
      localView.findViewById(R.id.safe_app_stop_layout).setVisibility(View.GONE);
      localButton2.setVisibility(View.VISIBLE);
    }
    // Tags are boxed Integers, which AppItemClickListener parses back to the position from their
    // text.
    localImageButton.setTag(Integer.valueOf(paramInt));
    localImageButton.setOnClickListener(clickListener);
    localTextView1.setText(localAppInfo.getName());
    localTextView2.setText(localAppInfo.getPackageName());
    localButton1.setTag(Integer.valueOf(paramInt));
    // A stopped app's stop button is disabled and loses its listener; the delete toggle and kill
    // button keep the listener in every case.
    if (localAppInfo.isStopped()) {
      localButton1.setEnabled(false);
      localButton1.setOnClickListener(null);
    } else {
      localButton1.setEnabled(true);
      localButton1.setOnClickListener(clickListener);
    }
    localButton2.setTag(Integer.valueOf(paramInt));
    localButton2.setOnClickListener(clickListener);
    return localView;
  }

  /**
   * Keeps the given list itself, so later changes made by its owner show on the next
   * notifyDataSetChanged.
   */
  public final void setItems(List<AppInfo> paramList) {
    items = paramList;
  }

  public final void addItem(AppInfo paramAppInfo) {
    // Creates a list on the first add when none has been set.
    if (items == null)
      items = new ArrayList<AppInfo>();
    items.add(paramAppInfo);
  }
}
