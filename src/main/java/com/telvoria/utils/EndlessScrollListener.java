/*
 * Scroll listener that calls onLoadMore once the last visible row is within three rows of the end.
 * The page number advances only when the list has grown since the previous trigger, and it resets
 * to 1 when the list shrinks.
 */
package com.telvoria.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/* asks for the next page when the last rows come into view; the same page again until the list grows */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private static final int THRESHOLD = 3;
    private final LinearLayoutManager layoutManager;
    private int page = 1;
    private int previousTotal = 0;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int total = layoutManager.getItemCount();
        if (total < previousTotal) {
            page = 1;
            previousTotal = 0;
        }
        // Example: 20 rows with row 17 last visible gives 17 + 3 >= 20, so previousTotal becomes
        // 20, page goes from 1 to 2 and onLoadMore(2, 20) runs.
        if (total > 0 && layoutManager.findLastVisibleItemPosition() + THRESHOLD >= total) {
            if (total > previousTotal) {
                previousTotal = total;
                page++;
            }
            onLoadMore(page, total);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
