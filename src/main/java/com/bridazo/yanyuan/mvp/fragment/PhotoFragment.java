package com.bridazo.yanyuan.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.entity.NewsDetailEntity;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * One page of a post's pictures in the post viewers. A picture that the viewer may see
 * (isAbleLook) is shown, and a tap on it shows or hides the screen's bars (process). A locked
 * one is shown blurred under a lock, and a tap on it asks the screen to offer the purchase
 * (isGoBuy).
 */
public class PhotoFragment extends Fragment {

    private static final String ARG_ENTITY = "entity";

    /**
     * Set only when the host activity implements FragmentInteraction; without it, taps on the page
     * do nothing.
     */
    private FragmentInteraction listener;
    /** Whether the bars of the screen show; the first tap shows them. */
    private boolean barsShown;

    /**
     * The screen that holds the pages answers their taps.
     */
    public interface FragmentInteraction {
        /** Shows (true) or hides (false) the screen's bars. */
        void process(boolean isVisibility);

        /** Offers the purchase of the locked pictures. */
        void isGoBuy();
    }

    public static PhotoFragment newInstance(NewsDetailEntity entity) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTITY, entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentInteraction) {
            listener = (FragmentInteraction) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo, container, false);
        // Expects the arguments that newInstance sets; for a fragment made otherwise,
        // getArguments() is null and this line throws.
        final NewsDetailEntity entity = (NewsDetailEntity) getArguments().getSerializable(ARG_ENTITY);
        ImageView ivPhoto = view.findViewById(R.id.iv_photo);
        // Caches both the fetched picture and its transformed (blurred) form on disk.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        if (entity.isAbleLook()) {
            Glide.with(this).load(entity.getDataurl()).apply(options).into(ivPhoto);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag belongs to this page and starts false, so its first tap sends true.
                    barsShown = !barsShown;
                    if (listener != null) {
                        listener.process(barsShown);
                    }
                }
            });
        } else {
            // Shows the lock over the picture; the locked branch alone makes it visible.
            view.findViewById(R.id.ll_lock).setVisibility(View.VISIBLE);
            // The picture still loads, under a blur of radius 50, so the page hints at what the
            // purchase unlocks.
            Glide.with(this).load(entity.getDataurl())
                    .apply(options.transform(new BlurTransformation(50))).into(ivPhoto);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.isGoBuy();
                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onDetach() {
        // Dropped on detach so the page keeps no reference to the activity; a tap after that does
        // nothing.
        listener = null;
        super.onDetach();
    }
}
