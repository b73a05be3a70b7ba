/*
 * Bottom sheet for choosing the invoice type and, for a company, its header and tax id. type
 * starts from the constructor's value, and the radio listener keeps it and the company fields'
 * visibility in step. OK validates, dismisses and reports. Close only dismisses, with no report.
 */
package com.valvivan.mall.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.valvivan.mall.R;

/**
 * Invoice choice for the order: "1" personal, "2" company (header and tax id required). The
 * invoice goes to the order's receiver, whose name and mobile are shown.
 */
public class InvoiceAlertDialog extends BottomAlertDialog {

    private String type;
    private String name, mobile;
    private OnInvoiceCallback callback;

    private RadioGroup typeGroup;
    private View companyRoot;
    private EditText headerET, identifyET;

    public InvoiceAlertDialog(Context context, String type, String name, String mobile, OnInvoiceCallback callback) {
        super(context);
        // Anything but "2", null included, becomes "1"; for example "3" or null opens the sheet as
        // personal.
        this.type = "2".equals(type) ? "2" : "1";
        this.name = name;
        this.mobile = mobile;
        this.callback = callback;
        init();
    }

    void onCreate() {

        setContentView(R.layout.layout_dialog_invoice);

        typeGroup = findViewById(R.id.typeGroup);
        companyRoot = findViewById(R.id.companyRoot);
        headerET = findViewById(R.id.header);
        identifyET = findViewById(R.id.identify);
        TextView receiver = findViewById(R.id.receiver);
        // A null name or mobile shows as empty instead of the word null.
        receiver.setText("收票人: " + (name == null ? "" : name) + "  " + (mobile == null ? "" : mobile));

        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                type = checkedId == R.id.typeCompany ? "2" : "1";
                companyRoot.setVisibility("2".equals(type) ? View.VISIBLE : View.GONE);
            }
        });
        // The listener is set first so that check() also runs it. The visibility line after it
        // keeps the view right when that id was already checked and no change fires.
        typeGroup.check("2".equals(type) ? R.id.typeCompany : R.id.typePersonal);
        companyRoot.setVisibility("2".equals(type) ? View.VISIBLE : View.GONE);

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoiceAlertDialog.this.dismiss();
            }
        });

        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed before the type test, so input of spaces alone counts as
                // empty.
                String header = headerET.getText().toString().trim();
                String identify = identifyET.getText().toString().trim();
                if ("2".equals(type)) {
                    if (TextUtils.isEmpty(header)) {
                        ToastUtils.showShort("请填写单位名称");
                        return;
                    }
                    if (TextUtils.isEmpty(identify)) {
                        ToastUtils.showShort("请填写纳税人识别号");
                        return;
                    }
                } else {
                    // A personal invoice reports an empty header and tax id, even if the company
                    // fields were filled and then hidden.
                    header = "";
                    identify = "";
                }
                // A failed check above returns with the sheet still open; only valid input
                // dismisses before the callback.
                InvoiceAlertDialog.this.dismiss();
                if (callback != null) {
                    callback.onInvoiceCallback(type, header, identify);
                }
            }
        });
    }

    public interface OnInvoiceCallback {
        void onInvoiceCallback(String type, String header, String identify);
    }
}
