/*
 * Binds the account layout's root and four SelectItemView rows to the page ViewModel. The first
 * two rows show names read from the user's account and wx entries, and all four rows forward
 * clicks to viewModel.onItemClick. Setters and observable callbacks set bits in mDirtyFlags and
 * request a rebind; executeBindings later snapshots and clears those bits and refreshes only the
 * views that depend on them. The constructor runs invalidateAll after the listeners exist, so the
 * first pass attaches them, and clicks come back through OnClickListener objects into
 * _internalCallbackOnClick with a source id.
 */
package com.solrobex.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrobex.share.generated.callback.OnClickListener;

/**
 * Implementing Listener lets the OnClickListener objects built in the constructor route each click
 * back here with their source id.
 */
public class ActivityAccountBindingImpl extends ActivityAccountBinding implements com.solrobex.share.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, every bound view is found through its binding tag rather than looked
        // up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Rows 1 and 2 receive right-hand titles, and rows 1 to 4 each receive a click listener.
     */
    @NonNull
    private final com.solrobex.share.widget.SelectItemView mboundView1;
    @NonNull
    private final com.solrobex.share.widget.SelectItemView mboundView2;
    @NonNull
    private final com.solrobex.share.widget.SelectItemView mboundView3;
    @NonNull
    private final com.solrobex.share.widget.SelectItemView mboundView4;
    // listeners
    private final View.OnClickListener mCallback14;
    /**
     * Each listener carries its source id (mCallback11 is 1 through mCallback14 is 4), and
     * _internalCallbackOnClick turns id N into onItemClick(N - 1).
     */
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback11;

    public ActivityAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views into the array: the root LinearLayout at index 0 and the
        // four rows at indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: slot 0 tracks the viewModel.user observable registered in
        // executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag after mapping removes the layout's binding marker so the view is free
        // for ordinary tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.solrobex.share.widget.SelectItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.solrobex.share.widget.SelectItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.solrobex.share.widget.SelectItemView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.solrobex.share.widget.SelectItemView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag ties this binding object to the root view so it can later be found from that
        // view.
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 4);
        mCallback12 = new OnClickListener(this, 2);
        mCallback13 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 1);
        // Runs last so the first executeBindings both fills the titles and attaches the listeners
        // created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: pending bits are replaced by 0x4, which lies inside
                // every mask executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or observable change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.viewModel returns false without touching the binding; a non-null
        // object of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        // Any other variable id returns false.
        if (com.solrobex.share.BR.viewModel == variableId) {
            setViewModel((com.solrobex.share.pages.setting.account.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solrobex.share.pages.setting.account.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next pass reread viewModel.user and both titles; the listeners,
            // guarded by 0x4, are not reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solrobex.share.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the user field registered by updateRegistration(0, ...); an unknown
                // slot returns false, meaning nothing changed.
                return onChangeViewModelUser((androidx.databinding.ObservableField<com.solrobex.share.entitys.UserEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.databinding.ObservableField<com.solrobex.share.entitys.UserEntity> ViewModelUser, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks flag 0x1 and reports a change; any other
            // field id is ignored.
            case com.solrobex.share.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Reading and clearing under the lock means a change arriving while the views are
            // updated sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserWxName = null;
        java.lang.String viewModelUserAccountName = null;
        androidx.databinding.ObservableField<com.solrobex.share.entitys.UserEntity> viewModelUser = null;
        com.solrobex.share.entitys.UserEntity viewModelUserGet = null;
        com.solrobex.share.pages.setting.account.ViewModel viewModel = mViewModel;
        com.solrobex.share.entitys.BindData viewModelUserWx = null;
        com.solrobex.share.entitys.BindData viewModelUserAccount = null;

        // 0x7 covers user (0x1), viewModel (0x2) and full refresh (0x4), so any change rereads the
        // whole chain viewModel.user.get().account/wx.name.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }
                // Called even when viewModelUser is null, so slot 0 moves its listener to the
                // current observable or drops it, and never keeps watching a previous field.
                updateRegistration(0, viewModelUser);


                // Each link is null-checked, and a missing link leaves its title null; for
                // example, a user whose wx entry is null gives row 2 a null title while row 1
                // still shows the account name.
                if (viewModelUser != null) {
                    // read viewModel.user.get()
                    viewModelUserGet = viewModelUser.get();
                }


                if (viewModelUserGet != null) {
                    // read viewModel.user.get().wx
                    viewModelUserWx = viewModelUserGet.getWx();
                    // read viewModel.user.get().account
                    viewModelUserAccount = viewModelUserGet.getAccount();
                }


                if (viewModelUserWx != null) {
                    // read viewModel.user.get().wx.name
                    viewModelUserWxName = viewModelUserWx.getName();
                }
                if (viewModelUserAccount != null) {
                    // read viewModel.user.get().account.name
                    viewModelUserAccountName = viewModelUserAccount.getName();
                }
        }
        // Same mask as the read block, so titles are set in exactly the passes that computed them.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setRightTitle(viewModelUserAccountName);
            this.mboundView2.setRightTitle(viewModelUserWxName);
        }
        // Only the full-refresh bit reattaches listeners; a new view model needs no reattach
        // because each click reads mViewModel at that moment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback11);
            this.mboundView2.setOnClickListener(mCallback12);
            this.mboundView3.setOnClickListener(mCallback13);
            this.mboundView4.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.solrobex.share.pages.setting.account.ViewModel viewModel = mViewModel;



        // Source ids 1 to 4 call onItemClick with 0 to 3; a null view model or any other id makes
        // the click do nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(1);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(2);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(3);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
