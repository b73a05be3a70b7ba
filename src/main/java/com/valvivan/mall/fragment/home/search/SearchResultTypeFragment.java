/*
 * Inflates a fixed result-type layout, with no data loading, state or arguments.
 */
package com.valvivan.mall.fragment.home.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvivan.mall.R;

public class SearchResultTypeFragment extends Fragment {

    /**
     * Takes no parameters and sets no arguments bundle.
     */
    public static SearchResultTypeFragment newInstance() {
        return new SearchResultTypeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search_result_type, container, false);
    }

}
