/*
 * Callback a ViewHolder uses to send new data back to its adapter.
 */
package com.pribevia.work.merchant.base;

public interface AdapterCallback<Data> {
    void update(Data data, RecyclerAdapter.ViewHolder<Data> holder);
}
