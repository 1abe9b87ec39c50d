/*
 * Hosts a two-tab screen, "Images" and "Videos", whose pages come from a StatusPagerAdapter in a
 * ViewPager. onCreateView inflates fragment_status and binds the tab bar and pager through
 * ButterKnife. It then keeps tab and page selection in step in both directions. onDestroyView
 * releases the bindings, and the fragment hides the search action in the options menu.
 */
package in.evlevo.shortvideoapp.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import in.evlevo.shortvideoapp.R;

import unnamed.StatusPagerAdapter;

public class StatusFragment extends Fragment {
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;

    @BindView(R.id.pager)
    public ViewPager mPager;

    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_status, container, false);
        // Must run before mTabLayout or mPager is used; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        mTabLayout.addTab(mTabLayout.newTab().setText("Images"));
        mTabLayout.addTab(mTabLayout.newTab().setText("Videos"));
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The adapter gets the tab count, which is 2 after the two addTab calls.
        final StatusPagerAdapter adapter = new StatusPagerAdapter(getChildFragmentManager(), mTabLayout.getTabCount());
        mPager.setAdapter(adapter);
        // Swiping the pager selects the tab at the matching index.
        mPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));


        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Selecting a tab moves the pager to the same index; with the page listener above,
                // each side follows the other.
                mPager.setCurrentItem(tab.getPosition());



            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields when the view is destroyed; a later onCreateView binds them
        // again.
        unbinder.unbind();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Hides the search action while this fragment's menu is prepared; the menu must contain an
        // action_search item.
        menu.findItem(R.id.action_search).setVisible(false);
    }
}
