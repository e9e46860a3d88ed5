// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served by any registry): up to three linked columns.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options, 3);
        for (WheelView wheel : wheels) wheel.setOnValueChangedListener((picker, old, value) -> changed(picker));
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        wheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fill(0, 0, 0);
    }

    public void setSelectOptions(int option1) {
        fill(option1, 0, 0);
    }

    private static <E> List<E> at(List<List<E>> list, int index) {
        return list != null && index < list.size() && list.get(index) != null ? list.get(index) : Collections.emptyList();
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) for (Object item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return texts;
    }

    private void fill(int option1, int option2, int option3) {
        wheels[0].setItems(texts(items1), option1);
        wheels[1].setItems(texts(at(items2, wheels[0].getValue())), option2);
        wheels[2].setItems(texts(at(at(items3, wheels[0].getValue()), wheels[1].getValue())), option3);
    }

    private void changed(NumberPicker picker) {
        int option2 = options.restoreItem && picker == wheels[0] ? 0 : wheels[1].getValue();
        int option3 = options.restoreItem && picker != wheels[2] ? 0 : wheels[2].getValue();
        fill(wheels[0].getValue(), option2, option3);
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
        }
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), null);
        }
    }
}
