/*
 * Shows a list of BillHotAddBean rows as editable items with product, number, price and mark
 * fields, a NiceSpinner of unit choices, a show button and a delete button, and writes every edit
 * back into the row's bean. update stores the bean in the item view's tag and then fills the
 * widgets. The text watchers, spinner selection and show click all write into the bean through
 * that tag or through the adapter's list. setSpinnerBackgroundSelector and reflectListener adjust
 * the spinner's adapter and popup through SystemHelper.reflect on every bind. A view tag keeps the
 * popup listener from being wrapped more than once.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotAddBean;
import com.pribevia.work.merchant.override.api.bean.origin.ParamInfoBean;
import com.pribevia.work.merchant.override.callback.OCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MoneyTextWatcher;
import com.pribevia.work.merchant.override.helper.SystemHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.NiceSpinnerBaseAdapter;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.angmarch.views.SpinnerTextFormatter;

public class BillHotAddAdapter extends Adapter<BillHotAddAdapter.BillHotAddHolder, BillHotAddBean>
{
    public BillHotAddAdapter(Context context, Collection<BillHotAddBean> collection)
    {
        super(context, collection);
    }

    @Override
    public BillHotAddHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType)
    {
        // Inflates with attachToRoot false so the list can attach the row itself; the holder
        // constructor then wires all listeners once for this view.
        return new BillHotAddHolder(inflater.inflate(R.layout.item_bill_hot_add, parent, false));
    }

    /**
     * Passes the spinner's "adapter" field name to SystemHelper.reflect. When the result is a
     * NiceSpinnerBaseAdapter, the three-argument call is given "backgroundSelector" and
     * android.R.color.white. Any Throwable is only logged, so the row still binds.
     */
    @SuppressWarnings("unchecked")
    private void setSpinnerBackgroundSelector(NiceSpinner spinner)
    {
        try
        {
            Object adapter = SystemHelper.reflect(spinner, "adapter");

            if (adapter instanceof NiceSpinnerBaseAdapter)
            {
                SystemHelper.reflect(adapter, "backgroundSelector", android.R.color.white);
            }

            // Runs even when the adapter check fails, so the dismiss wrapper is installed
            // regardless of the adapter type.
            reflectListener(spinner);
        }
        catch (Throwable e)
        {
            Log.e(e.toString());
        }
    }

    /**
     * Replaces the spinner popup's dismiss listener with a wrapper that first runs the previous
     * listener and then calls spinner.dismissDropDown(). update calls this on every bind, so the
     * R.id.tag_listener marker limits the wrapping to the first call for each spinner. Otherwise
     * each rebind would nest one wrapper inside another.
     */
    private void reflectListener(final NiceSpinner spinner)
    {
        if (spinner != null)
        {
            try
            {
                Object popup = SystemHelper.reflect(spinner, "popupWindow");
                // The -1 tag compared here is the marker set just below, so only the first call
                // for a given spinner goes further.
                if (ViewHelper.equals(-1, spinner, R.id.tag_listener))
                {
                    return;
                }

                // The marker is set before the PopupWindow type check, so a spinner whose popup is
                // not a PopupWindow is also marked and is never tried again.
                spinner.setTag(R.id.tag_listener, -1);
                if (popup instanceof PopupWindow)
                {
                    PopupWindow pop = (PopupWindow) popup;
                    // The previous listener is captured before setOnDismissListener replaces it;
                    // the wrapper calls it first so that listener still runs on dismiss.
                    final PopupWindow.OnDismissListener listener = (PopupWindow.OnDismissListener) SystemHelper.reflect(pop, "mOnDismissListener");

                    pop.setOnDismissListener(new PopupWindow.OnDismissListener()
                    {
                        @Override
                        public void onDismiss()
                        {
                            try
                            {
                                if (listener != null)
                                {
                                    listener.onDismiss();
                                }

                                // Runs after the captured listener; a Throwable from either call
                                // is logged and does not propagate out of onDismiss.
                                spinner.dismissDropDown();
                            }
                            catch (Throwable e)
                            {
                                Log.e(e.toString());
                            }
                        }
                    });
                }
            }
            catch (Throwable e)
            {
                Log.e(e.toString());
            }
        }
    }

    /**
     * Acts as the row's click target, as the spinner's selection listener and as its text
     * formatter, so every spinner callback arrives here with access to getLayoutPosition and the
     * adapter's data.
     */
    class BillHotAddHolder extends Holder<BillHotAddBean> implements OnSpinnerItemSelectedListener, SpinnerTextFormatter<ParamInfoBean>
    {
        @BindView(R.id.tv_product)
        AppCompatTextView tv_product;

        @BindView(R.id.et_product_name)
        AppCompatEditText et_product_name;

        @BindView(R.id.view_line_one)
        View view_line_one;

        @BindView(R.id.tv_number)
        AppCompatTextView tv_number;

        @BindView(R.id.et_number_name)
        AppCompatEditText et_number_name;

        @BindView(R.id.right_container)
        View right_container;

        @BindView(R.id.spinner)
        NiceSpinner spinner;

        @BindView(R.id.tv_showing)
        AppCompatTextView tv_showing;

        @BindView(R.id.view_line_two)
        View view_line_two;

        @BindView(R.id.tv_price)
        AppCompatTextView tv_price;

        @BindView(R.id.et_price_name)
        AppCompatEditText et_price_name;

        @BindView(R.id.view_line_three)
        View view_line_three;

        @BindView(R.id.tv_mark)
        AppCompatTextView tv_mark;

        @BindView(R.id.et_mark_name)
        AppCompatEditText et_mark_name;

        @BindView(R.id.view_line_four)
        View view_line_four;

        @BindView(R.id.tv_delete)
        AppCompatTextView tv_delete;

        @BindView(R.id.view_line_five)
        View view_line_five;

        /**
         * Listeners are attached once per holder, not per bind; update later supplies the bean
         * that they write into through the item view's tag.
         */
        public BillHotAddHolder(View itemView)
        {
            super(itemView);

            tv_showing.setOnClickListener(this);
            tv_delete.setOnClickListener(this);

            addTextChangedListener(et_product_name);
            addTextChangedListener(et_number_name);
            addTextChangedListener(et_price_name);
            addTextChangedListener(et_mark_name);

            // Halves the spinner's side paddings and clears the top and bottom paddings. For
            // example, a left padding of 16 and a right padding of 12 become 8 and 6. padH comes
            // from the left padding and padV from the right.
            int padH = spinner.getPaddingLeft() / 2;
            int padV = spinner.getPaddingRight() / 2;
            spinner.setPadding(padH, 0, padV, 0);

            spinner.setOnSpinnerItemSelectedListener(this);
            spinner.setSpinnerTextFormatter(this);
        }

        /**
         * Both click paths catch any Throwable and log it, so a bad position or a failed cast does
         * not crash the list.
         */
        @Override
        public void onClick(View v)
        {
            try
            {
                switch (v.getId())
                {
                    case R.id.tv_showing:
                        // The show action works only when the adapter's context implements
                        // OCallback; otherwise the click does nothing.
                        if (BillHotAddAdapter.this.mContext instanceof OCallback)
                        {
                            int position = getLayoutPosition();
                            // Assumes mData is a List and indexes it by layout position, which
                            // matches the position used when update bound this row.
                            BillHotAddBean bean = ((List<BillHotAddBean>) BillHotAddAdapter.this.mData).get(position);
                            // showing becomes true only when the callback's result equals the
                            // position passed in. For example, at position 2 a return of 2 sets
                            // true and any other value sets false. update reads this flag on the
                            // next bind.
                            boolean result = position == ((OCallback) BillHotAddAdapter.this.mContext).callback(v, Integer.valueOf(position));

                            bean.showing = result;
                        }

                        break;

                    case R.id.tv_delete:
                        // Delete is left to the base Holder's onClick handling.
                        super.onClick(v);

                        break;
                }
            }
            catch (Throwable e)
            {
                Log.e(e.toString());
            }
        }

        /**
         * position is an index into the list given to attachDataSource in update, which is the
         * same itemBean.beans list read here, so the index selects the matching ParamInfoBean.
         */
        @Override
        public void onItemSelected(NiceSpinner parent, View view, int position, long id)
        {
            try
            {
                int layoutPosition = getLayoutPosition();
                BillHotAddBean itemBean = ((List<BillHotAddBean>) BillHotAddAdapter.this.mData).get(layoutPosition);
                // String.valueOf turns a null name into "null", the same form update uses when it
                // compares against unit.
                itemBean.unit = String.valueOf(itemBean.beans.get(position).name);
            }
            catch (Throwable e)
            {
                Log.e(e.toString());
            }
        }

        @Override
        public Spannable format(ParamInfoBean instance)
        {
            // Each spinner entry and the selected text show the ParamInfoBean's name.
            return new SpannableString(instance.name);
        }

        /**
         * Tags the text view with -1 under R.id.tag_key so that a second call for the same view
         * adds no more watchers. This tag is on the text view, while update stores the bean under
         * the same id on itemView, so the two tags do not clash.
         */
        private void addTextChangedListener(final TextView textView)
        {
            try
            {
                if ((textView != null) && (textView.getTag(R.id.tag_key) == null))
                {
                    textView.setTag(R.id.tag_key, -1);

                    // Only the number field gets a MoneyTextWatcher. It is added before the
                    // generic watcher, so it comes first in that view's watcher list.
                    if ((textView == et_number_name) && (textView instanceof EditText))
                    {
                        textView.addTextChangedListener(new MoneyTextWatcher((EditText) textView));
                    }

                    textView.addTextChangedListener(new TextWatcher()
                    {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count)
                        {
                            // Each change writes the whole current text into the bean, not just
                            // the changed part.
                            updateValue(textView, s.toString());
                        }

                        @Override
                        public void afterTextChanged(Editable s) {}
                    });
                }
            }
            catch (Throwable e)
            {
                Log.e(e.toString());
            }
        }

        /**
         * Picks the bean field by comparing the view's identity with the four edit fields. Before
         * the first update, the item view's tag is null, so nothing is written.
         */
        private void updateValue(TextView textView, String value)
        {
            try
            {
                // The tag must hold a BillHotAddBean; update places it there before any setText
                // call.
                BillHotAddBean timeBean = (BillHotAddBean) itemView.getTag(R.id.tag_key);
                if (timeBean != null)
                {
                    if (textView == et_product_name)
                    {
                        timeBean.product = value;
                    }
                    else if (textView == et_number_name)
                    {
                        timeBean.number = value;
                    }
                    else if (textView == et_price_name)
                    {
                        timeBean.price = value;
                    }
                    else if (textView == et_mark_name)
                    {
                        timeBean.mark = value;
                    }
                }
            }
            catch (Throwable e)
            {
                Log.e(e.toString());
            }
        }

        /**
         * The tag is set before any setText call. The setText calls fire the watchers, so they
         * write into this row's bean. If the tag were set later, the values would land in the bean
         * from the previous bind of this recycled holder.
         */
        @Override
        public BillHotAddBean update(Collection<BillHotAddBean> data, int position)
        {
            BillHotAddBean itemBean = ((List<BillHotAddBean>) data).get(position);

            itemView.setTag(R.id.tag_key, itemBean);
            et_product_name.setText(itemBean.product);

            try
            {
                List<ParamInfoBean> beans = itemBean.beans;
                if ((beans != null) && !beans.isEmpty())
                {
                    SystemHelper.verifyCopyOnly(beans);

                    // The data source is attached again on every bind, so a recycled spinner
                    // always shows the current row's units.
                    spinner.attachDataSource(beans);
                    setSpinnerBackgroundSelector(spinner);

                    // The dropdown is closed first and reopened only when showing is set.
                    // Resetting the flag makes one show click open the list on the next bind only.
                    spinner.dismissDropDown();
                    if (itemBean.showing)
                    {
                        itemBean.showing = false;
                        spinner.showDropDown();
                    }

                    // An empty unit takes the first entry's name. Otherwise the loop selects the
                    // first index whose name equals unit. If no entry matches, the spinner keeps
                    // the selection that attachDataSource left.
                    if (StringHandler.isEmpty(itemBean.unit))
                    {
                        itemBean.unit = String.valueOf(beans.get(0).name);
                    }
                    else
                    {
                        for (int i = 0; i < beans.size(); i++)
                        {
                            try
                            {
                                if (TextUtils.equals(String.valueOf(beans.get(i).name), itemBean.unit))
                                {
                                    spinner.setSelectedIndex(i);
                                    break;
                                }
                            }
                            catch (Throwable e)
                            {
                                Log.e(e.toString());
                            }
                        }
                    }
                }

                // right_container is shown only when the row has no unit entries and is hidden
                // when it has any.
                boolean isBefore = (beans == null) || beans.isEmpty();
                right_container.setVisibility(isBefore ? View.VISIBLE : View.GONE);
            }
            catch (Throwable e)
            {
                Log.e(e.toString());
            }

            // These setText calls also fire the watchers, which write the same values back into
            // itemBean.
            et_number_name.setText(itemBean.number);
            et_price_name.setText(itemBean.price);
            et_mark_name.setText(itemBean.mark);

            return itemBean;
        }
    }
}
