/*
 * Collects a mobile number behind an image captcha and hands the number to a callback. The
 * constructor builds the view and then requests a captcha; a successful response supplies both the
 * expected code, kept in code, and a base64 image loaded into a WebView. Touching the image
 * requests a fresh captcha. Submit checks its fields in order and calls back only when the typed
 * code equals the stored one.
 */
package com.valvivan.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.entity.response.ProductCaptchaResponse;
import com.valvivan.mall.utils.DisplayUtils;

public class AppointmentAlertDialog extends Dialog {

    /**
     * Assigned in onCreate; null before init runs.
     */
    EditText mobileET, vercodeET;

    private OnAppointmentAlertDialogClick callback;
    WebView vercodeWebview;

    /**
     * Expected captcha text from the last successful response; null until one arrives, so submit
     * is refused until then.
     */
    private String code;

    public AppointmentAlertDialog(Context context, OnAppointmentAlertDialogClick callback) {
        super(context);
        this.callback = callback;
        init();
        // Runs after init, so vercodeWebview already exists when a response calls loadBase64.
        getProductCaptcha();
    }

    protected void init() {

        Window window = getWindow();

        window.requestFeature(Window.FEATURE_NO_TITLE);
        onCreate();

        window.getDecorView().setPadding(0, 0, 0, 0);

        final WindowManager.LayoutParams attributes = window.getAttributes();

        attributes.width = DisplayUtils.getScreenW() - DisplayUtils.dip2px(80);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER_VERTICAL;

        window.setAttributes(attributes);

        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    void onCreate() {

        setContentView(R.layout.layout_dialog_appointment);

        mobileET = findViewById(R.id.mobileET);
        vercodeET = findViewById(R.id.vercodeET);

        vercodeWebview = findViewById(R.id.imageWebView);

        // Runs for every touch event the view receives, not only for completed taps; returning
        // false leaves the event to the WebView as well.
        vercodeWebview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getProductCaptcha();
                return false;
            }
        });

        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String mobile = mobileET.getText().toString();
                String vercode = vercodeET.getText().toString();

                // Checks run in a fixed order: mobile entered, captcha loaded, code entered, code
                // matches. The first one that fails shows a toast and stops the submit.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("请先填写手机号码");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("验证码异常，请点击图片重新获取");
                    return;
                }

                if (TextUtils.isEmpty(vercode)) {
                    ToastUtils.showShort("请先填写验证码");
                    return;
                }

                // Exact, case-sensitive comparison; e.g. a stored "aB3x" rejects a typed "ab3x".
                if (!code.equals(vercode)) {
                    ToastUtils.showShort("验证码不匹配");
                    return;
                }

                // With a null callback, a valid submit neither dismisses the dialog nor reports
                // the number.
                if (callback != null) {
                    AppointmentAlertDialog.this.dismiss();
                    callback.onAppointmentClick(mobile);
                }

            }
        });


        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppointmentAlertDialog.this.dismiss();
            }
        });
    }


    /**
     * Each call sends a new request. Only a response with ok == 1 replaces code and the image, so
     * any other response leaves the previous captcha in use.
     */
    public void getProductCaptcha() {

        Api api = new Api(getContext());
        api.productCaptcha(new JsonCallback<ProductCaptchaResponse>() {
            @Override
            public void onSuccess(Response<ProductCaptchaResponse> response) {
                if (response.body().ok == 1) {
                    code = response.body().data.code;
                    loadBase64(response.body().data.base64);
                }
            }
        });


    }

    /**
     * The base64 value is placed unchanged as the img src, and the inline styles stretch the image
     * to fill the WebView with no margin.
     */
    public void loadBase64(String base64) {

        final String html = "<html>\n" +
                "    <head>\n" +
                "        <style>\n" +
                "            *{margin:0;padding:0}\n" +
                "            img {width:100%;height:100%;min-height:100%}\n" +
                "        </style>\n" +
                "    </head>\n" +
                "<body>\n" +
                "<img  src=\"" + base64 + "\" alt=\"\">\n" +
                "</body>\n" +
                "</html>";
        vercodeWebview.loadData(html, "text/html", "UTF-8");
    }


    public interface OnAppointmentAlertDialogClick {
        void onAppointmentClick(String mobile);
    }
}
