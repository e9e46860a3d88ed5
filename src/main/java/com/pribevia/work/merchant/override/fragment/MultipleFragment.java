/*
 * Adds nothing to BaseFragment, so all of its behaviour comes from the base class.
 */
package com.pribevia.work.merchant.override.fragment;

import com.pribevia.work.merchant.override.base.BaseFragment;

public class MultipleFragment extends BaseFragment {
}
