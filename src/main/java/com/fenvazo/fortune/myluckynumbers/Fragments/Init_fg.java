/*
 * Start menu fragment: it inflates four buttons, registers itself as their click listener, and on
 * a click swaps the container R.id.frame_layout over to the matching number screen. The buttons
 * are looked up in onCreateView, so clicks can only arrive after that view exists. onClick then
 * picks the new fragment by view id and commits a replace transaction.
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

import com.fenvazo.fortune.myluckynumbers.R;

public class Init_fg extends Fragment implements View.OnClickListener {
    Button ge_nu, nu_su, nums, nu_lo;

    public Init_fg() {
        // Required empty public constructor
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with a null parent, so the root of init_fg gets no layout parameters from
        // container. The view is returned unattached so the fragment manager can add it.
        View convertView = inflater.inflate(R.layout.init_fg, null);

        ge_nu = (Button) convertView.findViewById(R.id.fg_random_generator);
        nu_su = (Button) convertView.findViewById(R.id.fg_lucky_number);
        nums = (Button) convertView.findViewById(R.id.fg_lucky_numbers);
        nu_lo = (Button) convertView.findViewById(R.id.fg_lottery);

        ge_nu.setOnClickListener(this);
        nu_su.setOnClickListener(this);
        nums.setOnClickListener(this);
        nu_lo.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // Stays null for any id not listed below, and then no transaction is started.
        Fragment fragmentNuevo = null;
        if (v.getId() == R.id.fg_random_generator) {
            fragmentNuevo = new Random_number_generator();
        } else if (v.getId() == R.id.fg_lucky_number) {
            fragmentNuevo = new Lucky_number_for_today();
        } else if (v.getId() == R.id.fg_lucky_numbers) {
            fragmentNuevo = new Lucky_numbers_for_today();
        } else if (v.getId() == R.id.fg_lottery) {
            fragmentNuevo = new Lucky_lottery_numbers();
        }


        if (fragmentNuevo != null) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes whatever fragment sits in frame_layout, this menu included, before
            // adding the new screen.
            fragmentTransaction.replace(R.id.frame_layout, fragmentNuevo);
            fragmentTransaction.commit();

        }
    }
}
