/*
 * A numeric EditText that paints its own fixed row of boxes, one character per box, in place of
 * the normal text and background. The constructor reads sizes and the line style from PinView
 * attributes, falling back to dp defaults, then sets a number keyboard and limits the text to
 * itemCount characters. onMeasure sizes the view to fit exactly that row plus padding. onDraw does
 * not call super; it strokes each box and centers the matching character in it using the widget's
 * own text paint.
 */
package com.brararo.customer.AppConfig;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.brararo.customer.R;

/**
 * The OTP field: itemCount digits (4 by default), each drawn in its own box.
 */
public class PinView extends AppCompatEditText {
    private final int itemCount;
    private final int itemWidth;
    private final int itemHeight;
    private final int itemSpacing;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // R.attr.pinViewStyle lets a theme supply defaults; values set in the layout still take
        // precedence.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PinView, R.attr.pinViewStyle, 0);
        itemCount = a.getInt(R.styleable.PinView_itemCount, 4);
        // Defaults are in dp converted to pixels: at density 2.0, 48dp gives 96px boxes and 8dp
        // gives 16px gaps.
        itemWidth = a.getDimensionPixelSize(R.styleable.PinView_itemWidth, (int) (48 * density));
        itemHeight = a.getDimensionPixelSize(R.styleable.PinView_itemHeight, (int) (48 * density));
        itemSpacing = a.getDimensionPixelSize(R.styleable.PinView_itemSpacing, (int) (8 * density));
        // Without lineColor, the outline takes the text color current at construction time.
        boxPaint.setColor(a.getColor(R.styleable.PinView_lineColor, getCurrentTextColor()));
        // The default stroke width is 1dp in pixels.
        boxPaint.setStrokeWidth(a.getDimension(R.styleable.PinView_lineWidth, density));
        a.recycle();
        boxPaint.setStyle(Paint.Style.STROKE);
        // With the background and cursor removed, only the boxes drawn in onDraw are visible.
        setBackground(null);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter stops typing past the number of boxes, so onDraw never has more characters
        // than boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Worked example: 4 boxes of 96px with 16px gaps and no padding give 4*96 + 3*16 = 432px.
        int width = getPaddingLeft() + getPaddingRight() + itemCount * itemWidth + (itemCount - 1) * itemSpacing;
        int height = getPaddingTop() + getPaddingBottom() + itemHeight;
        // resolveSize keeps this size unless the parent's spec is EXACTLY or an AT_MOST limit that
        // is smaller.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint textPaint = getPaint();
        // Reapplied on every draw, so a text color that changes with view state shows up.
        textPaint.setColor(getCurrentTextColor());
        CharSequence text = getText();
        // Inset by half the stroke, so the outline, which is centered on the rectangle edge, stays
        // inside the box.
        float half = boxPaint.getStrokeWidth() / 2;
        float top = getPaddingTop();
        // ascent is negative, so subtracting descent+ascent places the glyph's vertical middle at
        // the box's middle.
        float baseline = top + (itemHeight - textPaint.descent() - textPaint.ascent()) / 2;
        for (int i = 0; i < itemCount; i++) {
            // Each box starts one width plus one gap further right; with 96px boxes and 16px gaps,
            // box 2 starts at padding + 224.
            float left = getPaddingLeft() + i * (itemWidth + itemSpacing);
            canvas.drawRect(left + half, top + half, left + itemWidth - half, top + itemHeight - half, boxPaint);
            // Boxes past the typed length stay empty.
            if (text != null && i < text.length()) {
                String digit = String.valueOf(text.charAt(i));
                canvas.drawText(digit, left + (itemWidth - textPaint.measureText(digit)) / 2, baseline, textPaint);
            }
        }
    }
}
