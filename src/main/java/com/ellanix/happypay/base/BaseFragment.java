/*
 * Base fragment that builds its view through getContentView and calls init before returning it, so
 * init can find children with the typed findViewById helper, which searches contentView.
 */
package com.ellanix.happypay.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // contentView must be set before init, since findViewById reads it.
        contentView = getContentView(inflater, container);
        init();
        return contentView;
    }

    protected abstract View getContentView(LayoutInflater inflater, ViewGroup container);

    protected abstract void init();

    @SuppressWarnings("unchecked")
    protected <V extends View> V findViewById(int resId) {
        return (V) contentView.findViewById(resId);
    }


    @Override
    public void onClick(View v) {

    }
}
