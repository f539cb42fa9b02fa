/*
 * Requests the next page of stations when the list is scrolled to its very end.
 */
package com.taltevio.hak;

import android.widget.AbsListView;

final class GasStationsScrollListener implements AbsListView.OnScrollListener {
    final GasStationsActivity activity;

    GasStationsScrollListener(GasStationsActivity gasStationsActivity) {
        this.activity = gasStationsActivity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // The last row of a full page (20 items plus the "next" row) has become visible
        if (view.getAdapter() != null) {
            // Example: 20 stations plus the placeholder give 21 rows; with rows 5 to 20 shown, 5 +
            // 16 = 21, 21 % 20 == 1 and equals totalItemCount, so loading starts. loadingMore
            // blocks repeats until it is cleared.
            if (
                    (firstVisibleItem + visibleItemCount ) % 20 == 1
                    && !this.activity.loadingMore && ((firstVisibleItem + visibleItemCount) == totalItemCount)) {

                this.activity.loadingMore = true;
                activity.loadNextPage();
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

}
