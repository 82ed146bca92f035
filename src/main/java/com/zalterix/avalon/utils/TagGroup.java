/*
 * A ViewGroup that shows a list of strings as small bordered text tags, placed left to right and
 * wrapped onto new lines. setTags() rebuilds the child views. onMeasure() walks the visible
 * children to find the widest line and the sum of the line heights, and onLayout() walks them
 * again with the same wrap rule to place each one.
 */
package com.zalterix.avalon.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 标签组：每个标签是一个带圆角边框的小文字块，从左到右排列，一行放不下就换行。
 */
public class TagGroup extends ViewGroup {

    /**
     * Used for both the tag text and its border.
     */
    private static final int TAG_COLOR = Color.parseColor("#F5D78E");

    private final int horizontalSpacing;
    private final int verticalSpacing;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        horizontalSpacing = dp(6);
        verticalSpacing = dp(4);
    }

    /**
     * Replaces all tags with one view per string, in list order. null or an empty list leaves the
     * group empty.
     */
    public void setTags(List<String> tags) {
        removeAllViews();
        if (tags == null) return;
        for (String tag : tags) {
            addView(createTagView(tag));
        }
    }

    private TextView createTagView(String text) {
        TextView tagView = new TextView(getContext());
        tagView.setText(text);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagView.setTextColor(TAG_COLOR);
        tagView.setGravity(Gravity.CENTER);
        tagView.setSingleLine(true);
        tagView.setPadding(dp(6), dp(2), dp(6), dp(2));
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.TRANSPARENT);
        // At least 1 px, so the border stays visible on screens where 1 dp rounds to 0.
        border.setStroke(Math.max(1, dp(1)), TAG_COLOR);
        border.setCornerRadius(dp(8));
        tagView.setBackgroundDrawable(border);
        return tagView;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 6 dp at density 2.625 is 15.75, and adding 0.5 gives 16.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, every tag stays on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Each tag is measured no wider than a line, with its height left free.
            measureChild(child, MeasureSpec.makeMeasureSpec(Math.max(0, maxLineWidth), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int needed = lineWidth == 0 ? childWidth : lineWidth + horizontalSpacing + childWidth;
            // The lineWidth > 0 check stops a tag wider than the line from leaving an empty line
            // before it. With a 100 px line, 6 px spacing and tags of 50, 40 and 30 px, the second
            // tag fits (50 + 6 + 40 = 96) and the third wraps (96 + 6 + 30 = 132).
            if (lineWidth > 0 && needed > maxLineWidth) {
                // Wrap: close the current line and start the next one with this tag.
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // This closes the last line. With no visible tags both sums stay 0, and only the padding
        // is measured.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // EXACTLY takes the given width. Otherwise the width is the widest line plus padding,
        // capped by the limit under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child positions are relative to this view, so the right limit is the width minus the
        // right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // x is past the left padding only once a tag sits on this line, so, as in onMeasure,
            // the first tag of a line is never wrapped.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                // The next line starts below the tallest tag of the line just finished.
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
