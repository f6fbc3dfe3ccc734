/*
 * Lets the user reorder a RecyclerView list of apps by dragging rows up or down. While a drag
 * runs, onMove moves the item inside the adapter's apps list and records the start and end
 * positions on the activity. onSelectedChanged dims the dragged row, and clearView, which runs on
 * drop, restores it and saves the activity's apps list through SettingsHolder.helper. The
 * activity's dragStartPosition is shared state: it must hold 100 when a drag begins for onMove to
 * record where it started.
 */
package com.bradator.secure.ioscontrolcenter

import android.util.Log
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.beldelin.ManageAppAdapter
import app.animation.SettingsHolder

/**
 * The swipe flags are 0, so only vertical dragging is enabled and no swipe gesture is offered.
 */
class AppsDragCallback(val activity: BeldeLinActivity) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        Log.d("logkey", "clearView ${viewHolder.itemView}")
        Log.d("logkm", "arrSavedAppsSize1: ${activity.apps?.size}")
        viewHolder.itemView.alpha = 1.0f
        // The drop ends this drag: the next one records its own start position.
        activity.dragStartPosition = 100
        try {
            Log.d("logkm", "arrSavedAppsSize2: ${activity.apps?.size}")
            // Saves after every drop; a null list makes the !! throw, which the catch only prints,
            // so nothing is saved.
            SettingsHolder.helper.saveBeldeLin(activity, activity.apps!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        Log.d("logkey", "onMove")
        val adapter = recyclerView.adapter as ManageAppAdapter
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition

        // onMove fires once per neighbour passed. For example, with [A,B,C,D] and a move from 1 to
        // 2, B is removed to give [A,C,D] and is inserted at 2 to give [A,C,B,D].
        val item = adapter.apps?.get(fromPosition)
        adapter.apps?.removeAt(fromPosition)

        if (toPosition < fromPosition) {
            adapter.apps?.add(toPosition, item)
        } else {
            adapter.apps?.add(toPosition, item)
        }
        adapter.notifyItemMoved(fromPosition, toPosition)
        Log.d("logKey", "From $fromPosition To $toPosition")
        // This is overwritten on each step, so after the drop it holds the final target.
        activity.dragEndPosition = toPosition
        // 100 means no start position has been recorded yet.
        when (activity.dragStartPosition) {
            // Only the first step of a drag stores its source, so dragging 1→2→3 leaves start 1
            // and end 3.
            100 -> activity.dragStartPosition = fromPosition
        }
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        Log.d("logkey", "onSelectedChanged")
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                // When you start dragging an item, show it as semi-transparent.
                viewHolder?.itemView?.alpha = 0.5f

                Log.d("logKey", viewHolder?.absoluteAdapterPosition.toString())
            }
            else -> {
                // On release ItemTouchHelper passes a null holder with the idle state, so this
                // does nothing then; clearView restores the row instead.
                viewHolder?.itemView?.alpha = 1.0f
            }
        }
    }


    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        Log.d("logkey", "onSwiped")
    }
}
