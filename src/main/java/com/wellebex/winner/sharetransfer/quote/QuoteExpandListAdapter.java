/*
 * Adapts the owner's ranking data to an ExpandableListView. Each group is a title from
 * owner.groupTitles, and each child is one row of the response stored for that title in
 * owner.quoteDataMap. A child row is filled by selecting its row in the shared response object and
 * building cells from it with QuoteCellBuilder, so the select call must come before the cells are
 * read. Group headers show an arrow that is rotated while collapsed, record their expansion into
 * owner.groupEnabled, and wire the load-more image to a GroupMoreClickListener.
 */
package com.wellebex.winner.sharetransfer.quote;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.winner.application.hsactivity.base.adapter.CellSpec;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.tools.QuoteCellBuilder;

final class QuoteExpandListAdapter extends BaseExpandableListAdapter
{
  final ShareTransferMainQuoteExpandList owner;

  QuoteExpandListAdapter(ShareTransferMainQuoteExpandList shareTransferMainQuoteExpandList)
  {
    this.owner = shareTransferMainQuoteExpandList;
  }

  @Override
  public final Object getChild(int paramInt1, int paramInt2)
  {
    return this.owner.quoteDataMap.get(this.owner.groupTitles.get(paramInt1));
  }

  @Override
  public final long getChildId(int paramInt1, int paramInt2) {
    return paramInt2;
  }

  @Override
  public final View getChildView(int groupPosition, int childPosition, boolean paramBoolean, View convertView, ViewGroup paramViewGroup)
  {
    ChildViewHolder localChildViewHolder;
    // A new row is inflated when there is no view to recycle or the recycled view carries no
    // holder tag; a tagged view is reused with its holder.
    if ((convertView == null) || ((convertView != null) && (convertView.getTag() == null)))
    {
      localChildViewHolder = new ChildViewHolder(this.owner);
      // An untagged recycled view is emptied, and a freshly inflated layout replaces it as the
      // returned row.
      if (convertView != null)
        ((LinearLayout)convertView).removeAllViews();
      convertView = LayoutInflater.from(this.owner.context).inflate(R.layout.share_transfer_quote_main_stock_item, null);
      localChildViewHolder.nameText = ((TextView)convertView.findViewById(R.id.stock_name));
      localChildViewHolder.codeText = ((TextView)convertView.findViewById(R.id.stock_code));
      localChildViewHolder.priceText = ((TextView)convertView.findViewById(R.id.stock_new_price));
      localChildViewHolder.percentText = ((TextView)convertView.findViewById(R.id.stock_percent));
      convertView.setTag(localChildViewHolder);
    }
    else
    {
      localChildViewHolder = (ChildViewHolder)convertView.getTag();
    }
    convertView.findViewById(R.id.item_ll);
    ResponseMessage localRankListPacket = this.owner.quoteDataMap.get(this.owner.groupTitles.get(groupPosition));
    // select positions the shared response on this child's row, so the cells built on the next
    // line describe that row; later selects by other code move the same cursor.
    localRankListPacket.select(childPosition);
    CellSpec[] arrayOfCellSpec = QuoteCellBuilder.buildRowCells(localRankListPacket, this.owner.adapterPlaceholder);
    // Cells 0, 1 and 2 go to the name, code and price views.
    localChildViewHolder.nameText.setText(arrayOfCellSpec[0].getText());
    localChildViewHolder.codeText.setText(arrayOfCellSpec[1].getText());

    localChildViewHolder.priceText.setText(arrayOfCellSpec[2].getText());
    localChildViewHolder.priceText.setTextColor(arrayOfCellSpec[2].getColor());
    // The group titled "成交额榜" puts cell 4 in the last column, and every other group puts cell 3
    // there; both take the cell's colour as well as its text.
    if (this.owner.groupTitles.get(groupPosition).equals("成交额榜"))
    {
      localChildViewHolder.percentText.setText(arrayOfCellSpec[4].getText());
      localChildViewHolder.percentText.setTextColor(arrayOfCellSpec[4].getColor());
    }
    else {
      localChildViewHolder.percentText.setText(arrayOfCellSpec[3].getText());
      localChildViewHolder.percentText.setTextColor(arrayOfCellSpec[3].getColor());
    }
    return convertView;
  }

  @Override
  public final int getChildrenCount(int paramInt)
  {
    // A title with no stored response yet yields zero children, so the group shows empty instead
    // of failing on null.
    if (this.owner.quoteDataMap.get(this.owner.groupTitles.get(paramInt)) == null) {
      return 0;
    }
    return this.owner.quoteDataMap.get(this.owner.groupTitles.get(paramInt)).getCount();
  }

  @Override
  public final Object getGroup(int paramInt) {
    return this.owner.groupTitles.get(paramInt);
  }

  @Override
  public final int getGroupCount() {
    return this.owner.groupTitles.size();
  }

  @Override
  public final long getGroupId(int paramInt) {
    return paramInt;
  }

  @Override
  public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup paramViewGroup)
  {
    
	int groupItem = R.layout.share_transfer_quote_hs_group_item;
	LayoutInflater moreItems = LayoutInflater.from(this.owner.context);
	View inflate = moreItems
			.inflate(groupItem, null);
	ImageView openCloseImg = (ImageView) inflate.findViewById(R.id.drop_img);
	TextView groupName = (TextView) inflate.findViewById(R.id.group_name);
	ImageView loadMoreImg = (ImageView) inflate.findViewById(R.id.load_more_img);
	if (isExpanded) {
		openCloseImg.setImageResource(R.drawable.arrow);
	} else {
		// collapsed groups show the arrow rotated
		BitmapDrawable btimapDrawable = ((BitmapDrawable) owner.getResources().getDrawable(
				R.drawable.arrow));
		Bitmap bitmap = btimapDrawable.getBitmap();

		Matrix matrix = new Matrix();
		// createBitmap with this matrix returns a rotated copy, so the arrow turns a quarter turn
		// for the collapsed state and the drawable's own bitmap is left unchanged.
		matrix.setRotate(270);
		Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
		openCloseImg.setImageBitmap(bitmap2);
	}
	// groupEnabled needs at least as many entries as there are groups; each header draw records
	// the expansion state Android passed in.
	owner.groupEnabled[groupPosition] = isExpanded;
	groupName.setText((CharSequence) owner.groupTitles.get(groupPosition));
	// Each header gets its own listener that carries its group position.
	loadMoreImg.setOnClickListener(new GroupMoreClickListener(this,
			groupPosition));

	return inflate;
  }

  @Override
  public final boolean hasStableIds() {
    // Ids are plain positions, so false tells the list not to rely on them across data changes.
    return false;
  }

  @Override
  public final boolean isChildSelectable(int paramInt1, int paramInt2) {
    return true;
  }
}
