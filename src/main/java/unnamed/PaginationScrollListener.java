/*
 * Subclasses supply the paging state and actions through the abstract methods. onScrolled calls
 * them on every scroll event, first to show or hide the button, then for the load test.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the paged video lists. Scrolling down hides the screen's button and scrolling
 * up shows it. When the last row comes into view, no page is loading, the last page has not been
 * reached and the list holds fewer rows than the server's total, the next page is requested.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A dy of 0, as from a layout pass, neither hides nor shows the button.
        if (dy > 0) {
            onHideFab();
        } else if (dy < 0) {
            onShowFab();
        }
        // getChildCount counts the attached views, which can include partly visible rows.
        int visibleItemCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Example: 10 rows attached from position 15 with 25 items gives 10 + 15 >= 25, so with a
        // total of 40 and no load running, loadMoreItems fires. isLoading must turn true at once,
        // since each further scroll event repeats the test. A first position of -1 means no rows
        // are laid out.
        if (!isLoading() && !isLastPage()
                && firstVisibleItemPosition >= 0
                && visibleItemCount + firstVisibleItemPosition >= itemCount
                && itemCount < getTotalItemCount()) {
            loadMoreItems();
        }
    }

    /** The number of videos the server reports for the whole list. */
    public abstract int getTotalItemCount();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract void loadMoreItems();

    public abstract void onShowFab();

    public abstract void onHideFab();
}
