// Stand-in for NiceSpinner (org.angmarch.views, not served by any registry): a TextView that opens a drop-down list of its items on tap; the private field `adapter` is read by reflection from outside.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

@SuppressWarnings("rawtypes")
public class NiceSpinner extends AppCompatTextView {
    private NiceSpinnerBaseAdapter adapter;
    private SpinnerTextFormatter spinnerTextFormatter;
    private OnSpinnerItemSelectedListener onSpinnerItemSelectedListener;
    private ListPopupWindow popup;
    private int selectedIndex;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setSpinnerTextFormatter(SpinnerTextFormatter formatter) {
        spinnerTextFormatter = formatter;
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        onSpinnerItemSelectedListener = listener;
    }

    public <T> void attachDataSource(List<T> list) {
        adapter = new NiceSpinnerBaseAdapter<>(list, spinnerTextFormatter);
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(adapter);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            setSelectedIndex(position);
            dismissDropDown();
            if (onSpinnerItemSelectedListener != null) onSpinnerItemSelectedListener.onItemSelected(this, view, position, id);
        });
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) return;
        selectedIndex = position;
        setText(adapter.text(position));
    }

    public Object getSelectedItem() {
        return adapter == null || adapter.getCount() == 0 ? null : adapter.getItem(selectedIndex);
    }

    public void showDropDown() {
        if (popup != null && adapter.getCount() > 0) popup.show();
    }

    public void dismissDropDown() {
        if (popup != null) popup.dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
            if (popup != null && popup.isShowing()) dismissDropDown();
            else showDropDown();
        }
        return super.onTouchEvent(event);
    }
}
