// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A bottom dialog with a title bar (cancel, title, submit) over one or two NumberPicker columns.
 * The lists are read again at each show(), so changes the caller makes to them are shown.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private List<T> options1;
    private List<List<T>> options2;
    private Dialog dialog;
    private NumberPicker col1, col2;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options) {
        setPicker(options, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options1 = options1;
        this.options2 = options2;
        if (col1 != null) {
            fill(col1, options1, builder.selectOption);
            fillSecond(0);
        }
    }

    public void show() {
        if (dialog == null) {
            create();
        }
        fill(col1, options1, col1.getValue());
        fillSecond(col2.getValue());
        dialog.show();
    }

    private void create() {
        // This stub always shows the picker in a Dialog. The library, unless it is set to dialog
        // mode, adds the picker to the activity's decor view instead.
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(builder.context);
        bar.setBackgroundColor(builder.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(builder.cancelText, builder.cancelColor, builder.subCalSize);
        TextView title = text(builder.titleText, builder.titleColor, builder.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(builder.submitText, builder.submitColor, builder.subCalSize);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout columns = new LinearLayout(builder.context);
        columns.setBackgroundColor(builder.bgColor);
        col1 = column();
        col2 = column();
        columns.addView(col1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        columns.addView(col2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(columns);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        fill(col1, options1, builder.selectOption);
        fillSecond(0);
        col1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillSecond(0);
            changed();
        });
        col2.setOnValueChangedListener((picker, oldVal, newVal) -> changed());
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            boolean second = options2 != null;
            if (count(options1) > 0 && (!second || count(secondList()) > 0) && builder.selectListener != null) {
                // This stub has only two columns and no setPicker that takes three lists, so
                // options3 is always 0. The library supports a third linked column.
                builder.selectListener.onOptionsSelect(col1.getValue(), second ? col2.getValue() : 0, 0, v);
            }
        });
    }

    private TextView text(String s, int color, int sp) {
        TextView t = new TextView(builder.context);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        int pad = (int) (12 * builder.context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    private NumberPicker column() {
        NumberPicker p = new NumberPicker(builder.context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        p.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // NumberPicker.setTextSize exists only from API 29, so on older devices
            // contentTextSize has no effect here. The library's wheel applies it on every version.
            p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                    builder.context.getResources().getDisplayMetrics()));
        }
        return p;
    }

    private void changed() {
        if (builder.changeListener != null) {
            builder.changeListener.onOptionsSelectChanged(col1.getValue(), options2 != null ? col2.getValue() : 0, 0);
        }
    }

    private List<T> secondList() {
        int i = col1.getValue();
        return options2 != null && i < options2.size() ? options2.get(i) : null;
    }

    private void fillSecond(int value) {
        col2.setVisibility(options2 != null ? View.VISIBLE : View.GONE);
        fill(col2, secondList(), value);
    }

    /** Shows the items' texts in the column (one blank row when there are none) and selects value, kept in range. */
    private static void fill(NumberPicker p, List<?> items, int value) {
        int n = count(items);
        String[] texts = new String[Math.max(n, 1)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            Object o = items.get(i);
            texts[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(texts.length - 1);
        p.setDisplayedValues(texts);
        p.setValue(Math.max(0, Math.min(value, texts.length - 1)));
    }

    private static int count(List<?> items) {
        return items == null ? 0 : items.size();
    }
}
