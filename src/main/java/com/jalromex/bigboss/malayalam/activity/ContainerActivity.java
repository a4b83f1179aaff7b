/*
 * Hosts a single fragment in R.id.container, chosen from an integer intent extra when the activity
 * first starts. On recreation the FragmentManager brings back the fragment already added, so the
 * choice is made only on a fresh start.
 */
package com.jalromex.bigboss.malayalam.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.fragment.FragmentNominations;
import com.jalromex.bigboss.malayalam.matches.MatchesResultFrragment;
import com.jalromex.bigboss.malayalam.matches.UpcomingMatchesFrragment;

/**
 * Shows the one fragment that the extra "fragment_to_load" names: 1 nominations, 2 upcoming
 * matches, 4 match results.
 */
public class ContainerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // A non-null bundle means the activity is being recreated and the earlier fragment is
        // restored by the framework; replacing it again would build a second instance.
        if (savedInstanceState != null) {
            return;
        }

        Fragment fragment = null;
        // A missing extra reads as 0. Like any value other than 1, 2 or 4, it leaves fragment
        // null, so the container stays empty.
        switch (getIntent().getIntExtra("fragment_to_load", 0)) {
            case 1:
                fragment = new FragmentNominations();
                break;
            case 2:
                fragment = new UpcomingMatchesFrragment();
                break;
            case 4:
                fragment = new MatchesResultFrragment();
                break;
        }
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }
}
