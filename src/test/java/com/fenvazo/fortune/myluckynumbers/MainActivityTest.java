/*
 * Starts MainActivity under Robolectric and checks that the frame holds the Init_fg menu with its
 * four menu buttons, so a broken first transaction or layout fails here.
 */
package com.fenvazo.fortune.myluckynumbers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenvazo.fortune.myluckynumbers.Fragments.Init_fg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheMenu() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof Init_fg);
        View frame = activity.findViewById(R.id.frame_layout);
        // Searching from the frame rather than from the whole activity proves that each button
        // sits inside the menu fragment's view.
        for (int id : new int[]{R.id.fg_random_generator, R.id.fg_lucky_number, R.id.fg_lucky_numbers, R.id.fg_lottery}) {
            assertNotNull(frame.findViewById(id));
        }
    }
}
