// Stand-in for cn.com.cesgroup.numpickerview.NumberPickerView, written from the app's calls.
package cn.com.cesgroup.numpickerview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A quantity field between a minus and a plus button. The number stays within
 * [minDefaultNum, min(maxValue, currentInventory)]; a step or an input past a limit is refused
 * (input is put back to the limit) and the matching warning is told.
 */
public class NumberPickerView extends LinearLayout {
    private final EditText numText;
    private int maxValue = Integer.MAX_VALUE, inventory = Integer.MAX_VALUE, minNum = 1;
    private OnClickInputListener clickInputListener;
    private OnInputNumberListener inputNumberListener;

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        Button plus = new Button(context);
        plus.setText("+");
        numText = new EditText(context);
        numText.setInputType(InputType.TYPE_CLASS_NUMBER);
        numText.setGravity(Gravity.CENTER);
        numText.setMinEms(2);
        numText.setText(String.valueOf(minNum));
        addView(minus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(numText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(plus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        minus.setOnClickListener(v -> {
            int n = getNumText();
            if (n <= minNum) {
                if (clickInputListener != null) clickInputListener.onWarningMinInput(minNum);
            } else {
                setNum(n - 1);
            }
        });
        plus.setOnClickListener(v -> {
            int n = getNumText();
            if (!overLimit(n + 1)) setNum(n + 1);
        });
        numText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (inputNumberListener != null) inputNumberListener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (inputNumberListener != null) inputNumberListener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    int n = getNumText();
                    if (overLimit(n)) {
                        setNum(Math.min(maxValue, inventory));
                        return;
                    }
                    if (n < minNum) {
                        if (clickInputListener != null) clickInputListener.onWarningMinInput(minNum);
                        setNum(minNum);
                        return;
                    }
                }
                if (inputNumberListener != null) inputNumberListener.afterTextChanged(s);
            }
        });
    }

    /** Tells the warning and returns true when n is above the maximum or the inventory. */
    private boolean overLimit(int n) {
        if (n > inventory) {
            if (clickInputListener != null) clickInputListener.onWarningForInventory(inventory);
            return true;
        }
        if (n > maxValue) {
            if (clickInputListener != null) clickInputListener.onWarningMaxInput(maxValue);
            return true;
        }
        return false;
    }

    private void setNum(int n) {
        numText.setText(String.valueOf(n));
        numText.setSelection(numText.length());
    }

    public NumberPickerView setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public NumberPickerView setCurrentInventory(int inventory) {
        this.inventory = inventory;
        return this;
    }

    public NumberPickerView setMinDefaultNum(int minNum) {
        this.minNum = minNum;
        return this;
    }

    public NumberPickerView setCurrentNum(int num) {
        setNum(num);
        return this;
    }

    public NumberPickerView setmOnClickInputListener(OnClickInputListener listener) {
        clickInputListener = listener;
        return this;
    }

    public void setOnInputNumberListener(OnInputNumberListener listener) {
        inputNumberListener = listener;
    }

    /** The number shown; the minimum while the field is empty or not a number. */
    public int getNumText() {
        try {
            return Integer.parseInt(numText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return minNum;
        }
    }

    public interface OnClickInputListener {
        void onWarningForInventory(int inventory);

        void onWarningMaxInput(int maxValue);

        void onWarningMinInput(int minNum);
    }

    public interface OnInputNumberListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
