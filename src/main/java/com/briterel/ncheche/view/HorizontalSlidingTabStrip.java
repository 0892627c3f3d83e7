package com.briterel.ncheche.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briterel.ncheche.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可横向滑动的标签栏: one tab per name given to setNotifyDataSetChanged, scrolling sideways when
 * they do not fit. The current tab is drawn in the indicator colour with a line under it. Choosing
 * a tab (a tap, or the current tab when the names are set) is reported through ActionInterface.
 */
public class HorizontalSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final List<TextView> tabs = new ArrayList<>();
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private int phoneWidth = 0;
    private int indicatorHeight;
    private int underlineHeight;
    private int indicatorColor;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int textColor;
    /**
     * true: the tabs share the phone width equally. false: each tab is as wide as its text, and at
     * least an equal share of the phone width.
     */
    private boolean param = false;
    private int currentItem = 0;

    private ActionInterface actionInterface;

    public HorizontalSlidingTabStrip(Context context) {
        this(context, null);
    }

    public HorizontalSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        indicatorHeight = (int) (2 * density);
        underlineHeight = (int) density;
        indicatorColor = getResources().getColor(R.color.main);
        textColor = getResources().getColor(R.color.word_color2);
        rectPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setStrokeWidth(density);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPhoneWidth(int phoneWidth) {
        this.phoneWidth = phoneWidth;
    }

    public void setIndicatorHeight(int indicatorHeightPx) {
        this.indicatorHeight = indicatorHeightPx;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    public void setParam(boolean param) {
        this.param = param;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /**
     * Colour of the tabs that are not current.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    /**
     * Colour of the line under the current tab and of its text.
     */
    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        updateTabStyles();
        invalidate();
    }

    public void setActionInterface(ActionInterface actionInterface) {
        this.actionInterface = actionInterface;
    }

    /**
     * Marks the tab at position as current without reporting it. Before the names are set it
     * only remembers the position.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        updateTabStyles();
        scrollToCurrent();
        invalidate();
    }

    /**
     * Rebuilds the tabs from names, in their order, then chooses the current tab (kept if still
     * in range, otherwise the first) and reports it.
     */
    public void setNotifyDataSetChanged(List<String> names) {
        tabsContainer.removeAllViews();
        tabs.clear();
        int count = names == null ? 0 : names.size();
        for (int i = 0; i < count; i++) {
            addTab(i, names.get(i), count);
        }
        if (count == 0) {
            invalidate();
            return;
        }
        if (currentItem < 0 || currentItem >= count) {
            currentItem = 0;
        }
        chose(currentItem);
    }

    private void addTab(final int position, String title, int count) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) (12 * density);
        tab.setPadding(padding, 0, padding, 0);
        tab.setFocusable(true);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chose(position);
            }
        });
        LinearLayout.LayoutParams lp;
        if (param && phoneWidth > 0) {
            lp = new LinearLayout.LayoutParams(phoneWidth / count, LinearLayout.LayoutParams.MATCH_PARENT);
        } else {
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            if (phoneWidth > 0) {
                tab.setMinWidth(phoneWidth / count);
            }
        }
        tabs.add(tab);
        tabsContainer.addView(tab, lp);
    }

    private void chose(int position) {
        setCurrentItem(position);
        if (actionInterface != null) {
            actionInterface.doChosePosition(position);
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            tab.setTextColor(i == currentItem ? indicatorColor : textColor);
            tab.getPaint().setFakeBoldText(i == currentItem);
        }
    }

    /**
     * Scrolls so the current tab stands in the middle, once the tabs have been laid out.
     */
    private void scrollToCurrent() {
        post(new Runnable() {
            @Override
            public void run() {
                if (currentItem < 0 || currentItem >= tabs.size()) {
                    return;
                }
                View tab = tabs.get(currentItem);
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabs.isEmpty()) {
            return;
        }
        int height = getHeight();

        rectPaint.setColor(underlineColor);
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        if (currentItem >= 0 && currentItem < tabs.size()) {
            View current = tabs.get(currentItem);
            rectPaint.setColor(indicatorColor);
            canvas.drawRect(current.getLeft(), height - indicatorHeight, current.getRight(), height, rectPaint);
        }

        dividerPaint.setColor(dividerColor);
        int dividerPadding = (int) (12 * density);
        for (int i = 0; i < tabs.size() - 1; i++) {
            View tab = tabs.get(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    public interface ActionInterface {
        void doChosePosition(int position);
    }
}
