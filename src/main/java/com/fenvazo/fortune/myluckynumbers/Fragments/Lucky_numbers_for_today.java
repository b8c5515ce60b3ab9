/*
 * Takes a first name, last name, birth date, gender and two more spinner values, checks the two
 * name fields, and shows the Integer list from Functions_math.get_lucky_numbers_day as one
 * dash-separated line. onCreateView binds the widgets into fields and makes the fragment the
 * listener for both buttons. onClick routes the generate button to generate_numbers and the return
 * button to a fragment replacement that restores a blank form. generate_numbers reads each
 * spinner's position, maps day, year, digits and numbers through string arrays to their int
 * values, and either swaps to the answer panel or tints the name fields to show which are empty.
 */
package com.fenvazo.fortune.myluckynumbers.Fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvazo.fortune.myluckynumbers.Math.Functions_math;
import com.fenvazo.fortune.myluckynumbers.R;

import java.util.ArrayList;

public class Lucky_numbers_for_today extends Fragment implements View.OnClickListener {

    /**
     * Populated in onCreateView and null before it, so click handling assumes the view was created
     * first.
     */
    EditText name, last_name;
    TextView numbers_result, description;
    Button generate, bt_return;
    LinearLayout main_layout, answer_layout;
    Spinner month, day, year, gender, digits, numbers;


    /**
     * Needed in this form so the framework can recreate the fragment after a configuration change
     * or process restore.
     */
    public Lucky_numbers_for_today() {
        // Required empty public constructor
    }

    /**
     * Gives back a new instance with no arguments bundle, the same as using the constructor.
     */
    public static Lucky_numbers_for_today newInstance() {
        Lucky_numbers_for_today fragment = new Lucky_numbers_for_today();

        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // With a null parent the view is not attached, and container is not used to resolve the
        // root's layout parameters; the fragment manager attaches the result.
        View convertView = inflater.inflate(R.layout.fr_lu_ns_to, null);

        main_layout = (LinearLayout) convertView.findViewById(R.id.main_layout_lu_ns_to);
        answer_layout = (LinearLayout) convertView.findViewById(R.id.answer_layout_lu_ns_to);
        name = (EditText) convertView.findViewById(R.id.name_lu_ns_to);
        last_name = (EditText) convertView.findViewById(R.id.last_name_lu_ns_to);
        numbers_result = (TextView) convertView.findViewById(R.id.answer_numbers_lu_ns_to);
        day = (Spinner) convertView.findViewById(R.id.day_lu_ns_to);
        month = (Spinner) convertView.findViewById(R.id.month_lu_ns_to);
        year = (Spinner) convertView.findViewById(R.id.year_lu_ns_to);
        gender = (Spinner) convertView.findViewById(R.id.gender_lu_ns_to);
        digits = (Spinner) convertView.findViewById(R.id.digits_lu_ns_to);
        numbers = (Spinner) convertView.findViewById(R.id.numbers_lu_ns_to);
        generate = (Button) convertView.findViewById(R.id.button_name_lu_ns_to);
        bt_return = (Button) convertView.findViewById(R.id.button_return_lu_ns_to);

        // The same fragment listens to both buttons, and onClick separates them by view id.
        generate.setOnClickListener(this);
        bt_return.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_name_lu_ns_to) {
            generate_numbers();
        } else if (v.getId() == R.id.button_return_lu_ns_to) {
            // Putting a new instance into R.id.frame_layout is how the form is reset: all inputs
            // start over and the answer panel is hidden again. No back stack entry is recorded.
            Lucky_numbers_for_today fragmentNuevo = new Lucky_numbers_for_today();
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_layout, fragmentNuevo);
            fragmentTransaction.commit();
        }
    }

    public void generate_numbers() {
        // Both names are required; the check does not trim, so whitespace-only text is accepted.
        if (!name.getText().toString().isEmpty() && !last_name.getText().toString().isEmpty()) {
            // Four of the spinners map through these arrays: a spinner's selected position indexes
            // the array of the same order, and the entry there is parsed as the value passed on.
            String[] A_day = getResources().getStringArray(R.array.day);
            String[] A_year = getResources().getStringArray(R.array.year);
            // Digits and numbers follow the same rule, so R.array.digits and R.array.numbers must
            // list only numeric strings, in the same order as the spinners' entries.
            String[] A_digits = getResources().getStringArray(R.array.digits);
            String[] A_numbers = getResources().getStringArray(R.array.numbers);
            main_layout.setVisibility(View.GONE);
            answer_layout.setVisibility(View.VISIBLE);
            String A_name = name.getText().toString();
            String A_last = last_name.getText().toString();
            // Month is position plus one, so the first entry gives 1. Gender is passed as its raw
            // zero-based position, and the other four values are the parsed array entries.
            ArrayList<Integer> numbers_answer = Functions_math.get_lucky_numbers_day(
                    A_name, A_last,
                    Integer.parseInt(A_day[day.getSelectedItemPosition()]),
                    month.getSelectedItemPosition() + 1,
                    Integer.parseInt(A_year[year.getSelectedItemPosition()]),
                    gender.getSelectedItemPosition(),
                    Integer.parseInt(A_digits[digits.getSelectedItemPosition()]),
                    Integer.parseInt(A_numbers[numbers.getSelectedItemPosition()])
            );

            // Joins the list with " - " between items only, so [5, 12, 30] gives "5 - 12 - 30" and
            // an empty list gives an empty string.
            String result = "";
            for (int i = 0; i < numbers_answer.size(); i++) {
                if (i == 0) {
                    result = result + String.valueOf(numbers_answer.get(i));
                } else {
                    result = result + " - " + String.valueOf(numbers_answer.get(i));
                }
            }

            // Shown in the answer panel, which the code above has already made visible.
            numbers_result.setText(result);
        } else {
            // Each name field is handled on its own: red if empty, accent colour if filled, so a
            // field corrected after an earlier failed attempt loses its red tint.
            Drawable d;
            if (name.getText().toString().isEmpty()) {

                d = name.getBackground();

                // SRC_ATOP paints the colour over the visible pixels of the existing background
                // drawable and keeps its shape.
                d.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
                // setBackground is used above API level 16; older levels use the deprecated
                // setBackgroundDrawable with the same drawable.
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    name.setBackground(d);
                } else {
                    name.setBackgroundDrawable(d);
                }
            } else {
                d = name.getBackground();
                d.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    name.setBackground(d);
                } else {
                    name.setBackgroundDrawable(d);
                }
            }

            if (last_name.getText().toString().isEmpty()) {
                d = last_name.getBackground();
                d.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    last_name.setBackground(d);
                } else {
                    last_name.setBackgroundDrawable(d);
                }
            } else {
                d = last_name.getBackground();
                d.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    last_name.setBackground(d);
                } else {
                    last_name.setBackgroundDrawable(d);
                }
            }
        }
    }
}
