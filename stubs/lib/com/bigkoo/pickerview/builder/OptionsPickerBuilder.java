// Stand-in for com.bigkoo.pickerview.builder.OptionsPickerBuilder (Android-PickerView), written from the app's calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** Collects the picker's settings; the public fields are read by OptionsPickerView. */
public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener selectListener;
    public OnOptionsSelectChangeListener changeListener;
    /**
     * The default button texts are fixed English strings in this stub, while the library takes its
     * defaults from its own string resources.
     */
    public String submitText = "OK", cancelText = "Cancel", titleText = "";
    public int subCalSize = 16, titleSize = 18, contentTextSize = 18;
    public int titleColor = Color.BLACK, submitColor = Color.BLUE, cancelColor = Color.BLUE;
    public int titleBgColor = Color.LTGRAY, bgColor = Color.WHITE;
    public int selectOption;
    public boolean outSideCancelable = true;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener l) { changeListener = l; return this; }
    public OptionsPickerBuilder setSubmitText(String s) { submitText = s; return this; }
    public OptionsPickerBuilder setCancelText(String s) { cancelText = s; return this; }
    public OptionsPickerBuilder setTitleText(String s) { titleText = s; return this; }
    /** Text size (sp) of the submit and cancel buttons. */
    public OptionsPickerBuilder setSubCalSize(int sp) { subCalSize = sp; return this; }
    public OptionsPickerBuilder setTitleSize(int sp) { titleSize = sp; return this; }
    public OptionsPickerBuilder setTitleColor(int color) { titleColor = color; return this; }
    public OptionsPickerBuilder setSubmitColor(int color) { submitColor = color; return this; }
    public OptionsPickerBuilder setCancelColor(int color) { cancelColor = color; return this; }
    public OptionsPickerBuilder setTitleBgColor(int color) { titleBgColor = color; return this; }
    public OptionsPickerBuilder setBgColor(int color) { bgColor = color; return this; }
    public OptionsPickerBuilder setContentTextSize(int sp) { contentTextSize = sp; return this; }
    /** Columns carry no labels here, so this has nothing to change. */
    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) { return this; }
    /** Initial index of the first column. */
    public OptionsPickerBuilder setSelectOptions(int option1) { selectOption = option1; return this; }
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) { outSideCancelable = cancelable; return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
