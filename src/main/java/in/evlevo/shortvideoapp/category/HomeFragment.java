package in.evlevo.shortvideoapp.category;

import unnamed.BaseFragment;
import unnamed.FragmentCallback;

/**
 * Android recreates fragments through a public no-argument constructor, so keep this one.
 */
public class HomeFragment extends BaseFragment implements FragmentCallback {

    /**
     * Mandatory constructor for instantiating the Fragment.
     */
    public HomeFragment() {
    }
}
