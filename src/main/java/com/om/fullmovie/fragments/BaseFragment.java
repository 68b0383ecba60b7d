/*
 * Base of fragments built from one layout: onCreateView inflates the resource a subclass returns
 * from getLayoutResId and binds that subclass's views to it.
 */
package com.om.fullmovie.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutResId() and binds its views.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False, because the fragment manager adds the returned view to the container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
