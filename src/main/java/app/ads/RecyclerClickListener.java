/*
 * Turns single taps on RecyclerView rows into onItemClick calls that carry the row view and its
 * adapter position, while letting every touch pass on to the list.
 */
package app.ads;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerClickListener implements RecyclerView.OnItemTouchListener{

    public GestureDetector gestureDetector;
    public ItemClickListener itemClickListener;


    public RecyclerClickListener(Context context, ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // Returning true from onSingleTapUp makes the detector report true only on the event that
        // completes a tap, so drags and scrolls produce no click.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {

        View childView = null;
        float x = e.getX();
        float y = e.getY();
        int childCount = recyclerView.getChildCount();
        // Scans from the last child down so the topmost drawn row wins where rows overlap;
        // translation is added so moving rows are hit where they appear.
        for (int i = childCount - 1; i >= 0; i--) {
            childView = recyclerView.getChildAt(i);
            float tx = childView.getTranslationX();
            float ty = childView.getTranslationY();

            if (x >= childView.getLeft() + tx && x <= childView.getRight() + tx &&
                y >= childView.getTop() + ty && y <= childView.getBottom() + ty) {
                break;
            }
            else{
                childView=null;
            }
        }

        boolean isTapHandled = false;
        if (childView != null && itemClickListener != null) {
            // The detector is fed only events that land on a row.
            if(gestureDetector.onTouchEvent(e)) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childView);
                // The position is -1 when no holder is found.
                itemClickListener.onItemClick(childView, holder != null ? holder.getAdapterPosition() : -1);
                isTapHandled = false;
            }
            else
            {
                isTapHandled = false;
            }

        }
        // Always false, so the list and its rows still receive each event, including the tap.
        return isTapHandled;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }


    public interface ItemClickListener {
        void onItemClick(View v, int pos);
    }
}
