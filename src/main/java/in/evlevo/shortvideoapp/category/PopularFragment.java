package in.evlevo.shortvideoapp.category;

import unnamed.BaseFragment;
import unnamed.FragmentCallback;

/**
 * Declares no members of its own; everything is inherited.
 */
public class PopularFragment extends BaseFragment implements FragmentCallback {
}
