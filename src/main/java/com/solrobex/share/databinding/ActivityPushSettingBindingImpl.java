/*
 * Keeps the push settings layout in step with its view model in both directions. Observable
 * changes arrive through onFieldChange, which ORs a dirty bit, and setViewModel ORs its own bit
 * and requests a rebind; executeBindings then takes and clears the bits under the lock,
 * re-registers the observables it reads and writes only the views whose masks match. User input
 * flows the other way: a switch toggle runs the inverse listener, which writes remindOpen, and a
 * click on the time row goes through mCallback19 to _internalCallbackOnClick.
 */
package com.solrobex.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrobex.share.generated.callback.OnClickListener;

/**
 * Binds the push settings screen. remindOpen is two-way bound to the switch, remindText is the
 * time row's right title, and the time row opens the picker. Dirty bits: 0x1 remindOpen, 0x2
 * remindText, 0x4 a new view model, 0x8 full rebind.
 */
public class ActivityPushSettingBindingImpl extends ActivityPushSettingBinding implements com.solrobex.share.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: there are no included layouts, and every bound view is found by
        // its binding tag rather than by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Switch mboundView1;
    @NonNull
    private final com.solrobex.share.widget.SelectItemView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes; with a null view model or a null
        // remindOpen the user's toggle is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.remindOpen.get()
            //         is viewModel.remindOpen.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView1.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.remindOpen
            androidx.databinding.ObservableBoolean viewModelRemindOpen = null;
            // viewModel.remindOpen != null
            boolean viewModelRemindOpenJavaLangObjectNull = false;
            // viewModel
            com.solrobex.share.pages.setting.push.ViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRemindOpen = viewModel.getRemindOpen();

                viewModelRemindOpenJavaLangObjectNull = (viewModelRemindOpen) != (null);
                if (viewModelRemindOpenJavaLangObjectNull) {




                    // This set notifies slot 0, so the next pass calls setChecked with the value
                    // the switch already shows.
                    viewModelRemindOpen.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityPushSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 tagged views, indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPushSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: remindOpen at 0 and remindText at 1.
        super(bindingComponent, root, 2
            );
        // mapBindings placed the root at 0, the switch at 1 and the time row at 2; clearing each
        // tag removes the marker used to find that view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Switch) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.solrobex.share.widget.SelectItemView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value; 0x8 lies in every mask in executeBindings,
                // so this one bit makes the next pass read both observables and attach both
                // listeners.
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
        if (com.solrobex.share.BR.viewModel == variableId) {
            setViewModel((com.solrobex.share.pages.setting.push.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solrobex.share.pages.setting.push.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks every view tied to the model (masks 0xd and 0xe) without reattaching the
            // listeners, which need 0x8.
            mDirtyFlags |= 0x4L;
        }
        // Lets anything observing this binding's viewModel property hear of the change before the
        // rebind is scheduled.
        notifyPropertyChanged(com.solrobex.share.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given to updateRegistration; an unknown slot returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemindOpen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRemindText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemindOpen(androidx.databinding.ObservableBoolean ViewModelRemindOpen, int fieldId) {
        // Only a whole-object notification (BR._all) marks the switch dirty; returning true lets
        // the base class request a rebind.
        if (fieldId == com.solrobex.share.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemindText(androidx.databinding.ObservableField<java.lang.String> ViewModelRemindText, int fieldId) {
        if (fieldId == com.solrobex.share.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change arriving while the views are written
        // raises a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelRemindOpen = null;
        boolean viewModelRemindOpenGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelRemindText = null;
        java.lang.String viewModelRemindTextGet = null;
        com.solrobex.share.pages.setting.push.ViewModel viewModel = mViewModel;

        // 0xf is all four bits; with none set, no observable is read or re-registered.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = remindOpen 0x1 | viewModel 0x4 | full 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remindOpen
                        viewModelRemindOpen = viewModel.getRemindOpen();
                    }
                    // Re-registers slot 0 on every pass that reads it, so if the model returns a
                    // different remindOpen object it is followed; a null here leaves slot 0
                    // watching nothing.
                    updateRegistration(0, viewModelRemindOpen);


                    // With a null model or observable the value stays false and the switch shows
                    // unchecked. Example: remindOpen holding true with bit 0x1 set gives
                    // setChecked(true).
                    if (viewModelRemindOpen != null) {
                        // read viewModel.remindOpen.get()
                        viewModelRemindOpenGet = viewModelRemindOpen.get();
                    }
            }
            // 0xe = remindText 0x2 | viewModel 0x4 | full 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remindText
                        viewModelRemindText = viewModel.getRemindText();
                    }
                    // Same pattern for slot 1; with nothing to read, viewModelRemindTextGet stays
                    // null and that null is what setRightTitle receives.
                    updateRegistration(1, viewModelRemindText);


                    if (viewModelRemindText != null) {
                        // read viewModel.remindText.get()
                        viewModelRemindTextGet = viewModelRemindText.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setChecked skips the call when the state is unchanged, so a toggle does not loop
            // back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelRemindOpenGet);
        }
        // The checked listener and the click listener depend on nothing observable, so they are
        // set only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse listener is given; the plain checked-change listener is passed as
            // null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
            this.mboundView2.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setRightTitle(viewModelRemindTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.solrobex.share.pages.setting.push.ViewModel viewModel = mViewModel;



        // With no view model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The null check and this call use one read of mViewModel held in a local, so both see
            // the same object.
            viewModel.onShowPicker();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.remindOpen
        flag 1 (0x2L): viewModel.remindText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
