package com.pribevia.work.merchant.utils.flowTag;

/**
 * Called with the position of the tag the user tapped.
 */
public interface OnSelectListener {
    void onItemNew(FlowTagLayout parent, int position);
}
