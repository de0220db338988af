/*
 * A pager page for one IntroSlider. of copies the slide's image, title and description into the
 * fragment arguments, and onCreateView reads them back into the layout's views.
 */
package com.calterex.sysavio.ui.activities.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.di.ViewIds;
import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.IntroSlider;

/**
 * One intro page: the slide's image, title and description, kept in the arguments so the page
 * survives being recreated by the pager.
 */
public final class IntroSlideFragment extends Fragment {

    /**
     * Create pages through this method. A fragment made with the no-arg constructor has no
     * arguments, and requireArguments then throws.
     */
    public static IntroSlideFragment of(IntroSlider slider) {
        Bundle args = new Bundle();
        args.putString("title", slider.getTitle());
        args.putString("description", slider.getDescription());
        // The image is stored as an int resource id and later passed to setImageResource.
        args.putInt("image", slider.getImage());
        IntroSlideFragment fragment = new IntroSlideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro_slide, container, false);
        Bundle args = requireArguments();
        ((ImageView) view.findViewById(ViewIds.ivIntroImage)).setImageResource(args.getInt("image"));
        ((TextView) view.findViewById(ViewIds.tvIntroTitle)).setText(args.getString("title"));
        ((TextView) view.findViewById(ViewIds.tvIntroDescription)).setText(args.getString("description"));
        return view;
    }
}
