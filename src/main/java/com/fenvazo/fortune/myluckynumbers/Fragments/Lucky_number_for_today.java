/*
 * Takes a first name, last name, birth date and gender, checks that both name fields are filled,
 * and shows the single int from Functions_math.get_lucky_day. onCreateView binds the widgets into
 * fields and makes the fragment the click listener for both buttons. onClick sends the generate
 * button to generate_number and the return button to a fragment replacement that restores a blank
 * form. On missing input, generate_number leaves the form visible and tints each name field red or
 * accent, depending on whether it is empty.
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

public class Lucky_number_for_today extends Fragment implements View.OnClickListener {

    /**
     * Filled in by onCreateView; until then these are null, so nothing here may be touched before
     * the view exists.
     */
    EditText name, last_name;
    TextView numbers_result, description;
    Button generate, bt_return;
    LinearLayout main_layout, answer_layout;
    Spinner month, day, year, gender;


    /**
     * Kept public and parameterless because the framework uses it to recreate the fragment.
     */
    public Lucky_number_for_today() {
        // Required empty public constructor
    }

    /**
     * Returns a plain new instance with no arguments bundle; it behaves the same as calling the
     * constructor directly.
     */
    public static Lucky_number_for_today newInstance() {
        Lucky_number_for_today fragment = new Lucky_number_for_today();

        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A null parent means the inflated view is not attached yet and container is not used to
        // resolve the root's layout parameters; the returned view is attached by the fragment
        // manager.
        View convertView = inflater.inflate(R.layout.fr_lu_nu_to, null);

        main_layout = (LinearLayout) convertView.findViewById(R.id.main_layout_lu_nu_to);
        answer_layout = (LinearLayout) convertView.findViewById(R.id.answer_layout_lu_nu_to);
        name = (EditText) convertView.findViewById(R.id.name_lu_nu_to);
        last_name = (EditText) convertView.findViewById(R.id.last_name_lu_nu_to);
        numbers_result = (TextView) convertView.findViewById(R.id.answer_numbers_lu_nu_to);
        description = (TextView) convertView.findViewById(R.id.answer_text_lu_nu_to);
        day = (Spinner) convertView.findViewById(R.id.day_lu_nu_to);
        month = (Spinner) convertView.findViewById(R.id.month_lu_nu_to);
        year = (Spinner) convertView.findViewById(R.id.year_lu_nu_to);
        gender = (Spinner) convertView.findViewById(R.id.gender_lu_nu_to);
        generate = (Button) convertView.findViewById(R.id.button_name_lu_nu_to);
        bt_return = (Button) convertView.findViewById(R.id.button_return_lu_nu_to);

        // One listener serves both buttons; the view id decides which action runs.
        generate.setOnClickListener(this);
        bt_return.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_name_lu_nu_to) {
            generate_number();
        } else if (v.getId() == R.id.button_return_lu_nu_to) {
            // A fresh instance replaces this one in R.id.frame_layout, so all fields and spinners
            // return to their initial state and the input panel is visible again. Nothing is added
            // to the back stack.
            Lucky_number_for_today fragmentNuevo = new Lucky_number_for_today();
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_layout, fragmentNuevo);
            fragmentTransaction.commit();
        }
    }

    public void generate_number() {
        // Requires both names; a name made only of spaces still counts as filled because nothing
        // trims it.
        if (!name.getText().toString().isEmpty() && !last_name.getText().toString().isEmpty()) {
            // Spinner positions index into these arrays to get the actual day and year values, so
            // the spinner entries must match the array order, and every entry must be numeric for
            // parseInt to succeed.
            String[] A_day = getResources().getStringArray(R.array.day);
            String[] A_year = getResources().getStringArray(R.array.year);
            main_layout.setVisibility(View.GONE);
            answer_layout.setVisibility(View.VISIBLE);
            String A_name = name.getText().toString();
            String A_last = last_name.getText().toString();
            // Month becomes position plus one, so the first entry gives 1. Gender is passed as its
            // zero-based position.
            int number_answer = Functions_math.get_lucky_day(
                    A_name, A_last,
                    Integer.parseInt(A_day[day.getSelectedItemPosition()]),
                    month.getSelectedItemPosition() + 1,
                    Integer.parseInt(A_year[year.getSelectedItemPosition()]),
                    gender.getSelectedItemPosition()
            );

            // Concatenating with the empty string turns the int into text, so 7 is shown as "7".
            numbers_result.setText("" + number_answer);
        } else {
            // Each name field is checked separately, so one can turn red while the other gets the
            // accent colour back.
            Drawable d;
            if (name.getText().toString().isEmpty()) {

                d = name.getBackground();

                // The red filter recolours the existing background drawable with SRC_ATOP, keeping
                // its shape.
                d.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
                // Above API level 16 the newer setBackground is used; otherwise the deprecated
                // setBackgroundDrawable sets the same tinted drawable.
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
