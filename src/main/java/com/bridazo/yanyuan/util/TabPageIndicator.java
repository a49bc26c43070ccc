package com.bridazo.yanyuan.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip bound to a ViewPager: one tab per page with the page title, a line under the current
 * tab that follows the pager as it scrolls, dividers between tabs, and a tap on a tab that turns
 * the pager to its page. The current tab's text takes the selected colour and size.
 */
public class TabPageIndicator extends HorizontalScrollView {

    /**
     * How the tabs are laid out: NOWEIGHT tabs keep their own width (the strip scrolls when they
     * do not fit), NOEXPAND puts the line under the tab's text only, SAME makes every tab as wide
     * as the widest.
     */
    public enum IndicatorMode {
        MODE_NOWEIGHT_NOEXPAND_SAME
    }

    private final LinearLayout tabsContainer;
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private IndicatorMode indicatorMode = IndicatorMode.MODE_NOWEIGHT_NOEXPAND_SAME;

    private int currentPosition;
    private float currentPositionOffset;
    private int selectedPosition;

    private int indicatorColor = 0xFF2B8DEB;
    private int indicatorHeight;
    private int dividerColor = 0x1A000000;
    private int dividerPadding;
    private int dividerWidth;
    private int tabPadding;
    private int textColor = 0xFF666666;
    private int textColorSelected = 0xFF2B8DEB;
    private int textSize;
    private int textSizeSelected;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab row to the strip's width when the tabs are narrower than it.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; the line and the dividers need it.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = context.getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * density);
        dividerPadding = (int) (12 * density);
        // At least 1 px on low-density screens.
        dividerWidth = Math.max(1, (int) density);
        tabPadding = (int) (12 * density);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
        // The selected size equals the normal one until setTextSizeSelected is called.
        textSizeSelected = textSize;
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
    }

    /** Binds the strip to the pager; the pager must already have its adapter. */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Each call adds one more listener, so bind a given pager once.
        pager.addOnPageChangeListener(new PageListener());
        currentPosition = pager.getCurrentItem();
        selectedPosition = currentPosition;
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title gives an empty tab, keeping one tab per page.
            addTab(i, title == null ? "" : title.toString());
        }
        updateTabStyles();
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(position);
            }
        });
        // Inserted at its position so the child index equals the page index, which the styling,
        // the drawing and the scrolling all rely on.
        tabsContainer.addView(tab, position, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == selectedPosition;
            tab.setTextColor(selected ? textColorSelected : textColor);
            // PX because textSize and textSizeSelected already hold pixels.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? textSizeSelected : textSize);
        }
        // Relayout because a larger selected size can change the tab widths.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int tabCount = tabsContainer.getChildCount();
        // Any other mode and an empty strip use the default measure.
        if (indicatorMode != IndicatorMode.MODE_NOWEIGHT_NOEXPAND_SAME || tabCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Measures the tabs at their own width, then makes every tab as wide as the widest one.
        for (int i = 0; i < tabCount; i++) {
            // Reset to wrap_content first; otherwise the last pass's common width would be
            // measured again and never shrink.
            tabsContainer.getChildAt(i).getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = 0;
        for (int i = 0; i < tabCount; i++) {
            maxWidth = Math.max(maxWidth, tabsContainer.getChildAt(i).getMeasuredWidth());
        }
        for (int i = 0; i < tabCount; i++) {
            tabsContainer.getChildAt(i).getLayoutParams().width = maxWidth;
        }
        // Measures again at the common width: tabs of 80, 120 and 96 px all become 120 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int tabCount = tabsContainer.getChildCount();
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        int height = getHeight();

        // Line under the text of the current tab, sliding towards the next one while scrolling.
        float[] current = textBounds(tabsContainer.getChildAt(currentPosition));
        float left = current[0];
        float right = current[1];
        // Blends only while the pager is between pages and a next tab exists.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            float[] next = textBounds(tabsContainer.getChildAt(currentPosition + 1));
            // At offset 0.25 the line is a quarter of the way to the next tab's text.
            left = currentPositionOffset * next[0] + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next[1] + (1f - currentPositionOffset) * right;
        }
        rectPaint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, rectPaint);

        // Dividers between the tabs.
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(dividerWidth);
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            // No divider after the last tab.
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    /** Left and right of a tab's text, in this view's coordinates. */
    private float[] textBounds(View tab) {
        TextView tv = (TextView) tab;
        // Uses the tab's current paint, so a larger selected size makes a wider line.
        float textWidth = tv.getPaint().measureText(tv.getText().toString());
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        return new float[]{center - textWidth / 2f, center + textWidth / 2f};
    }

    private void scrollToChild(int position, int offset) {
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        View tab = tabsContainer.getChildAt(position);
        // Keeps the current tab in the middle of the strip when the tabs are wider than it.
        int newScrollX = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        // HorizontalScrollView clamps scrollTo to its content, so the first and last tabs cannot
        // be centred past the ends.
        scrollTo(newScrollX, 0);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // Null when the pager has more pages than tabs, for example before
            // notifyDataSetChanged.
            View tab = tabsContainer.getChildAt(position);
            if (tab != null) {
                // Moves the scroll along with the swipe, by that fraction of the tab's width.
                scrollToChild(position, (int) (positionOffset * tab.getWidth()));
            }
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Once the swipe settles, the selected tab is centred without any offset.
                scrollToChild(pager.getCurrentItem(), 0);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            currentPosition = position;
            // Reset so the line sits fully under the new tab until the next scroll event.
            currentPositionOffset = 0f;
            updateTabStyles();
        }
    }

    public void setIndicatorMode(IndicatorMode indicatorMode) {
        this.indicatorMode = indicatorMode;
        // Measuring depends on the mode, so a new layout pass is needed.
        requestLayout();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /** Space in px above and below each divider. */
    public void setDividerPadding(int dividerPadding) {
        this.dividerPadding = dividerPadding;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setTextColorSelected(int textColorSelected) {
        this.textColorSelected = textColorSelected;
        updateTabStyles();
    }

    /** Text size of the tabs in px. */
    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }

    /** Text size of the current tab in px. */
    public void setTextSizeSelected(int textSizePx) {
        this.textSizeSelected = textSizePx;
        updateTabStyles();
    }
}
