/*
 * Provides the screen where a user enters a delivery address and either creates it on the server
 * or updates an existing one. The two static starters put an edit flag and an optional
 * AddressEntity into the intent, and onCreate reads them back to pick the title and prefill the
 * fields. District data is fetched into two parallel lists: left holds the top-level entries and
 * right holds each one's children at the same index. A two-level picker is built from these lists
 * the first time it is shown, and its choice is stored in checkedDistrictChildEntity.
 * saveAddressAction validates the form, reads that selection for the district id, calls the update
 * or create API according to isEditMode, and closes the screen one second after the server reports
 * success.
 */
package com.valvivan.mall.activity.mine.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.entity.entity.AddressEntity;
import com.valvivan.mall.entity.response.BaseSimpleResponse;
import com.valvivan.mall.entity.response.DistrictOptionsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加地址
 */
public class AddressAddActivity extends BaseActivity {

    /**
     * The generated AddressAddActivity_ViewBinding assigns these fields directly by view id, so
     * they must stay non-private and keep these ids.
     */
    @BindView(R.id.name)
    AppCompatEditText nameET;
    @BindView(R.id.mobile)
    AppCompatEditText mobileET;
    @BindView(R.id.postCode)
    AppCompatEditText postCodeET;
    @BindView(R.id.areaInfo)
    AppCompatTextView areaInfo;
    @BindView(R.id.detailAddress)
    AppCompatEditText detailAddressET;
    @BindView(R.id.saveAddress)
    AppCompatButton saveAddress;

    /**
     * isEditMode chooses update or create in saveAddressAction. addressEntity is the address
     * passed in by the caller; when it is present, its id is sent on update and its fields prefill
     * the form.
     */
    boolean isEditMode = false;
    AddressEntity addressEntity;

    /**
     * Starts the screen in add mode. No entity extra is set, so onCreate reads null and leaves
     * every field empty.
     */
    public static void startAddressAddActivity(Context context) {
        Intent intent = new Intent(context, AddressAddActivity.class);
        intent.putExtra("isEditMode", false);
        context.startActivity(intent);
    }

