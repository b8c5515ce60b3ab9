/*
 * Picks an amount and a maximum from two spinners and shows the int array from
 * Functions_math.get_random_numbers as a dash-separated line. onCreateView binds the widgets and
 * makes the fragment listen to both buttons. onClick runs generate_numbers or resets the screen by
 * replacing the fragment with a new instance.
 */
package com.fenvazo.fortune.myluckynumbers.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvazo.fortune.myluckynumbers.Math.Functions_math;
import com.fenvazo.fortune.myluckynumbers.R;

public class Random_number_generator extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and null before it, so the click handlers rely on the view existing.
     */
    TextView answer;
    Button generate, bt_return;
    LinearLayout main_layout, answer_layout;
    Spinner max, amount;

    public Random_number_generator() {
        // Required empty public constructor
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The null parent leaves the view unattached, and its root layout parameters are not
        // resolved against container; the fragment manager attaches it.
        View convertView = inflater.inflate(R.layout.fr_ra_ge, null);

        main_layout = (LinearLayout) convertView.findViewById(R.id.main_layout_ra_ge);
        answer_layout = (LinearLayout) convertView.findViewById(R.id.answer_layout_ra_ge);
        answer = (TextView) convertView.findViewById(R.id.answer_numbers_ra_ge);
        amount = (Spinner) convertView.findViewById(R.id.amount_ra_ge);
        max = (Spinner) convertView.findViewById(R.id.max_ra_ge);
        generate = (Button) convertView.findViewById(R.id.button_name_ra_ge);
        bt_return = (Button) convertView.findViewById(R.id.button_return_ra_ge);

        generate.setOnClickListener(this);
        bt_return.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_name_ra_ge) {
            generate_numbers();
        } else if (v.getId() == R.id.button_return_ra_ge) {
            // A fresh instance in R.id.frame_layout brings back the spinners with the input panel
            // showing. No back stack entry is added.
            Random_number_generator fragmentNuevo = new Random_number_generator();
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_layout, fragmentNuevo);
            fragmentTransaction.commit();
        }
    }

    /**
     * Has no input check, unlike the name-based screens; it always switches to the answer panel.
     */
    public void generate_numbers() {
        // Each spinner position indexes the array in the same order to get its number, so each
        // entry must parse as an int or parseInt throws.
        String[] A_amount = getResources().getStringArray(R.array.amount_numbers);
        String[] A_max = getResources().getStringArray(R.array.max_numbers);
        // The amount value comes first and the maximum second.
        int[] values = Functions_math.get_random_numbers(
                Integer.parseInt(A_amount[amount.getSelectedItemPosition()]),
                Integer.parseInt(A_max[max.getSelectedItemPosition()]));
        // GONE drops the spinner panel from the layout, so the answer panel fills its space.
        main_layout.setVisibility(View.GONE);
        answer_layout.setVisibility(View.VISIBLE);
        // The result gets " - " only between values, so {4, 9} is shown as "4 - 9".
        String result = "";
        for (int i = 0; i < values.length; i++) {
            if (i == 0) {
                result = result + values[i];
            } else {
                result = result + " - " + values[i];
            }
        }
        answer.setText(result);
    }

}
