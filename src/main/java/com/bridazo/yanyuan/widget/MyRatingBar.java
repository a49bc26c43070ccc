package com.bridazo.yanyuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridazo.yanyuan.R;

/**
 * Five stars for rating a chat: a tap on a star lights it and those before it; getStart gives the
 * number of lit stars (five until the user taps).
 */
public class MyRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    /**
     * Starts with all five lit; it is set only by a tap, to 1 through 5.
     */
    private float star = STAR_COUNT;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (28 * context.getResources().getDisplayMetrics().density);
        // 6 dp on each side, so neighbouring stars are 12 dp apart.
        int gap = (int) (6 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Captured per star: tapping the third star gives 3.
            final int count = i + 1;
            ImageView starView = new ImageView(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = gap;
            lp.rightMargin = gap;
            starView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar(count);
                }
            });
            addView(starView, lp);
        }
        showStars();
    }

    private void setStar(float star) {
        this.star = star;
        showStars();
    }

    private void showStars() {
        // Star i lights while i < star, so star 3 lights the first three.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < star ? R.drawable.base_star_full : R.drawable.base_star_empty);
        }
    }

    /** The number of lit stars. */
    public float getStart() {
        return star;
    }
}
