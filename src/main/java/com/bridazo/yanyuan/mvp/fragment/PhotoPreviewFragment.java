/*
 * Shows one picture of the preview pager. newInstance stores the address in the fragment's
 * arguments, and onCreateView reads it back and loads it with Glide into the layout's root view.
 */
package com.bridazo.yanyuan.mvp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bridazo.yanyuan.R;

/**
 * One page of the picture preview (PhotoPreviewAdapter): shows the picture at the given address.
 */
public class PhotoPreviewFragment extends Fragment {

    private static final String ARG_URL = "url";

    /**
     * The address goes into the arguments Bundle, which Android restores when it recreates the
     * fragment; a fragment built without newInstance has no arguments, and onCreateView would fail
     * on them.
     */
    public static PhotoPreviewFragment newInstance(String url) {
        PhotoPreviewFragment fragment = new PhotoPreviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is cast straight to ImageView, so the layout must consist of a single
        // ImageView or this cast throws.
        ImageView view = (ImageView) inflater.inflate(R.layout.fragment_photo_preview, container, false);
        // The Glide request is bound to this fragment, so the load follows the fragment's
        // lifecycle.
        Glide.with(this).load(getArguments().getString(ARG_URL)).into(view);
        return view;
    }
}
