/*
 * Stand-in of the picker library's options-picker builder (com.bigkoo.pickerview) for this project:
 * collects the colours and the choice callback, then builds the picker.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int[] colors = {OptionsPickerView.NO_COLOR, OptionsPickerView.NO_COLOR, OptionsPickerView.NO_COLOR,
            OptionsPickerView.NO_COLOR, OptionsPickerView.NO_COLOR, OptionsPickerView.NO_COLOR};

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        colors[OptionsPickerView.COLOR_CANCEL] = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        colors[OptionsPickerView.COLOR_SUBMIT] = color;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        colors[OptionsPickerView.COLOR_TITLE] = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        colors[OptionsPickerView.COLOR_TEXT_CENTER] = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int color) {
        colors[OptionsPickerView.COLOR_TEXT_OUT] = color;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        colors[OptionsPickerView.COLOR_BG] = color;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, colors.clone());
    }
}
