/*
 * Describes a popup list. layout returns an int, and prepared receives the view, PopupWindow,
 * RecyclerView and adapter. The two view-holder methods follow RecyclerView.Adapter's but also
 * receive the item collection, and onItemClick is given the window so the handler can act on it.
 */
package com.pribevia.work.merchant.override.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

public interface WindowCallback<A extends RecyclerView.ViewHolder, B>
{


    int layout();
    void prepared(final View view,
                  final PopupWindow window,
                  final RecyclerView recyclerView,
                  final RecyclerView.Adapter adapter);

    A onCreateViewHolder(final LayoutInflater inflater,
                         final ViewGroup parent,
                         final int viewType);
    void onBindViewHolder(final A holder,
                          final Collection<B> collection,
                          final int position);

    void onItemClick(final PopupWindow window,
                     final View view,
                     final Collection<B> collection,
                     final int position);
}
