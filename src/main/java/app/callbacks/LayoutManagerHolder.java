/*
 * Holds scroll state for a list driven by a LinearLayoutManager, plus an extra payload and
 * position. A new holder starts active on page 1 with no items counted.
 */
package app.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import scroll.ScrollState;

public final class LayoutManagerHolder extends ScrollState {
    public final Object payload;
    public final int position;

    public LayoutManagerHolder(Object payload, LinearLayoutManager layoutManager, int position) {
        this.position = position;
        this.payload = payload;
        this.itemCount = 0;
        this.active = true;
        this.page = 1;
        this.layoutManager = layoutManager;
    }
}
