/*
 * Builds a five-page ViewPager whose pages an anonymous FragmentPagerAdapter creates lazily and
 * titles from the titles array. The array and the getItem switch must stay in the same order,
 * because titles and page contents are looked up by the same position. The intent extra picks the
 * starting page once the adapter is set.
 */
package com.jalromex.bigboss.malayalam.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.fragment.FragmentAchievements;
import com.jalromex.bigboss.malayalam.fragment.FragmentRecords;
import com.jalromex.bigboss.malayalam.fragment.FragmentStats;
import com.jalromex.bigboss.malayalam.fragment.FragmentTimeLine;
import com.jalromex.bigboss.malayalam.fragment.FragmentVote;

/**
 * Pages of the local-database and vote screens, titled by each fragment's TAG. The extra
 * "fragment_to_load" picks the page it opens on: 0 vote, 1 achievements, 2 records, 3 timeline,
 * 4 stats.
 */
public class SquadActivity extends AppCompatActivity {

    /**
     * Its length drives getCount, so adding a page means adding a title here and a case in getItem
     * at the same index.
     */
    private final String[] titles = {FragmentVote.TAG, FragmentAchievements.TAG, FragmentRecords.TAG,
            FragmentTimeLine.TAG, FragmentStats.TAG};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_squad);

        ViewPager viewPager = findViewById(R.id.viewpager);
        // FragmentPagerAdapter keeps each fragment it creates in the FragmentManager and calls
        // getItem only when no fragment exists yet for that position.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return FragmentVote.getInstance(0);
                    case 1:
                        return new FragmentAchievements();
                    case 2:
                        return new FragmentRecords();
                    case 3:
                        return new FragmentTimeLine();
                    // Only position 4 reaches here, since getCount limits positions to 0–4.
                    default:
                        return new FragmentStats();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // This has to follow setAdapter so the pages exist. ViewPager clamps an out-of-range
        // extra, so 7 becomes page 4 and -1 becomes page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("fragment_to_load", 0));
    }
}
