/*
 * Turns a first name, last name and birth date, plus today's date from the system calendar, into
 * numerology-style lottery picks, lucky numbers and a lucky day number, and also offers plain
 * random picks. The name-based methods start the same way: each letter is scored with getLetter
 * and summed per name, then those sums are mixed with the birth date and today's day, month and
 * year. get_lottery_numbers fills its array slot by slot through get_number_lottery, which reads
 * the slots already filled to avoid repeats, so slots must be filled in index order. Because
 * today's date enters every formula, results change from day to day. get_random_numbers uses no
 * personal data.
 */
package com.fenvazo.fortune.myluckynumbers.Math;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class Functions_math {

    /**
     * Returns six numbers for the game picked by option (see get_number_lottery). Only lowercase
     * a-z letters add to the name sums, so uppercase letters in name or lastname score 0 here.
     */
    public static int[] get_lottery_numbers(String name, String lastname, int day, int month, int year, int option) {
        int r1;
        int r2;
        int cont = name.length();
        int cont2 = lastname.length();

        //En primer lugar, sumamos el valor de cada letra

        r1 = 0;
        r2 = 0;

        for (int i = 0; i < cont; i++) {
            r1 += getLetter(name.charAt(i));
        }
        for (int j = 0; j < cont2; j++) {
            r2 += getLetter(lastname.charAt(j));
        }
        int birth_day = day;    //Introducir el día del nacimiento
        int birth_month = month;    //Must be between 1-12
        int birth_year = year; //Example 1996

        // Now, we obtain the system current day
        Calendar c = Calendar.getInstance();
        int today_day = c.get(Calendar.DATE);
        int today_month = c.get(Calendar.MONTH) + 1;
        int today_year = c.get(Calendar.YEAR);

        int numbers[] = new int[6];

        // Slots are filled in order 0..5 and each call gets the array so far, because
        // get_number_lottery compares its pick only against indexes below index_array. Each seed
        // sums today's month and year with five of six other terms (r1, r2, birth day, month,
        // year, today's day), then multiplies by the one left out.
        numbers[0] = get_number_lottery(numbers, (r2 + birth_day + birth_month + birth_year + today_day + today_month + today_year) * r1, option, 0);
        numbers[1] = get_number_lottery(numbers, (r1 + birth_day + birth_month + birth_year + today_day + today_month + today_year) * r2, option, 1);
        numbers[2] = get_number_lottery(numbers, (r1 + r2 + birth_month + birth_year + today_day + today_month + today_year) * birth_day, option, 2);
        numbers[3] = get_number_lottery(numbers, (r1 + r2 + birth_day + birth_year + today_day + today_month + today_year) * birth_month, option, 3);
        numbers[4] = get_number_lottery(numbers, (r1 + r2 + birth_day + birth_month + today_day + today_month + today_year) * birth_year, option, 4);
        numbers[5] = get_number_lottery(numbers, (r1 + r2 + birth_day + birth_month + birth_year + today_month + today_year) * today_day, option, 5);

        return numbers;
    }

    /**
     * Maps value into 1..max_value with value % max_value + 1. On a clash with an earlier slot it
     * rehashes with a growing multiplier until the pick is unique. Example for option 0 at index
     * 0: value 100 gives 100 % 69 + 1 = 32.
     */
    public static int get_number_lottery(int[] numbers, int value, int option, int index_array) {
        int max_value;
        int count_numbers;
        int resultado = 0;
        int count = index_array;
        int bonus = 0;
        int aux;


        // Options 0 to 2 have five main numbers plus a bonus with its own range (26, 15, 12).
        // Option 3 and any other value draw six numbers from 1..49 or 1..75 with no bonus.
        if (option == 0) {
            max_value = 69;
            count_numbers = 5;
            bonus = 26;
        } else if (option == 1) {
            max_value = 75;
            count_numbers = 5;
            bonus = 15;
        } else if (option == 2) {
            max_value = 50;
            count_numbers = 5;
            bonus = 12;
        } else if (option == 3) {
            max_value = 49;
            count_numbers = 6;
        } else {
            max_value = 75;
            count_numbers = 6;
        }

        // The position after the main numbers is the bonus ball, drawn from its own range
        if ((count == count_numbers) && (bonus != 0)) {
            max_value = bonus;
        }

        // valid starts true so the first pass computes the plain modulo. aux starts at 10, so the
        // first retry multiplies by 11, the next by 12, and so on.
        boolean valid = true;
        aux = 10;
        do {

            if (valid == true) {
                resultado = value % max_value + 1;

            } else {
                // Retry example for option 3 (max 49) with a clash at 32: 32 * 11 = 352, 352 % 49
                // = 9, plus 1 gives 10.
                aux = aux + 1;
                if (resultado != 0) {
                    resultado = resultado * aux % max_value + 1;
                }
                valid = true;
            }

            // Option 2's bonus, drawn or redrawn, stays within 1..11: 23 % 12 + 1 = 12 becomes 11,
            // while a result of 1 stays 1.
            if ((max_value == bonus) && (option == 2)) {
                if (resultado != 1) {
                    resultado = resultado -1;
                }
            }

            // Only slots below index_array are compared, because later slots are not filled yet.
            // For the bonus slot this also keeps the bonus distinct from the five main numbers.
            if (count != 0) {
                for (int i = 0; i < count; i++) {
                    if (numbers[i] == resultado) {
                        valid = false;
                    }
                }
            }

        } while (valid == false);

        return resultado;
    }


    /**
     * Scores a letter by its alphabet position reduced to 1..9 in cycles of nine (a, j, s give 1;
     * i, r give 9). Only lowercase a-z match; uppercase, accented letters, digits and spaces score
     * 0, so "Ana" sums to 0 + 5 + 1 = 6.
     */
    public static int getLetter(char letter) {
        int resultado;

        if ((letter == 'a') || (letter == 'j') || (letter == 's')) {
            resultado = 1;
        } else if ((letter == 'b') || (letter == 'k') || (letter == 't')) {
            resultado = 2;
        } else if ((letter == 'c') || (letter == 'l') || (letter == 'u')) {
            resultado = 3;
        } else if ((letter == 'd') || (letter == 'm') || (letter == 'v')) {
            resultado = 4;
        } else if ((letter == 'e') || (letter == 'n') || (letter == 'w')) {
            resultado = 5;
        } else if ((letter == 'f') || (letter == 'o') || (letter == 'x')) {
            resultado = 6;
        } else if ((letter == 'g') || (letter == 'p') || (letter == 'y')) {
            resultado = 7;
        } else if ((letter == 'h') || (letter == 'q') || (letter == 'z')) {
            resultado = 8;
        } else if ((letter == 'i') || (letter == 'r')) {
            resultado = 9;
        } else {
            resultado = 0;
        }

        return resultado;
    }

    /**
     * Builds values with exactly digits digits each. For indexes 0 to 3 a seed is formed, squared
     * until it has at least digits digits, and its leading digits are kept. Example with digits 3
     * and a seed of 7: 7 → 49 → 2401, giving 240.
     */
    public static ArrayList<Integer> get_lucky_numbers_day(String name, String lastname, int day, int month, int year, int sexo, int digits, int numbers) {
        long resultado;
        long r1;
        long r2;
        int cont = name.length();
        int cont2 = lastname.length();
        ArrayList<Integer> numbers_result = new ArrayList<>();

        //En primer lugar, sumamos el valor de cada letra

        r1 = 0;
        r2 = 0;

        for (int i = 0; i < cont; i++) {
            r1 += getLetter(name.charAt(i));
        }
        for (int j = 0; j < cont2; j++) {
            r2 += getLetter(lastname.charAt(j));
        }
        // Every seed below is a multiple of r1 * r2, and a seed of 0 never gains digits when
        // squared, so a name with no lowercase a-z letters (such as "MARIA") counts as 1.
        r1 = Math.max(r1, 1);
        r2 = Math.max(r2, 1);
        int birth_day = day;    //Introducir el día del nacimiento
        int birth_month = month;    //Must be between 1-12
        int birth_year = year; //Example 1996

        // Now, we obtain the system current day
        Calendar c = Calendar.getInstance();
        int today_day = c.get(Calendar.DATE);
        int today_month = c.get(Calendar.MONTH) + 1;
        int today_year = c.get(Calendar.YEAR);


        String result_s;
        int start_digit;

        /*Now, we have to obtain the digits to choose the correct number*/

        for (int i = 0; i < numbers; i++) {
            resultado = 0;
            start_digit = 0;
            // cont is reused as a first-pass flag, so its earlier value as the name length no
            // longer matters.
            cont = 0;

            if (i == 0) {
                // The digit count is (int)(log10(x) + 1), e.g. 2401 gives 4. The loop keeps
                // squaring until that count reaches digits.
                do {
                    if (cont == 0) {
                        // Only this first seed uses sexo.
                        resultado = (r1 * birth_year * today_month + sexo) * (today_day * r1 * r2);
                        cont = cont + 1;
                    } else {
                        resultado = resultado * resultado;
                    }
                } while (digits > (int) (Math.log10(resultado) + 1));
            } else if (i == 1) {
                do {
                    if (cont == 0) {
                        resultado = (birth_month * today_year + r2) * (today_day * r1 * r2);
                        cont = cont + 1;
                    } else {
                        resultado = resultado * resultado;
                    }
                } while (digits > (int) (Math.log10(resultado) + 1));

            } else if (i == 2) {
                do {
                    if (cont == 0) {
                        resultado = (birth_day + birth_year + today_year) * (today_day + today_month) * (today_day * r1 * r2);
                        cont = cont + 1;
                    } else {
                        resultado = resultado * resultado;
                    }

                } while (digits > (int) (Math.log10(resultado) + 1));
            } else if (i == 3) {
                do {
                    if (cont == 0) {
                        resultado = (birth_year * today_year + birth_month + today_month) * (today_day * r1 * r2);
                        cont = cont + 1;
                    } else {
                        resultado = resultado * resultado;
                    }

                } while (digits > (int) (Math.log10(resultado) + 1));
            }

            result_s = resultado + "";
            // start_digit stays 0, so the first digits characters are taken. substring(0, digits)
            // needs at least that many characters, which the loop above ensures for positive
            // results.
            numbers_result.add(Integer.parseInt(result_s.substring(start_digit, digits)));
        }


        return numbers_result;
    }

    /**
     * Adds every personal and date term, sexo included, then reduces the total to one digit by
     * repeated digit sums, stopping early at 11 or 22.
     */
    public static int get_lucky_day(String name, String lastname, int day, int month, int year, int sexo) {
        int resultado;
        int r1;
        int r2;
        int cont = name.length();
        int cont2 = lastname.length();
        //En primer lugar, sumamos el valor de cada letra
        r1 = 0;
        r2 = 0;
        for (int i = 0; i < cont; i++) {
            r1 = r1 + getLetter(name.charAt(i));
        }
        for (int j = 0; j < cont2; j++) {
            r2 = r2 + getLetter(lastname.charAt(j));
        }
        int birth_day = day;    //Introducir el día del nacimiento
        int birth_month = month;    //Must be between 1-12
        int birth_year = year; //Example 1996

        // Now, we obtain the system current day
        Calendar c = Calendar.getInstance();
        int today_day = c.get(Calendar.DATE);
        int today_month = c.get(Calendar.MONTH) + 1;
        int today_year = c.get(Calendar.YEAR);

        resultado = r1 + r2 + birth_day + birth_month + birth_year + sexo + today_day + today_month + today_year;

        // Reduce to a single digit by summing digits, keeping 11 and 22 as they are
        if ((resultado > 9) && (resultado != 11) && (resultado != 22)) {
            // value is the digit count, and each pass adds the digits. For example, 4045 → 4 + 0 +
            // 4 + 5 = 13 → 1 + 3 = 4, while 38 → 11 stops at 11.
            int value = (int) (Math.log10(resultado) + 1);
            String string_result = "" + resultado;
            while ((value > 1) && (resultado != 11) && (resultado != 22)) {
                if (value == 2) {
                    resultado = Integer.parseInt("" + string_result.charAt(0)) + Integer.parseInt("" + string_result.charAt(1));
                } else if (value == 3) {
                    resultado = Integer.parseInt("" + string_result.charAt(0)) + Integer.parseInt("" + string_result.charAt(1)) + Integer.parseInt("" + string_result.charAt(2));
                } else if (value == 4) {
                    resultado = Integer.parseInt("" + string_result.charAt(0)) + Integer.parseInt("" + string_result.charAt(1)) + Integer.parseInt("" + string_result.charAt(2)) + Integer.parseInt("" + string_result.charAt(3));
                } else if (value == 5) {
                    resultado = Integer.parseInt("" + string_result.charAt(0)) + Integer.parseInt("" + string_result.charAt(1)) + Integer.parseInt("" + string_result.charAt(2)) + Integer.parseInt("" + string_result.charAt(3)) + Integer.parseInt("" + string_result.charAt(4));
                }
                // The count and string are recomputed after each sum, so the next pass reads the
                // new total.
                value = (int) (Math.log10(resultado) + 1);
                string_result = "" + resultado;
            }
        }

        return resultado;
    }

    /**
     * Returns cifra distinct values from 1..max; if max is less than cifra, the array stays all
     * zeros.
     */
    public static int[] get_random_numbers(int cifra, int max) {
        // Slots start at 0, and the duplicate check below relies on that.
        int numbers[] = new int[cifra];
        boolean control;
        int aux = 0;

        // A new Random is created on each call.
        Random randomGenerator = new Random();

        // max + 1 > cifra means max >= cifra, so there are enough distinct values to fill every
        // slot. For example, cifra 6 with max 5 skips the loop.
        if (max + 1 > cifra) {
            for (int i = 0; i < cifra; i++) {
                control = true;
                while (control) {
                    // nextInt(max) + 1 yields 1..max; 0 is never drawn, since unfilled slots
                    // still hold 0 and would count as a match.
                    aux = randomGenerator.nextInt(max) + 1;

                    // The check scans the whole array, filled or not. Redrawing repeats until aux
                    // differs from every slot.
                    control = false;
                    for (int j = 0; j < numbers.length; j++)
                        if (numbers[j] == aux)
                            control = true;
                }

                numbers[i] = aux;
            }
        }

        return numbers;
    }
}
