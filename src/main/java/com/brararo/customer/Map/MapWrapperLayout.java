/*
 * FrameLayout that shows each touch event it dispatches to an optional listener before passing the
 * event on to its children as usual.
 */
package com.brararo.customer.Map;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapWrapperLayout extends FrameLayout {

    public interface OnDragListener {
        public void onDrag(MotionEvent motionEvent);
    }

    private OnDragListener mOnDragListener;

    public MapWrapperLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // The listener only observes: its method returns nothing, so it cannot stop the event from
        // reaching the map.
        if(mOnDragListener != null)
        {
            mOnDragListener.onDrag(event);
        }
        return super.dispatchTouchEvent(event);
    }

    public void setOnDragListener(OnDragListener mOnDragListener) {
        this.mOnDragListener = mOnDragListener;
    }
}
