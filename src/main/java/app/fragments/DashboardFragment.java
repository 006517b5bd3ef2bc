/*
 * Hosts a bottom navigation bar over one container and swaps song-list screens into that
 * container. Every screen change goes through showFragment, which runs a transaction on
 * fragmentManager and then shows the tag as the action bar title, so onCreateView must set
 * fragmentManager before the first call. The first screen depends on network availability: the
 * online latest list when connected, the downloads list otherwise.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.irfaan008.irbottomnavigation.SpaceNavigationView;
import com.telvoria.utils.ScreenHelper;
import com.telvoria.xurshid_rasulov.MainActivity;
import com.telvoria.xurshid_rasulov.R;

public class DashboardFragment extends Fragment {

    private FragmentManager fragmentManager;
    ScreenHelper appHelper;
    /**
     * Static, so all instances share it; each onCreateView overwrites it with the bar from the
     * newest layout.
     */
    static SpaceNavigationView navigationView;

    // show fragment while handling bottom nav events  ...
    //*********************************************************************************************

    public void showFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Only the search tag stacks: the current fragment is hidden rather than removed and the
        // step goes on the back stack, so Back pops search and shows the hidden fragment again.
        if (tag.equals(getString(R.string.search))) {
            // The list index equals the back-stack count: with no entries this hides the first
            // fragment in the manager's list.
            transaction.hide(fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount()));
            transaction.add(R.id.fragment_dash, fragment, tag);
            transaction.addToBackStack(tag);
        } else {
            // Every other tag replaces the container without a back-stack entry, so Back does not
            // return to the previous tab.
            transaction.replace(R.id.fragment_dash, fragment, tag);
        }
        transaction.commit();
        // The cast requires the host to be MainActivity; because the title is the tag, tags double
        // as visible titles.
        MainActivity activity = (MainActivity) getActivity();
        activity.getSupportActionBar().setTitle(tag);
    }


    // fragment creation ...
    //*********************************************************************************************

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        setHasOptionsMenu(true);

        // instantiate application helper ...
        fragmentManager = getFragmentManager();
        appHelper = new ScreenHelper(getActivity());

        // instantiate bottom navigation ...
        navigationView = view.findViewById(R.id.space);
        navigationView.l(savedInstanceState);
        navigationView.f(new com.irfaan008.irbottomnavigation.k_2(getString(R.string.home), R.mipmap.ic_home_bottom));
        navigationView.f(new com.irfaan008.irbottomnavigation.k_2(getString(R.string.favourite), R.mipmap.ic_fav));
        if (appHelper.shouldHideView()) {
            view.findViewById(R.id.view1).setVisibility(View.GONE);
        }

        // bottom navigation tab change ...
        navigationView.setSpaceOnClickListener(new com.irfaan008.irbottomnavigation.l() {
            @Override
            public void a(int index, String tag) {
                // Indices 0 and 1 both open a new LatestFragment and differ only in the title tag;
                // other indices do nothing.
                switch (index) {
                    case 0:
                        showFragment(new LatestFragment(), getString(R.string.songs));
                        break;
                    case 1:
                        showFragment(new LatestFragment(), getString(R.string.favourite));
                        break;
                }
            }

            @Override
            public void c(int index, String tag) {
            }

            @Override
            public void b() {
                showFragment(new DownloadsFragment(), getString(R.string.download));
            }
        });


        // load first fragment accordingly device state ...
        if (appHelper.isNetworkAvailable()) {
            showFragment(new LatestFragment(), getString(R.string.songs));
        } else {
            showFragment(new DownloadsFragment(), getString(R.string.download));
        }
        return view;

    }

}
