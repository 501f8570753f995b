package com.wellebex.winner.application.hsactivity.home.components;

/**
 * Shows the index list of the widget settings once the quote reply has filled in the codes (run
 * on the UI thread).
 */
final class PriceRequest implements Runnable {
    final ResultHandler handler;

    PriceRequest(ResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        IndexWidgetSetting widget = this.handler.widget;
        if (widget.listView.getAdapter() == null) {
            widget.listView.setAdapter(widget.adapter);
        } else {
            widget.adapter.notifyDataSetChanged();
        }
    }
}
