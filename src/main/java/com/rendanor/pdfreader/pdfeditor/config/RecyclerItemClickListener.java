/*
 * Turns taps on a RecyclerView's rows into onItemClick calls with the row view and its adapter
 * position. A GestureDetector, built on the first touch, decides whether an event ends a tap.
 * Nothing else is handled.
 */
package com.rendanor.pdfreader.pdfeditor.config;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on a RecyclerView row with the row's view and adapter position. The context may be
 * null: the gesture detector then takes the RecyclerView's own.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final Context context;
    private final OnItemClickListener mListener;
    private GestureDetector mGestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.context = context;
        this.mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        // The detector is built lazily so that a null context can fall back to the RecyclerView's,
        // which is only known here.
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(context != null ? context : view.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            // Returning true makes onTouchEvent report true only for the up event
                            // of a tap, so drags and scrolls never reach the listener.
                            return true;
                        }
                    });
        }
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            int position = view.getChildAdapterPosition(childView);
            // NO_POSITION comes back for a row that is being removed or is not yet bound, and such
            // taps are dropped.
            if (position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(childView, position);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
