package app.ui;

import android.view.View;

/**
 * Row tap of an FAQ item (HistoryItemAdapter type 2): shows or hides the answer and turns the
 * arrow. kind 8 is the only one in use.
 */
public final class FaqItemClickListener implements View.OnClickListener {
    public final int kind;
    public final HistoryItemAdapter adapter;
    public final ImageItemViewHolder holder;

    public FaqItemClickListener(int kind, HistoryItemAdapter adapter, ImageItemViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (holder.subtitleText.getVisibility() == View.VISIBLE) {
            holder.subtitleText.setVisibility(View.GONE);
            holder.iconView.setRotation(0f);
        } else {
            holder.subtitleText.setVisibility(View.VISIBLE);
            holder.iconView.setRotation(180f);
        }
    }
}
