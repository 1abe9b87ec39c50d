package in.evlevo.shortvideoapp.category;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import in.evlevo.shortvideoapp.R;

import unnamed.BaseFragment;
import unnamed.FragmentCallback;

/**
 * Declares only its bound list; everything else is inherited.
 */
public class PopularFragment extends BaseFragment implements FragmentCallback {

    @BindView(R.id.f_popular_rv_popular_list)
    public RecyclerView mFPopularRvPopularList;
}
