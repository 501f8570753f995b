package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.AlertDialog;

import com.wellebex.winner.application.hsactivity.trade.base.items.InfoListAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.OnOptionClickListener;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionButtonAdapter;

/**
 * 带操作按钮的列表页面（如撤单）：每行一个操作按钮，点击后先弹出确认框，确认后提交该行。
 * The rows, titles and paging are those of WinnerTradeTablePage; the subclass gives the button
 * adapter, the confirm text of a row and the submit of a row.
 */
public abstract class AbstractTradeOptionActivity extends WinnerTradeTablePage
{
    private OnOptionClickListener optionClickListener = new OptionActionForwarder(this);

    /**
     * 每行的操作按钮适配器
     */
    protected abstract OptionButtonAdapter createOptionAdapter();

    /**
     * 提交第position行的操作
     */
    protected abstract void submitWithdraw(int position);

    /**
     * 第index行操作的确认提示
     */
    protected abstract String getConfirmMessage(int index);

    /**
     * The table adapter is the option adapter, with its buttons reporting to this page.
     */
    @Override
    protected final InfoListAdapter createAdapter()
    {
        OptionButtonAdapter optionAdapter = createOptionAdapter();
        optionAdapter.setOnOptionClickListener(optionClickListener);
        return optionAdapter;
    }

    /**
     * 操作按钮点击：确认后提交。position is the raw list position of the clicked row.
     */
    final void handleOptionClick(int position)
    {
        String message = getConfirmMessage(position);
        new AlertDialog.Builder(this).setTitle("提示").setMessage(message)
                .setPositiveButton(android.R.string.ok, new OptionConfirmListener(this, position))
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
