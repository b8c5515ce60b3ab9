/*
 * Runs each screen through the real UI under Robolectric: open starts MainActivity and taps a menu
 * button, type and pick fill the form, tap presses a button, and answer parses the result text.
 * The activity field is set by open, so every other helper needs open to be called first in the
 * test. Results are checked by range, distinctness and count, since the drawn values themselves
 * vary.
 */
package com.fenvazo.fortune.myluckynumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.ColorFilter;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvazo.fortune.myluckynumbers.Fragments.Lucky_lottery_numbers;
import com.fenvazo.fortune.myluckynumbers.Fragments.Lucky_number_for_today;
import com.fenvazo.fortune.myluckynumbers.Fragments.Lucky_numbers_for_today;
import com.fenvazo.fortune.myluckynumbers.Fragments.Random_number_generator;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each job as a person does it: MainActivity, a menu tap, the form, Generate. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private MainActivity activity;

    private Fragment open(int menuButton) {
        activity = Robolectric.setupActivity(MainActivity.class);
        return tap(menuButton);
    }

    private Fragment tap(int button) {
        activity.findViewById(button).performClick();
        // Fragment transaction commits run later on the main looper, so it is drained before
        // looking up the frame's fragment; without this the old screen would still be found.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void pick(int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
    }

    /** The filter on the field's background: the theme's inset, its state list, then a nine-patch. */
    private ColorFilter tint(int id) {
        // Each cast fails with ClassCastException if the background is built differently, which
        // fails the test instead of reading the wrong filter.
        DrawableWrapper background = (DrawableWrapper) activity.findViewById(id).getBackground();
        return ((NinePatchDrawable) background.getDrawable().getCurrent()).getPaint().getColorFilter();
    }

    private int[] answer(int id) {
        // Results are shown joined by " - "; a single number gives one part, and any other text
        // makes parseInt throw.
        String[] parts = ((TextView) activity.findViewById(id)).getText().toString().split(" - ");
        return Arrays.stream(parts).mapToInt(Integer::parseInt).toArray();
    }

    private static long distinct(int[] values) {
        return Arrays.stream(values).distinct().count();
    }

    @Test
    public void randomNumbersShowsDistinctValuesAndReturnGivesAFreshForm() {
        Fragment screen = open(R.id.fg_random_generator);
        assertTrue(screen instanceof Random_number_generator);
        pick(R.id.amount_ra_ge, 2);
        pick(R.id.max_ra_ge, 1);
        tap(R.id.button_name_ra_ge);
        int[] values = answer(R.id.answer_numbers_ra_ge);
        // The test treats amount position 2 as three numbers and max position 1 as a maximum of
        // 20; three distinct values show there are no repeats.
        assertEquals(3, distinct(values));
        for (int v : values) {
            assertTrue(v >= 1 && v <= 20);
        }
        Fragment fresh = tap(R.id.button_return_ra_ge);
        assertTrue(fresh instanceof Random_number_generator);
        // Return replaces the screen with a new instance rather than reusing it, and the new form
        // starts shown with the answer hidden.
        assertNotSame(screen, fresh);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_layout_ra_ge).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.answer_layout_ra_ge).getVisibility());
    }

    @Test
    public void luckyNumberNeedsBothNamesThenGivesOneNumber() {
        assertTrue(open(R.id.fg_lucky_number) instanceof Lucky_number_for_today);
        type(R.id.last_name_lu_nu_to, "lopez");
        tap(R.id.button_name_lu_nu_to);
        // With the first name empty, the answer stays hidden and the empty field is tinted red.
        assertEquals(View.GONE, activity.findViewById(R.id.answer_layout_lu_nu_to).getVisibility());
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP),
                tint(R.id.name_lu_nu_to));

        type(R.id.name_lu_nu_to, "maria");
        tap(R.id.button_name_lu_nu_to);
        assertEquals(View.GONE, activity.findViewById(R.id.main_layout_lu_nu_to).getVisibility());
        int number = answer(R.id.answer_numbers_lu_nu_to)[0];
        // The result is a single number from 1 to 9, or 11 or 22 kept whole, as in the lucky-day
        // rules tested in Functions_mathTest.
        assertTrue(String.valueOf(number), number >= 1 && number <= 9 || number == 11 || number == 22);
    }

    @Test
    public void luckyNumbersGivesTheChosenCountOfDigits() {
        assertTrue(open(R.id.fg_lucky_numbers) instanceof Lucky_numbers_for_today);
        type(R.id.name_lu_ns_to, "maria");
        type(R.id.last_name_lu_ns_to, "lopez");
        // Digits position 2 means three-digit numbers and count position 3 means four numbers, as
        // the assertions below expect.
        pick(R.id.digits_lu_ns_to, 2);
        pick(R.id.numbers_lu_ns_to, 3);
        tap(R.id.button_name_lu_ns_to);
        int[] numbers = answer(R.id.answer_numbers_lu_ns_to);
        assertEquals(4, numbers.length);
        for (int n : numbers) {
            assertEquals(3, String.valueOf(n).length());
        }
    }

    @Test
    public void lotteryGivesFiveDistinctMainNumbersAndABonus() {
        assertTrue(open(R.id.fg_lottery) instanceof Lucky_lottery_numbers);
        type(R.id.name_fr_lu_lo, "maria");
        type(R.id.last_name_fr_lu_lo, "lopez");
        // Option 0 has main numbers up to 69 and a sixth number up to 26.
        pick(R.id.lottery_name_fr_lu_lo, 0);
        tap(R.id.button_name_fr_lu_lo);
        int[] numbers = answer(R.id.answer_text_fr_lu_lo);
        assertEquals(6, numbers.length);
        assertEquals(5, distinct(Arrays.copyOf(numbers, 5)));
        for (int i = 0; i < 5; i++) {
            assertTrue(numbers[i] >= 1 && numbers[i] <= 69);
        }
        assertTrue(numbers[5] >= 1 && numbers[5] <= 26);
    }
}
