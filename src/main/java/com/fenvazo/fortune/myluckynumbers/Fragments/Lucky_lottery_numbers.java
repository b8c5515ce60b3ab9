/*
 * Collects a first name, last name, birth date and lottery choice, checks that both name fields
 * are filled, and shows the int array returned by Functions_math.get_lottery_numbers as one
 * dash-separated line. onCreateView binds each widget to a field and registers the fragment as
 * click listener for both buttons, and onClick routes each press either to generate or to a reset.
 * generate either swaps the input panel for the answer panel or tints the name fields to show
 * which ones are missing. The return button rebuilds the screen by replacing this fragment with a
 * fresh instance.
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

public class Lucky_lottery_numbers extends Fragment implements View.OnClickListener {

    /**
     * Widget references are assigned in onCreateView and stay null before it runs, so onClick and
     * generate depend on the view having been created first.
     */
    EditText name, last_name;
    TextView numbers;
    Button generate, bt_return;
    LinearLayout main_layout, answer_layout;
    Spinner month, day, year, lotteries;

    /**
     * The framework recreates fragments through this no-argument constructor, so it has to stay
     * public and take no parameters.
     */
    public Lucky_lottery_numbers() {
        // Required empty public constructor
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with a null parent, so the view is not attached here and the XML root's layout
        // parameters are not resolved against container; the fragment manager attaches the
        // returned view itself.
        View convertView = inflater.inflate(R.layout.fr_lu_lo, null);

        main_layout = (LinearLayout) convertView.findViewById(R.id.main_layout_fr_lu_lo);
        answer_layout = (LinearLayout) convertView.findViewById(R.id.answer_layout_fr_lu_lo);
        name = (EditText) convertView.findViewById(R.id.name_fr_lu_lo);
        last_name = (EditText) convertView.findViewById(R.id.last_name_fr_lu_lo);
        numbers = (TextView) convertView.findViewById(R.id.answer_text_fr_lu_lo);
        day = (Spinner) convertView.findViewById(R.id.day_fr_lu_lo);
        month = (Spinner) convertView.findViewById(R.id.month_fr_lu_lo);
        year = (Spinner) convertView.findViewById(R.id.year_fr_lu_lo);
        lotteries = (Spinner) convertView.findViewById(R.id.lottery_name_fr_lu_lo);
        generate = (Button) convertView.findViewById(R.id.button_name_fr_lu_lo);
        bt_return = (Button) convertView.findViewById(R.id.button_return_fr_lu_lo);

        // Both buttons share this fragment as their listener, and onClick tells them apart by view
        // id.
        generate.setOnClickListener(this);
        bt_return.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_name_fr_lu_lo) {
            generate();
        } else if (v.getId() == R.id.button_return_fr_lu_lo) {
            // Reset works by putting a brand-new instance into R.id.frame_layout, which rebuilds
            // the form with empty fields and the input panel showing; no back stack entry is
            // added, so Back does not return to the answer.
            Lucky_lottery_numbers fragmentNuevo = new Lucky_lottery_numbers();
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_layout, fragmentNuevo);
            fragmentTransaction.commit();
        }
    }

    public void generate() {
        // Both names must be non-empty; isEmpty does not trim, so a field holding only spaces
        // passes this check.
        if (!name.getText().toString().isEmpty() && !last_name.getText().toString().isEmpty()) {
            // The day and year spinners supply only positions, so the number is read from these
            // string arrays at the same position. Spinner entries must stay in the same order as
            // R.array.day and R.array.year, and each entry must parse as an int or parseInt
            // throws.
            String[] A_day = getResources().getStringArray(R.array.day);
            String[] A_year = getResources().getStringArray(R.array.year);
            // GONE removes the form from the layout entirely, so the answer panel takes its place
            // rather than sitting below an empty gap.
            main_layout.setVisibility(View.GONE);
            answer_layout.setVisibility(View.VISIBLE);
            String A_name = name.getText().toString();
            String A_last = last_name.getText().toString();
            // Month is passed as position plus one, so the first spinner entry becomes 1 and the
            // twelfth becomes 12; the lottery is passed as its raw zero-based position.
            int[] number_answer = Functions_math.get_lottery_numbers(
                    A_name, A_last,
                    Integer.parseInt(A_day[day.getSelectedItemPosition()]),
                    month.getSelectedItemPosition() + 1,
                    Integer.parseInt(A_year[year.getSelectedItemPosition()]),
                    lotteries.getSelectedItemPosition()
            );

            // Puts " - " only between items, so {3, 17, 42} becomes "3 - 17 - 42"; an empty array
            // leaves the text blank.
            String result = "";
            for (int i = 0; i < number_answer.length; i++) {
                if (i == 0) {
                    result = result + number_answer[i];
                } else {
                    result = result + " - " + number_answer[i];
                }
            }

            numbers.setText("" + result);
        } else {
            // Each field is tinted on its own: red when empty, accent colour when filled. A field
            // left red by an earlier attempt is restored as soon as the user fills it.
            Drawable d;
            if (name.getText().toString().isEmpty()) {

                d = name.getBackground();

                // SRC_ATOP keeps the background's shape and paints the colour over its visible
                // pixels, recolouring the view's existing background drawable in place.
                d.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
                // setBackground is used above API level 16; at level 16 and below, the deprecated
                // setBackgroundDrawable is called instead.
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
