/*
 * Runs a swipeable onboarding guide: a ViewPager fed by GuideAdapter, with a CircleIndicator
 * tracking the current page. When the view is created, a LaunchPrivacyFragment is placed into the
 * parent fragment manager's blank container, so consent is asked alongside the guide. Taps on a
 * guide page come back through onClick, which steps to the next page or, on the last one, calls
 * showMainUI on the main activity. The skip button calls showMainUI at once, and onPageSelected
 * keeps the indicator in step with swipes.
 */
package ai.fenvavex.pureplayer.ui.launch;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.adapter.GuideAdapter;
import ai.fenvavex.pureplayer.ui.AppActivity;
import ai.fenvavex.pureplayer.ui.widget.fragmentnavigationcontroller.NavigationFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

public class LaunchGuideFragment extends NavigationFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, AppActivity.PermissionListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private ViewPager mViewPager;
    private Button skipButton;
    private Button privacyButton;
    CircleIndicator indicator;

    private String mParam1;
    private String mParam2;

    public LaunchGuideFragment() {
        super();
    }

    public static LaunchGuideFragment newInstance(String param1, String param2) {
        LaunchGuideFragment fragment = new LaunchGuideFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_lauch_guide, container, false);
        mViewPager = rootView.findViewById(R.id.viewPager);
        skipButton = rootView.findViewById(R.id.skipButton);
        // Registering this fragment as listener routes page changes to onPageSelected and so to
        // the indicator.
        mViewPager.setOnPageChangeListener(this);
        indicator = rootView.findViewById(R.id.indicator);
        // Skip ends the guide from any page without walking through the remaining pages.
        skipButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                getMainActivity().showMainUI();
            }
        });
        // load privacy
        LaunchPrivacyFragment launchPrivacyFragment = LaunchPrivacyFragment.newInstance();
        // replace swaps out whatever fragment the container held, and commit only schedules the
        // transaction, so the privacy view is attached after this method returns.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.blank_fragment_container, launchPrivacyFragment);
        fragmentTransaction.commit();

        GuideAdapter adapter = new GuideAdapter(getMainActivity());
        // The adapter hands page clicks to this fragment's onClick.
        adapter.setPageClickListener(this);
        mViewPager.setAdapter(adapter);
        // The indicator is bound after the adapter is set so it can read the page count.
        indicator.setViewPager(mViewPager);
        return rootView;
    }

    @Override
    public void onClick(View v){
        int item = mViewPager.getCurrentItem();
        // With three pages, a tap on page 0 or 1 moves to page 1 or 2, while a tap on page 2,
        // equal to count minus one, opens the main UI.
        if(item != (mViewPager.getAdapter().getCount() - 1)){
            mViewPager.setCurrentItem(item + 1);
        }
        else {
            getMainActivity().showMainUI();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With no adapter or zero pages there is nothing to animate, so the indicator is left
        // alone.
        if(mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > 0){
            indicator.animatePageSelected(position);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPermissionGranted() {

    }

    @Override
    public void onPermissionDenied() {

    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
