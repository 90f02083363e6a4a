/*
 * Binds the code page: text from viewModel.codeText goes into a WeightTextView, and
 * viewModel.isTimerStart picks that view's text color plus the background and stroke colors of
 * sendBtn. Clicks on sendBtn and on an ImageView go to the view model. Setters and the two
 * observable callbacks set bits in mDirtyFlags; executeBindings snapshots and clears them and,
 * through the masks 0xd and 0xe, updates only the text or only the colors that depend on what
 * changed. invalidateAll runs last in the constructor, so the first pass also attaches both click
 * listeners.
 */
package com.solrobex.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrobex.share.R;
import com.solrobex.share.generated.callback.OnClickListener;

public class ActivityCodeBindingImpl extends ActivityCodeBinding implements com.solrobex.share.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // code_view has no binding expression, so it is located by id and placed at index 4, after
        // the root, sendBtn, the text view and the image view at indices 0 to 3.
        sViewsWithIds.put(R.id.code_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the code text and takes the color chosen from isTimerStart.
     */
    @NonNull
    private final com.solrobex.share.widget.WeightTextView mboundView2;
    /**
     * Only receives a click listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private final View.OnClickListener mCallback7;
    /**
     * mCallback6 has source id 1 and goes on sendBtn; mCallback7 has source id 2 and goes on the
     * image view.
     */
    private final View.OnClickListener mCallback6;

    public ActivityCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the total number of mapped views, codeView included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for codeText and 1 for isTimerStart, matching the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (com.solrobex.share.widget.VerificationCodeView) bindings[4]
            , (com.solrobex.share.widget.RoundView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.solrobex.share.widget.WeightTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // codeView's tag is left alone because that view is found by id, not by a binding tag.
        this.sendBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it lies inside 0xd, 0xe and 0xf, so the pass after
                // this fills text and colors and also attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the binding unchanged.
        if (com.solrobex.share.BR.viewModel == variableId) {
            setViewModel((com.solrobex.share.pages.code.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solrobex.share.pages.code.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside both 0xd and 0xe, so a new view model rereads codeText and
            // isTimerStart and reregisters both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.solrobex.share.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers follow the updateRegistration calls; any other slot reports no
                // change.
                return onChangeViewModelCodeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsTimerStart((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCodeText(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeText, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets flag 0x1; returning true reports a change to the base class, which
            // then requests a rebind.
            case com.solrobex.share.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsTimerStart(androidx.databinding.ObservableBoolean ViewModelIsTimerStart, int fieldId) {
        switch (fieldId) {
            // Same rule for the timer observable, using flag 0x2.
            case com.solrobex.share.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during this pass raises new bits and
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsTimerStartBgColor = 0;
        java.lang.String viewModelCodeTextGet = null;
        int viewModelIsTimerStartTextColor = 0;
        boolean viewModelIsTimerStartGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeText = null;
        com.solrobex.share.pages.code.ViewModel viewModel = mViewModel;
        int viewModelIsTimerStartStrokeColor = 0;
        androidx.databinding.ObservableBoolean viewModelIsTimerStart = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is codeText (0x1) plus viewModel (0x4) plus full refresh (0x8); for example,
            // codeText.set alone gives 0x1, which matches 0xd but not 0xe, so only the text is
            // reread and reset.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeText
                        viewModelCodeText = viewModel.getCodeText();
                    }
                    updateRegistration(0, viewModelCodeText);


                    if (viewModelCodeText != null) {
                        // read viewModel.codeText.get()
                        viewModelCodeTextGet = viewModelCodeText.get();
                    }
            }

            // 0xe is isTimerStart (0x2) plus viewModel (0x4) plus full refresh (0x8); flipping the
            // timer alone gives 0x2, so only the three colors are recomputed and the text is
            // untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTimerStart
                        viewModelIsTimerStart = viewModel.isTimerStart();
                    }
                    // Registering even a null observable clears the listener slot 1 held on a
                    // previous view model's field.
                    updateRegistration(1, viewModelIsTimerStart);


                    // A null view model or null isTimerStart leaves viewModelIsTimerStartGet
                    // false, so each color takes its false-branch resource.
                    if (viewModelIsTimerStart != null) {
                        // read viewModel.isTimerStart.get()
                        viewModelIsTimerStartGet = viewModelIsTimerStart.get();
                    }
                // These branch bits go only into the local dirtyFlags copy and are discarded when
                // the method returns.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsTimerStartGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.isTimerStart ? @color/color_f7f5f2 : @color/gray_34
                    viewModelIsTimerStartBgColor = ((viewModelIsTimerStartGet) ? (getColorFromResource(this.sendBtn, R.color.color_f7f5f2)) : (getColorFromResource(this.sendBtn, R.color.gray_34)));
                    // read viewModel.isTimerStart ? @color/gray_37_A30 : @color/white
                    viewModelIsTimerStartTextColor = ((viewModelIsTimerStartGet) ? (getColorFromResource(mboundView2, R.color.gray_37_A30)) : (getColorFromResource(mboundView2, R.color.white)));
                    // read viewModel.isTimerStart ? @color/line_color : @color/transparent
                    viewModelIsTimerStartStrokeColor = ((viewModelIsTimerStartGet) ? (getColorFromResource(this.sendBtn, R.color.line_color)) : (getColorFromResource(this.sendBtn, R.color.transparent)));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null codeText value is passed through to the text view unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCodeTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setTextColor(viewModelIsTimerStartTextColor);
            this.sendBtn.setBgColor(viewModelIsTimerStartBgColor);
            this.sendBtn.setStrokeColor(viewModelIsTimerStartStrokeColor);
        }
        // Only the full-refresh bit reattaches listeners, because the handlers read mViewModel at
        // click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback7);
            this.sendBtn.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.solrobex.share.pages.code.ViewModel viewModel = mViewModel;



        // Id 1 (sendBtn) calls onSendClick and id 2 (the image view) calls the other handler; a
        // null view model makes either click do nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onWechatClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSendClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.codeText
        flag 1 (0x2L): viewModel.isTimerStart
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flags 4-9 (0x10L-0x200L): branches of viewModel.isTimerStart
    flag mapping end*/
}
