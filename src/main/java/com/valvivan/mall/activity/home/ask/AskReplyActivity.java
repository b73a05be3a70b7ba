/*
 * Shows a form where the user writes an answer to one question and sends it, with the question
 * identified by the id passed in the launching Intent. startReplyActivity stores that id under
 * ARG_ID, and onCreate reads it back into the id field. getReplyInfo fetches the question and
 * replier details for that id and fills the header views. A text watcher caps the answer at
 * MAX_NUM characters and shows how many remain. submitAction posts the text with the same id,
 * showing a loading dialog and then a success dialog that closes the screen, or an error dialog.
 */
package com.valvivan.mall.activity.home.ask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valvivan.mall.R;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.entity.response.AskReplyResponse;
import com.valvivan.mall.entity.response.BaseSimpleResponse;

import de.hdodenhof.circleimageview.CircleImageView;

public class AskReplyActivity extends BaseActivity {

    /**
     * Intent extra key for the question id; startReplyActivity writes it and onCreate reads it.
     */
    public static final String ARG_ID = "askid";

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.userNameTV)
    TextView userNameTV;
    @BindView(R.id.viewCountTV)
    TextView viewCountTV;
    @BindView(R.id.createdAtTV)
    TextView createdAtTV;
    @BindView(R.id.userPic)
    CircleImageView userPic;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.contentET)
    EditText contentET;
    @BindView(R.id.editCount)
    TextView editCount;
    @BindView(R.id.editBtn)
    TextView editBtn;
    @BindView(R.id.deleteBtn)
    TextView deleteBtn;


    /**
     * Question id from the launching Intent; both the fetch and the post send it, so it must be
     * set before getReplyInfo or submitAction runs.
     */
    String id;

    /**
     * Upper bound on answer length, enforced in afterTextChanged and used as the base of the
     * remaining-count label.
     */
    private static final int MAX_NUM = 1500;

    /**
     * Any Context can launch this screen; only the question id is passed along.
     */
    public static void startReplyActivity(Context context, String id) {
        Intent intent = new Intent(context, AskReplyActivity.class);
        intent.putExtra(ARG_ID, id);
        context.startActivity(intent);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_ask_reply;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();
        setTitleBarTitle("我要回答");
        id = getIntent().getStringExtra(ARG_ID);
        // The edit and delete buttons from the layout are hidden on this screen.
        editBtn.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);

    }

    @Override
    public void initView() {
        bindEditCountChange();
        getReplyInfo();
    }

    public void bindEditCountChange() {
        contentET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting 1,600 characters gives length 1600 > 1500, so characters from
                // index 1500 to the end are deleted. The delete fires this watcher again, but
                // length is now 1500 and nothing is deleted, so the second pass stops there.
                if (s.length() > MAX_NUM) {
                    s.delete(MAX_NUM, s.length());
                }
                // Example: 20 characters typed leaves 1500 - 20 = 1480 shown; at the cap the label
                // reads 0.
                int num = MAX_NUM - s.length();
                editCount.setText(String.valueOf(num));

            }
        });
    }

    public void getReplyInfo() {
        new Api(this).askReplyGet(id, new JsonCallback<AskReplyResponse>() {
            @Override
            public void onSuccess(Response<AskReplyResponse> response) {
                // Views are filled only when ok is 1; any other value leaves them as the layout
                // defines them.
                if (response.body().ok == 1) {
                    AskReplyResponse.AskReplyEntity.AskEntity ask = response.body().data.ask;
                    // Concatenating with an empty string turns each field into a String, so a null
                    // field shows as the text null.
                    titleTV.setText(ask.title + "");

                    userNameTV.setText(ask.userName + "");
                    viewCountTV.setText(ask.view_count + "");
                    createdAtTV.setText(ask.createdAt + "");
                    AskReplyResponse.AskReplyEntity.ReplierEntity replier = response.body().data.replier;
                    // The default avatar shows while loading and when the load fails, so a missing
                    // picture still leaves a drawn avatar.
                    Glide.with(mContext).load(replier.picUrl)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.ic_avatar_default)
                                    .error(R.drawable.ic_avatar_default)
                                    .centerCrop())
                            .into(userPic);

                    nickname.setText(replier.nickname + "");
                    time.setText(replier.time+"");
                }
            }
        });
    }

    public void submitAction() {
        // The untrimmed text is what gets posted; trim is used only for the emptiness check.
        String content = contentET.getText().toString();
        // Empty or whitespace-only input shows a toast and sends no request.
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.showShort("请填写问题答案");
            return;
        }
        new Api(this).askReplyPost(id,
                content,
                new JsonCallback<BaseSimpleResponse>() {
                    @Override
                    public void onStart(Request<BaseSimpleResponse, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog("提交答案中");
                    }

                    @Override
                    public void onSuccess(Response<BaseSimpleResponse> response) {
                        // The screen finishes only after the success dialog's callback runs; any
                        // ok other than 1 keeps the screen open with the typed text for a retry.
                        if (response.body().ok == 1) {
                            showSuccessDialog("提交成功", new OnSuccessDialogFinishCallback() {
                                @Override
                                public void callback() {
                                    finish();
                                }
                            });
                        } else {
                            showErrorDialog("提交失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Response<BaseSimpleResponse> response) {
                        super.onError(response);
                        // Closes the loading dialog opened in onStart so the screen is usable
                        // again after a failed request.
                        hideDialog();
                    }
                });
    }


    /**
     * The binding class calls this through a debounced click listener on the submit view.
     */
    @OnClick(R.id.submit)
    public void onSubmitClicked() {
        submitAction();
    }
}
