package com.briterel.ncheche.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 字母索引栏: a vertical bar of initials beside a brand list. setmSourceDatas gives every item its
 * initial (from the pinyin of getTarget), orders the list by it, and with setNeedRealIndex(true)
 * shows only the initials that occur. Touching a letter scrolls the list to its first item and
 * shows the letter in the pressed-letter TextView, if one was given.
 */
public class IndexNewBar extends View {
    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final String OTHER_TAG = "#";
    /**
     * Built on first use; the Han-Latin rules take a moment to load.
     */
    private static Object transliterator;

    private final List<String> mIndexDatas = new ArrayList<>();
    private boolean isNeedRealIndex = false;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int colorText;
    private final int colorPressed;
    private int mPressedIndex = -1;

    public IndexNewBar(Context context) {
        this(context, null);
    }

    public IndexNewBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexNewBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        colorText = getResources().getColor(R.color.word_color1);
        colorPressed = getResources().getColor(R.color.main);
        Collections.addAll(mIndexDatas, INDEX_STRING);
    }

    /**
     * The TextView that shows the touched letter while the finger is down; null shows none.
     */
    public IndexNewBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    /**
     * true: only initials that occur in the data are listed; false: A to Z and #.
     */
    public IndexNewBar setNeedRealIndex(boolean needRealIndex) {
        this.isNeedRealIndex = needRealIndex;
        updateIndexDatas();
        return this;
    }

    /**
     * The layout manager of the list that a touched letter scrolls.
     */
    public IndexNewBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    /**
     * Sets each item's pinyin and initial and sorts the list in place by initial, "#" last, then
     * by pinyin. The list should be the one the RecyclerView shows, so positions match.
     */
    public IndexNewBar setmSourceDatas(List<? extends BaseIndexPinyinBean> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        if (mSourceDatas != null) {
            for (BaseIndexPinyinBean bean : mSourceDatas) {
                if (bean.isNeedToPinyin() || bean.getBaseIndexTag() == null) {
                    String pinyin = toPinyin(bean.getTarget());
                    bean.setBaseIndexPinyin(pinyin);
                    bean.setBaseIndexTag(initialOf(pinyin));
                }
            }
            sortDatas(mSourceDatas);
        }
        updateIndexDatas();
        requestLayout();
        invalidate();
        return this;
    }

    private static <T extends BaseIndexPinyinBean> void sortDatas(List<T> datas) {
        Collections.sort(datas, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                String tagA = a.getBaseIndexTag();
                String tagB = b.getBaseIndexTag();
                if (!tagA.equals(tagB)) {
                    if (OTHER_TAG.equals(tagA)) {
                        return 1;
                    }
                    if (OTHER_TAG.equals(tagB)) {
                        return -1;
                    }
                    return tagA.compareTo(tagB);
                }
                String pa = a.getBaseIndexPinyin() == null ? "" : a.getBaseIndexPinyin();
                String pb = b.getBaseIndexPinyin() == null ? "" : b.getBaseIndexPinyin();
                return pa.compareTo(pb);
            }
        });
    }

    private void updateIndexDatas() {
        mIndexDatas.clear();
        if (isNeedRealIndex && mSourceDatas != null) {
            // The list is sorted, so the initials come in order.
            for (BaseIndexPinyinBean bean : mSourceDatas) {
                if (!mIndexDatas.contains(bean.getBaseIndexTag())) {
                    mIndexDatas.add(bean.getBaseIndexTag());
                }
            }
        } else if (!isNeedRealIndex) {
            Collections.addAll(mIndexDatas, INDEX_STRING);
        }
    }

    /**
     * Upper-case pinyin of a name, syllables joined without spaces, e.g. "奥迪" gives "AODI". Latin
     * text is only upper-cased.
     */
    private static String toPinyin(String target) {
        if (target == null) {
            return "";
        }
        String text = target.trim();
        if (text.isEmpty()) {
            return "";
        }
        String result = null;
        if (Build.VERSION.SDK_INT >= 29) {
            synchronized (IndexNewBar.class) {
                if (transliterator == null) {
                    transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");
                }
                result = ((android.icu.text.Transliterator) transliterator).transliterate(text);
            }
            // 长 reads chang at the start of a name (长安, 长城), not zhang.
            if (text.startsWith("长") && result.startsWith("ZHANG")) {
                result = "CHANG" + result.substring(5);
            }
        }
        if (result == null) {
            result = text.toUpperCase(Locale.US);
        }
        return result.replace(" ", "");
    }

    private static String initialOf(String pinyin) {
        if (pinyin != null && !pinyin.isEmpty()) {
            char c = pinyin.charAt(0);
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return OTHER_TAG;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float letterHeight = lineHeight();
        int wantedWidth = (int) (mPaint.measureText("W") + letterHeight) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (INDEX_STRING.length * letterHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexDatas.isEmpty()) {
            return;
        }
        float top = getPaddingTop();
        float gap = gapHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            mPaint.setColor(i == mPressedIndex ? colorPressed : colorText);
            float baseline = top + gap * i + gap / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mIndexDatas.get(i), centerX, baseline, mPaint);
        }
    }

    /**
     * Letters spread over the bar's height, but no further apart than two text lines.
     */
    private float gapHeight() {
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(available / Math.max(1, mIndexDatas.size()), lineHeight() * 2);
    }

    /**
     * One line of index text; the text size stands in where the font gives no line spacing.
     */
    private float lineHeight() {
        return Math.max(mPaint.getFontSpacing(), mPaint.getTextSize() * 1.2f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float gap = gapHeight();
                if (mIndexDatas.isEmpty() || gap <= 0) {
                    return true;
                }
                int index = (int) ((event.getY() - getPaddingTop()) / gap);
                index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                if (index != mPressedIndex) {
                    mPressedIndex = index;
                    onLetterTouched(mIndexDatas.get(index));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPressedIndex = -1;
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onLetterTouched(String letter) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(letter);
        }
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (letter.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
