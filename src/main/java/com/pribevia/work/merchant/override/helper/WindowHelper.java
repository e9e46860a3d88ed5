/*
 * Builds a popup window that lists a collection in a vertical RecyclerView, with the
 * WindowCallback supplying the layout, view holders, binding and item clicks. The adapter reads
 * data live, reporting data.size() as the count and passing the whole collection plus a position
 * to the callback. The window is made focusable and dismissable by touching outside, given a
 * background and elevation for the API level, and sized from the dimens. The method never shows
 * the window itself; callback.prepared receives the source view, window, list and adapter and must
 * do any showing before the final refresh.
 */
package com.pribevia.work.merchant.override.helper;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.callback.WindowCallback;

import java.util.Collection;

@SuppressWarnings({"rawtypes", "unchecked", "WeakerAccess"})
public final class WindowHelper {
    private WindowHelper() {
    }

    public static <A extends RecyclerView.ViewHolder, B> void showWindow(final View source, final Collection<B> data, final WindowCallback<A, B> callback) {
        try {
            Context context = source.getContext();
            final PopupWindow window = new PopupWindow(context);
            final LayoutInflater inflater = LayoutInflater.from(context);
            final int layout = callback.layout();
            // A layout of -1 selects the default wrapper, and any layout used must contain a
            // RecyclerView with the id container.
            View container = inflater.inflate(-1 == layout ? R.layout.wrapper : layout, null);
            window.setContentView(container);
            RecyclerView recyclerView = container.findViewById(R.id.container);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layout) {
                    final RecyclerView.ViewHolder holder = callback.onCreateViewHolder(inflater, parent, layout);
                    try {
                        holder.itemView.setOnClickListener(v -> {
                            try {
                                // The position is read when the click happens, so it follows the
                                // current layout after any changes, and the window is passed along
                                // so the callback can dismiss it.
                                callback.onItemClick(window, v, data, holder.getLayoutPosition());
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        });
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    return holder;
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    try {
                        // The holder is cast unchecked to the callback's holder type, so it must
                        // be the type that onCreateViewHolder returned.
                        callback.onBindViewHolder((A) holder, data, position);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public int getItemCount() {
                    return data.size();
                }
            };
            recyclerView.setAdapter(adapter);
            window.setFocusable(true);
            window.setTouchable(true);
            window.setOutsideTouchable(true);
            // Elevation and the selector background are used from Lollipop on, and older versions
            // get a plain drawable instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setElevation(ResourcesHelper.getDimension(R.dimen.dp_6));
                window.setBackgroundDrawable(ResourcesHelper.getDrawable(R.drawable.wrapper_selector));
            } else {
                window.setBackgroundDrawable(ResourcesHelper.getDrawable(R.drawable.wrapper_drawable));
            }
            // The size is fixed by the dimens and does not depend on the content or the anchor
            // view.
            window.setWidth((int) ResourcesHelper.getDimension(R.dimen.dp_100));
            window.setHeight((int) ResourcesHelper.getDimension(R.dimen.dp_200));
            // prepared runs before the refresh, so any adapter or window changes it makes are in
            // place when the rows are bound.
            callback.prepared(source, window, recyclerView, adapter);
            adapter.notifyDataSetChanged();
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
