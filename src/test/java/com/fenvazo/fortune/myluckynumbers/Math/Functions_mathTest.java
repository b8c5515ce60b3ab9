/*
 * Tests Functions_math directly with plain JUnit: letter values, the lucky-day reduction, lucky
 * numbers of a given length, lottery draws without repeats and the random picker. The broad loops
 * run every name pair over many dates and options, and their timeouts turn a draw loop that never
 * ends into a failure.
 */
package com.fenvazo.fortune.myluckynumbers.Math;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

public class Functions_mathTest {

    /**
     * Mixes short, long and uppercase names; per the first test, getLetter gives 0 for every
     * letter of "MARIA".
     */
    private static final String[] NAMES = {"maria", "jose", "ana", "christopher", "lopez", "garcia", "wu", "MARIA"};

    @Test
    public void getLetterMapsLowercaseLettersOnly() {
        String letters = "abcdefghijklmnopqrstuvwxyz";
        for (int i = 0; i < letters.length(); i++) {
            // Letters repeat in cycles of nine: 'a' and 'j' both give 1, and 'z' at index 25 gives
            // 25 % 9 + 1 = 8.
            assertEquals(i % 9 + 1, Functions_math.getLetter(letters.charAt(i)));
        }
        assertEquals(0, Functions_math.getLetter('A'));
        assertEquals(0, Functions_math.getLetter(' '));
        assertEquals(0, Functions_math.getLetter('7'));
    }

    /** Birth year that makes get_lucky_day's sum equal target for "a", "a", day 1, month 1, sexo 0. */
    private static int yearFor(int target) {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so the + 1 after it turns it into the month number; the
        // sum moves with today's date, which is why the year is computed on each run.
        return target - (1 + 1 + 1 + 1 + c.get(Calendar.DATE) + c.get(Calendar.MONTH) + 1 + c.get(Calendar.YEAR));
    }

    @Test
    public void luckyDayKeepsElevenAndTwentyTwoAndReducesOthersToOneDigit() {
        // Digit sums of the targets: 4+0+0+7 = 11 and 4+0+9+9 = 22 are kept as they are, while
        // 4+0+9+3 = 16 is reduced again to 7.
        assertEquals(11, Functions_math.get_lucky_day("a", "a", 1, 1, yearFor(4007), 0));
        assertEquals(22, Functions_math.get_lucky_day("a", "a", 1, 1, yearFor(4099), 0));
        assertEquals(7, Functions_math.get_lucky_day("a", "a", 1, 1, yearFor(4093), 0)); // 16, then 7
    }

    @Test(timeout = 10000)
    public void luckyNumbersReturnForWideInputsWithTheChosenDigits() {
        for (String name : NAMES) {
            for (String last : NAMES) {
                for (int year = 1930; year <= 2026; year += 4) {
                    for (int day = 1; day <= 31; day += 3) {
                        for (int digits = 1; digits <= 4; digits++) {
                            // Month year % 12 + 1 stays in 1..12, day % 2 alternates the sexo
                            // value between 0 and 1, and four numbers are asked for each time.
                            ArrayList<Integer> numbers = Functions_math.get_lucky_numbers_day(
                                    name, last, day, year % 12 + 1, year, day % 2, digits, 4);
                            assertEquals(4, numbers.size());
                            for (int n : numbers) {
                                // String length counts the printed characters, so with digits 3
                                // every value must print as three characters, as 100 to 999 do.
                                assertEquals(digits, String.valueOf(n).length());
                            }
                        }
                    }
                }
            }
        }
    }

    @Test
    public void numberLotteryRedrawsUntilItDiffersFromEarlierSlots() {
        // 4 % 49 + 1 = 5 is taken, its redraw 5 * 11 % 49 + 1 = 7 is taken too.
        int[] numbers = {5, 7, 0, 0, 0, 0};
        // Whatever the arguments, the value must land in 1..49 and miss both filled slots.
        int drawn = Functions_math.get_number_lottery(numbers, 4, 3, 2);
        assertTrue(drawn >= 1 && drawn <= 49);
        assertNotEquals(5, drawn);
        assertNotEquals(7, drawn);
    }

    @Test(timeout = 10000)
    public void lotteryNumbersStayInRangeAndBonusNeverRepeatsAMainNumber() {
        // Option 3 has no bonus: its sixth number is one more distinct value from 1..49.
        int[][] ranges = {{69, 26}, {75, 15}, {50, 11}, {49, 49}};
        // Each row of ranges is one option: the upper bound for the five main numbers, then the
        // one for the sixth.
        for (String name : NAMES) {
            for (String last : NAMES) {
                for (int year = 1930; year <= 2026; year += 3) {
                    for (int day = 1; day <= 31; day += 2) {
                        for (int option = 0; option < 4; option++) {
                            int[] numbers = Functions_math.get_lottery_numbers(name, last, day, year % 12 + 1, year, option);
                            int[] main = Arrays.copyOf(numbers, 5);
                            for (int n : main) {
                                assertTrue(n >= 1 && n <= ranges[option][0]);
                            }
                            assertEquals(5, Arrays.stream(main).distinct().count());
                            int bonus = numbers[5];
                            assertTrue(option + ": " + bonus, bonus >= 1 && bonus <= ranges[option][1]);
                            // Even where the sixth number comes from a smaller range, it must not
                            // equal any main number.
                            assertTrue(Arrays.stream(main).noneMatch(n -> n == bonus));
                        }
                    }
                }
            }
        }
    }

    @Test(timeout = 5000)
    public void randomNumbersCoverOneToMaxAndStayZeroWhenMaxIsBelowAmount() {
        // With max equal to amount, every value from 1 to 10 must appear once; sorting removes the
        // draw order.
        int[] all = Functions_math.get_random_numbers(10, 10);
        Arrays.sort(all);
        assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, all);
        // Five distinct values cannot come from 1..4, so the expected result is an array of five
        // zeros.
        assertArrayEquals(new int[5], Functions_math.get_random_numbers(5, 4));
    }
}