    public static void startAddressAddActivity(Context context, boolean isEditMode, AddressEntity addressEntity) {
        Intent intent = new Intent(context, AddressAddActivity.class);
        intent.putExtra("isEditMode", isEditMode);
        // The key is the entity's simple class name, which is the same key onCreate uses with
        // getSerializableExtra.
        intent.putExtra(AddressEntity.class.getSimpleName(), addressEntity);
        context.startActivity(intent);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {
        enabledBackButton();
        setTitleBarTitle("新增收货地址");

        // Prefilling depends only on whether an entity arrived, not on the edit flag; the flag
        // only changes the title here.
        addressEntity = (AddressEntity) getIntent().getSerializableExtra(AddressEntity.class.getSimpleName());
        isEditMode = getIntent().getBooleanExtra("isEditMode", false);
        if (isEditMode) {
            setTitleBarTitle("修改收货地址");
        }
        if (addressEntity != null) {
            nameET.setText(addressEntity.name);
            mobileET.setText(addressEntity.mobile);
            postCodeET.setText(addressEntity.code);
            // Parent and city names are joined with no separator, which matches how the picker
            // builds its label from the two levels.
            areaInfo.setText(addressEntity.parentName+addressEntity.cityName);
            detailAddressET.setText(addressEntity.cut_address);

            // Seeds the selected district from the stored district_id, so saving works without
            // reopening the picker. Only the id and city name are known at this point.
            checkedDistrictChildEntity = new DistrictOptionsResponse.DistrictChildEntity(addressEntity.district_id, addressEntity.cityName);
        }
    }

    @Override
    public void initView() {
        // Preloads the district list without opening the picker, so a later tap on the area row
        // usually finds the data ready.
        getDistrictList(false);
    }

    @OnClick({R.id.areaInfoRoot, R.id.saveAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.areaInfoRoot:
                // Hides the keyboard first so it does not sit over the picker.
                KeyboardUtils.hideSoftInput(AddressAddActivity.this);
                showChooseAreaPop();
                break;
            case R.id.saveAddress:
                saveAddressAction();
                break;
        }
    }


    /**
     * Built once, on the first show that has data, and then reused. It is bound to the left and
     * right list objects themselves.
     */
    OptionsPickerView pvOptions;

    public void showChooseAreaPop() {
        // With no data yet, the list is fetched again with showPopAfterAjax set to true. onSuccess
        // then calls back into this method, which finds left filled and carries on.
        if (left.size() == 0) {
            getDistrictList(true);
            return;
        }

        if (pvOptions == null) {
            //条件选择器初始化
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    dOptions1 = options1;
                    dOptions2 = options2;
                    checkedDistrictChildEntity = right.get(options1).get(options2);

                    String tx = left.get(options1).getPickerViewText()
                            + right.get(options1).get(options2).getPickerViewText();
                    areaInfo.setText(tx);
                }

            }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                @Override
                public void onOptionsSelectChanged(int options1, int options2, int options3) {

                }
            })
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setTitleText("选择地区")
                    .setSubCalSize(16)
                    .setTitleSize(18)
                    .setTitleColor(Color.WHITE)
                    .setSubmitColor(Color.WHITE)
                    .setCancelColor(Color.WHITE)
                    .setTitleBgColor(getResources().getColor(R.color.blue))
                    .setBgColor(Color.WHITE)
                    .setContentTextSize(18)
                    .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setSelectOptions(0)
                    .setOutSideCancelable(true)//点击外部dismiss default true
                    .build();
            // This two-level linkage relies on right.get(i) holding the children of left.get(i).
            pvOptions.setPicker(left, right);//二级联动选择器
        }

        pvOptions.show();
    }

    /**
     * These are the picker's data lists, filled by getDistrictList. dOptions1 and dOptions2 hold
     * the last confirmed picker positions.
     */
    List<DistrictOptionsResponse.DistrictEntity> left = new ArrayList<>();
    List<List<DistrictOptionsResponse.DistrictChildEntity>> right = new ArrayList<>();
    int dOptions1 = 0, dOptions2 = 0;

    /**
     * 获取地区列表
     */
    public void getDistrictList(final boolean showPopAfterAjax) {
        new Api(AddressAddActivity.this).districtOptions(new JsonCallback<DistrictOptionsResponse>() {
            @Override
            public void onSuccess(Response<DistrictOptionsResponse> response) {
                List<DistrictOptionsResponse.DistrictEntity> originList = response.body().data;
                // Each top-level entry's child list is appended to right in the same order as
                // left, which keeps the index pairing that the picker and its select callback rely
                // on.
                left.clear();
                left.addAll(originList);
                for (int i = 0; i < originList.size(); i++) {
                    right.add(originList.get(i).child);
                }
                if (showPopAfterAjax) {
                    showChooseAreaPop();
                }
            }
        });
    }


    /**
     * Set either by the edit-mode prefill or by a picker confirmation. While it is null, saving is
     * refused.
     */
    DistrictOptionsResponse.DistrictChildEntity checkedDistrictChildEntity;

    /**
     * 保存收货地址（新增或修改）
     */
    public void saveAddressAction() {
        // The checks run in this order: name, empty mobile, mobile format, district, then detail
        // address. The first failure shows a toast and returns before any request is sent. The
        // postcode is never checked and may be empty.
        String name = nameET.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLong("请输入收货人姓名");
            return;
        }
        String mobile = mobileET.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showLong("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtils.showLong("请确保手机号码正确");
            return;
        }
        String postCode = postCodeET.getText().toString();

        if (checkedDistrictChildEntity == null) {
            ToastUtils.showLong("请选择所在省份、城市");
            return;
        }

        // The id is turned into a string by concatenating it with an empty string.
        String district_id = checkedDistrictChildEntity.id + "";

        String detailAddress = detailAddressET.getText().toString();
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtils.showLong("请输入街道、楼牌号等详细地址");
            return;
        }

        // Update sends the existing address id along with the same fields that create sends.
        if (isEditMode) {
            new Api(this).addressUpdate(
                    addressEntity.id + "",
                    name,
                    mobile,
                    postCode,
                    district_id,
                    detailAddress,
                    new JsonCallback<BaseSimpleResponse>() {
                        @Override
                        public void onSuccess(Response<BaseSimpleResponse> response) {
                            // Only ok == 1 counts as success. Any other value shows the server's
                            // error text, and the screen stays open.
                            if (response.body().ok == 1) {
                                ToastUtils.showLong("编辑成功");
                                //延时1s自动关闭
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);
                            } else {
                                ToastUtils.showLong(response.body().error);
                            }
                        }
                    });
        } else {
            // Create omits the id, so the server assigns it.
            new Api(this).addressCreate(
                    name,
                    mobile,
                    postCode,
                    district_id,
                    detailAddress,
                    new JsonCallback<BaseSimpleResponse>() {
                        @Override
                        public void onSuccess(Response<BaseSimpleResponse> response) {
                            if (response.body().ok == 1) {
                                ToastUtils.showLong("添加成功");
                                //延时1s自动关闭
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);
                            } else {
                                ToastUtils.showLong(response.body().error);
                            }
                        }
                    });
        }


    }


}
