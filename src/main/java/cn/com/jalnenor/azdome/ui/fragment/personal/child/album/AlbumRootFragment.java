/*
 * Builds the album tab's tab strip and view pager and keeps the two in step. initUI only binds the
 * layout. The pages are built later in onLazyInitView, which reads the title array, creates one
 * TabEntity and one page per title, and hands the pages to a FragmentAdapter on the child fragment
 * manager. Two listeners then mirror each other: choosing a tab moves the pager, and swiping the
 * pager selects the tab.
 */
package cn.com.jalnenor.azdome.ui.fragment.personal.child.album;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.databinding.FragmentAlbumBinding;
import cn.com.jalnenor.azdome.ui.fragment.personal.child.album.child.domestic.LocalCameraFragment;
import cn.com.jalnenor.azdome.ui.fragment.personal.child.album.child.domestic.LocalVideoFragment;
import cn.com.privemex.adapter.FragmentAdapter;
import cn.com.privemex.base.fragment.BaseCompatFragment;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Second tab of MainActivity: the phone album, one tab per R.array.album_title entry, in the
 * order LocalVideoActivity uses (0 photos, 1 videos). The pages are made when the tab is first
 * shown.
 */
public class AlbumRootFragment extends BaseCompatFragment {

    /**
     * Set in initUI and used by onLazyInitView and both listeners, so initUI has to run before
     * them.
     */
    private FragmentAlbumBinding binding;
    /**
     * Pages in title order; entry i of this list belongs to entry i of mTabEntities.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    public static AlbumRootFragment newInstance() {
        Bundle args = new Bundle();
        AlbumRootFragment fragment = new AlbumRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_album_;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        binding = FragmentAlbumBinding.bind(view);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The number of tabs and pages equals the array length; an empty array gives no tabs and
        // no pages.
        String[] titles = getResources().getStringArray(R.array.album_title);
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i]));
            // Only index 1 gets a video page, and every other index gets a camera page. With three
            // titles, for example, the pages would be camera, video, camera.
            fragments.add(i == 1 ? LocalVideoFragment.newInstance() : LocalCameraFragment.newInstance());
        }
        binding.tlTabs.setTabData(mTabEntities);
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        binding.vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        binding.vpFragment.setCurrentItem(0);
        binding.tlTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.vpFragment.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The reverse of the tab listener above, so a swipe and a tab tap both leave strip and
        // pager on the same index.
        binding.vpFragment.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tlTabs.setCurrentTab(position);
            }
        });
    }

    /**
     * Tab entry that has a title only; both icon getters return 0.
     */
    public static class TabEntity implements CustomTabEntity {
        public String title;

        TabEntity(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }
}
