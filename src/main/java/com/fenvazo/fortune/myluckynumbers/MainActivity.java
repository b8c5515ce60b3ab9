package com.fenvazo.fortune.myluckynumbers;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.fenvazo.fortune.myluckynumbers.Fragments.Init_fg;

/**
 * Launcher activity: frame_layout holds the menu, and each screen replaces itself there.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, new Init_fg()).commit();
        }
    }
}
