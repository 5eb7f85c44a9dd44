/*
 * Puts the map fragment's own view inside a MapWrapperLayout so touches on the map reach a drag
 * listener; the wrapper becomes the fragment's root while getView still hands back the inner map
 * view.
 */
package com.brararo.customer.Map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapFragment;

public class CustomMapFragment extends MapFragment {

    private View mOriginalContentView;
    private MapWrapperLayout mMapWrapperLayout;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup parent,
            Bundle savedInstanceState) {

        mOriginalContentView = super.onCreateView(inflater, parent, savedInstanceState);
        mMapWrapperLayout = new MapWrapperLayout(getActivity());
        mMapWrapperLayout.addView(mOriginalContentView);
        return mMapWrapperLayout;
    }

    @Override
    public View getView()
    {
        // Returns the view from the superclass, and null until onCreateView has run.
        return mOriginalContentView;
    }

    public void setOnDragListener(MapWrapperLayout.OnDragListener onDragListener)
    {
        // Needs onCreateView to have run first, since the wrapper is only created there.
        mMapWrapperLayout.setOnDragListener(onDragListener);
    }
}
