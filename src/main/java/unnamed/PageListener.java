/*
 * A single-method interface, so a screen can supply it as a lambda.
 */
package unnamed;

/**
 * Told by ViewPagerLayoutManager which page the list has settled on, and whether it is the last.
 */
public interface PageListener {
    void onPageSelected(int position, boolean isLastPage);
}
