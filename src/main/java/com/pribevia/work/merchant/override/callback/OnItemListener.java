/*
 * Serializable listener for clicks, double clicks and long clicks on an item view at a position,
 * with a no-op base class.
 */
package com.pribevia.work.merchant.override.callback;

import android.view.View;

import java.io.Serializable;

public interface OnItemListener extends Serializable
{

    void onItemClick(final View view, final int pos);

    void onItemDoubleClick(final View view, final int pos);

    boolean onItemLongClick(final View view, final int pos);

    /**
     * Subclass this and override only the hooks you need; by default clicks do nothing and a long
     * click returns false.
     */
    class SimpleOnItemListener implements OnItemListener
    {
        public void onItemClick(final View view, final int pos){}
        public void onItemDoubleClick(final View view, final int pos){}
        public boolean onItemLongClick(final View view, final int pos)
        {
            return false;
        }
    }

}
