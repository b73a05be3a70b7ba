/*
 * The ButterKnife binding for AskQuestionActivity connects its layout to its fields and listeners.
 * The constructor finds each field's view by id, stores it in the activity and, for six of them,
 * installs a debounced listener that forwards to onViewClicked. It keeps those six views so unbind
 * can remove the listeners and clear every bound field. A second unbind is rejected with an
 * exception.
 */
package com.valvivan.mall.activity.home.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivan.mall.R;

public class AskQuestionActivity_ViewBinding implements Unbinder {
    private AskQuestionActivity target;

    private View viewChooseSystem;
    private View viewChooseCategory;
    private View viewAddIv;
    private View viewRealIv;
    private View viewCancelRealIv;
    private View viewUploadQuestion;

    @UiThread
    public AskQuestionActivity_ViewBinding(AskQuestionActivity target) {
        // Uses the window's decor view as the lookup root, so ids are found anywhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AskQuestionActivity_ViewBinding(final AskQuestionActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the layout, and the message names the field,
        // so a layout change without a matching field change fails at bind time.
        target.titleET = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.chooseSystem, "field 'chooseSystem' and method 'onViewClicked'");
        target.chooseSystem = Utils.castView(view, R.id.chooseSystem, "field 'chooseSystem'", TextView.class);
        viewChooseSystem = view;
        // ButterKnife's debounce ignores further debounced clicks until the current click's frame
        // has passed, so a quick double tap does not run onViewClicked twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.chooseCategory, "field 'chooseCategory' and method 'onViewClicked'");
        target.chooseCategory = Utils.castView(view, R.id.chooseCategory, "field 'chooseCategory'", TextView.class);
        viewChooseCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.descET = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.addIv, "field 'addIv' and method 'onViewClicked'");
        target.addIv = Utils.castView(view, R.id.addIv, "field 'addIv'", ImageView.class);
        viewAddIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // realRoot is bound only as a plain View for visibility changes and gets no listener.
        target.realRoot = Utils.findRequiredView(source, R.id.realRoot, "field 'realRoot'");
        view = Utils.findRequiredView(source, R.id.realIv, "field 'realIv' and method 'onViewClicked'");
        target.realIv = Utils.castView(view, R.id.realIv, "field 'realIv'", ImageView.class);
        viewRealIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelRealIv, "field 'cancelRealIv' and method 'onViewClicked'");
        target.cancelRealIv = Utils.castView(view, R.id.cancelRealIv, "field 'cancelRealIv'", ImageView.class);
        viewCancelRealIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.uploadQuestion, "field 'uploadQuestion' and method 'onViewClicked'");
        target.uploadQuestion = Utils.castView(view, R.id.uploadQuestion, "field 'uploadQuestion'", Button.class);
        viewUploadQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must run once the activity no longer uses its views. Afterwards every bound field is null.
     */
    @CallSuper
    @Override
    public void unbind() {
        AskQuestionActivity target = this.target;
        // The target is cleared before the fields are, so a second call fails instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleET = null;
        target.chooseSystem = null;
        target.chooseCategory = null;
        target.descET = null;
        target.addIv = null;
        target.realRoot = null;
        target.realIv = null;
        target.cancelRealIv = null;
        target.uploadQuestion = null;

        // Removing the listeners drops their references to the target, since each anonymous
        // listener holds it.
        viewChooseSystem.setOnClickListener(null);
        viewChooseSystem = null;
        viewChooseCategory.setOnClickListener(null);
        viewChooseCategory = null;
        viewAddIv.setOnClickListener(null);
        viewAddIv = null;
        viewRealIv.setOnClickListener(null);
        viewRealIv = null;
        viewCancelRealIv.setOnClickListener(null);
        viewCancelRealIv = null;
        viewUploadQuestion.setOnClickListener(null);
        viewUploadQuestion = null;
    }
}
