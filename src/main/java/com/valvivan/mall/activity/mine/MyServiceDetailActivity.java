/*
 * Shows one service message. It reads the "id" extra set by the list screen, requests that
 * message, and fills the title, date and content views when the response arrives.
 */
package com.valvivan.mall.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.entity.response.ServiceDetailReponse;

public class MyServiceDetailActivity extends BaseActivity {
    Unbinder unbinder;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.content)
    TextView content;
    String id;

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {
        enabledBackButton();
        setTitleBarTitle("服务消息详情");
        id = getIntent().getStringExtra("id");
        // Binding happens before the request so the views exist when the callback writes to them;
        // the returned Unbinder is kept in the field.
        unbinder = ButterKnife.bind(this);
        new Api(this).myServiceMessageState(id, new JsonCallback<ServiceDetailReponse>() {
            @Override
            public void onSuccess(Response<ServiceDetailReponse> response) {
                // All three fields come from the same response body; the date view shows its
                // normalTime value.
                title.setText(response.body().title);
                date.setText(response.body().normalTime);
                content.setText(response.body().content);
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_service_detail;
    }

    @Override
    public void initView() {
    }
}
