/*
 * Adds left-swipe action buttons to a RecyclerView's rows. The constructor registers this object
 * as the ItemTouchHelper callback, adds a decoration that paints buttons beneath shifted rows, and
 * adds a touch listener that handles taps on those buttons. Subclasses supply each row's buttons
 * through instantiateUnderlayButton, which runs again on every draw of a moving or open row.
 * swipedPos and shownButtons hold the one open row and the buttons last drawn for it: onSwiped
 * sets the position, drawButtons fills the list, the touch listener reads both, and
 * recoverSwipedItem resets them.
 */
package com.brararo.customer.AppConfig;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Swiping a row to the left holds it open over its underlay buttons. Tapping a button calls its
 * listener with the row's position and closes the row; a touch on another row closes it too.
 */
public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {
    private final Context context;
    private final RecyclerView recyclerView;
    /**
     * The width of one button in pixels (80dp); a row with 2 buttons can slide at most 160dp.
     */
    private final float buttonWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The adapter position of the open row, or -1 when no row is open.
     */
    private int swipedPos = -1;
    /**
     * The buttons last drawn for the open row; taps are tested against their clickRegion
     * rectangles. Null until that row has been drawn.
     */
    private List<UnderlayButton> shownButtons;

    public SwipeHelper(Context context, RecyclerView recyclerView) {
        // No drag directions; rows swipe only to the left.
        super(0, ItemTouchHelper.LEFT);
        this.context = context;
        this.recyclerView = recyclerView;
        buttonWidth = 80 * context.getResources().getDisplayMetrics().density;
        // scaledDensity makes the 14sp label follow the user's font-size setting.
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        // Attaching here means that constructing a subclass is enough to turn swiping on.
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
        // Drawn under the rows: the buttons of every row that is moved to the left.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // A decoration's onDraw runs before the children are drawn, so the rows paint over
                // the buttons and only the uncovered strip shows.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View itemView = parent.getChildAt(i);
                    if (itemView.getTranslationX() < 0) {
                        drawButtons(c, parent.getChildViewHolder(itemView));
                    }
                }
            }
        });
        // Intercepts only while a row is open, so scrolling and clicks are untouched otherwise.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (swipedPos < 0 || shownButtons == null) {
                    return false;
                }
                // Null when the open row has scrolled off screen; that case is handled like a
                // touch outside it.
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(swipedPos);
                if (holder == null || e.getY() < holder.itemView.getTop() || e.getY() > holder.itemView.getBottom()) {
                    // The row closes on ACTION_DOWN only, so one touch elsewhere closes it once;
                    // returning false still lets that touch reach its own target.
                    if (e.getAction() == MotionEvent.ACTION_DOWN) {
                        recoverSwipedItem();
                    }
                    return false;
                }
                // Buttons fire on finger up and are matched against the rectangles from the last
                // draw; a touch on the open row that misses every button passes through.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    for (UnderlayButton button : shownButtons) {
                        if (button.clickRegion != null && button.clickRegion.contains(e.getX(), e.getY())) {
                            // Saved first because recoverSwipedItem sets swipedPos to -1.
                            int pos = swipedPos;
                            recoverSwipedItem();
                            button.listener.onClick(pos);
                            // Returning true consumes the gesture, so the row's own views do not
                            // get the tap.
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * The first button added is drawn at the row's right edge, and each later one to the left of
     * the previous one.
     */
    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Dragging is off, so a move is never accepted.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // If another row was open, it is closed first, so at most one row stays open.
        int pos = viewHolder.getAdapterPosition();
        if (swipedPos != pos) {
            recoverSwipedItem();
        }
        swipedPos = pos;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Buttons are built here only to count them.
        List<UnderlayButton> buttons = new ArrayList<>();
        instantiateUnderlayButton(viewHolder, buttons);
        // The row stops where its buttons end.
        float translationX = Math.max(dX, -buttons.size() * buttonWidth);
        // Worked example: two 160px buttons give a limit of -320, so a dX of -500 is drawn at -320
        // while -100 stays at -100.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    private void drawButtons(Canvas c, RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;
        List<UnderlayButton> buttons = new ArrayList<>();
        instantiateUnderlayButton(viewHolder, buttons);
        float right = itemView.getRight();
        // Buttons share the uncovered width equally and grow with the drag: a translation of -240
        // with 3 buttons makes each 80px wide.
        float width = -itemView.getTranslationX() / buttons.size();
        for (UnderlayButton button : buttons) {
            float left = right - width;
            // clickRegion is rewritten on every draw, so hit testing matches what is on screen.
            button.clickRegion = new RectF(left, itemView.getTop(), right, itemView.getBottom());
            paint.setColor(button.color);
            c.drawRect(button.clickRegion, paint);
            if (button.imageResId != 0) {
                Drawable icon = ContextCompat.getDrawable(context, button.imageResId);
                // The icon's side is a third of the smaller of the button width and the row
                // height.
                int size = (int) Math.min(width, itemView.getHeight()) / 3;
                int cx = (int) button.clickRegion.centerX(), cy = (int) button.clickRegion.centerY();
                // The icon sits 4px above the vertical center.
                icon.setBounds(cx - size / 2, cy - size - 4, cx + size / 2, cy - 4);
                icon.draw(c);
            }
            paint.setColor(Color.WHITE);
            // Centers the label vertically; with an icon, it moves down half a text size so it
            // sits under the icon.
            float textY = button.clickRegion.centerY() - (paint.descent() + paint.ascent()) / 2 + (button.imageResId != 0 ? paint.getTextSize() / 2 : 0);
            c.drawText(button.text, button.clickRegion.centerX() - paint.measureText(button.text) / 2, textY, paint);
            // The next button starts at this button's left edge.
            right = left;
        }
        // Only the open row's buttons are kept for hit testing; rows drawn mid-swipe do not
        // replace them.
        if (viewHolder.getAdapterPosition() == swipedPos) {
            shownButtons = buttons;
        }
    }

    /**
     * Closes the open row by having the adapter bind it again.
     */
    private void recoverSwipedItem() {
        int pos = swipedPos;
        // Cleared before the adapter is notified, so the rebinding draw does not record the row as
        // open again.
        swipedPos = -1;
        shownButtons = null;
        // Checked against the current item count, because items may have been removed while the
        // row was open.
        if (pos >= 0 && recyclerView.getAdapter() != null && pos < recyclerView.getAdapter().getItemCount()) {
            recyclerView.getAdapter().notifyItemChanged(pos);
        }
    }

    /**
     * One action: a label, an optional icon (0 for none), a background color and a listener.
     * clickRegion is set by drawButtons and stays null until the button is first drawn.
     */
    public static class UnderlayButton {
        private final String text;
        private final int imageResId;
        private final int color;
        private final UnderlayButtonClickListener listener;
        private RectF clickRegion;

        public UnderlayButton(String text, int imageResId, int color, UnderlayButtonClickListener listener) {
            this.text = text;
            this.imageResId = imageResId;
            this.color = color;
            this.listener = listener;
        }
    }

    /**
     * Receives the adapter position the row had when it was opened.
     */
    public interface UnderlayButtonClickListener {
        void onClick(int position);
    }
}
