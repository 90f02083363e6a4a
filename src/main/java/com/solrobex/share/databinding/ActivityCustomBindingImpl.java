/*
 * Binds the custom page: viewModel.items and viewModel.itemBinding feed the RecyclerView through
 * BindingRecyclerViewAdapters.setAdapter, and a LinearLayout is visible only when the list is
 * empty. Setting the view model or a reported change on the items list sets bits in mDirtyFlags.
 * executeBindings then snapshots and clears the bits, recomputes the list size and the visibility,
 * and applies the adapter again. There are no click callbacks, so no listener interface is
 * implemented.
 */
package com.solrobex.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCustomBindingImpl extends ActivityCustomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 views are mapped: the FrameLayout root at 0, the RecyclerView at 1 and the
        // LinearLayout at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One field slot, 0, for the observable items list.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the following pass sets the adapter and the
                // visibility.
                mDirtyFlags = 0x4L;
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
        // Any other variable id returns false and changes nothing.
        if (com.solrobex.share.BR.viewModel == variableId) {
            setViewModel((com.solrobex.share.pages.setting.custom.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solrobex.share.pages.setting.custom.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass reread items and itemBinding from the new view model and
            // move slot 0's listener to its list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solrobex.share.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the items list; any other slot reports no change.
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.solrobex.share.entitys.SayingItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.solrobex.share.entitys.SayingItem> ViewModelItems, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks flag 0x1 and reports a change; other field ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes during the pass raise new bits and
            // another pass.
            mDirtyFlags = 0;
        }
        int viewModelItemsSizeGtInt0ViewGONEViewVISIBLE = 0;
        boolean viewModelItemsSizeGtInt0 = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.solrobex.share.entitys.SayingItem> viewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.solrobex.share.entitys.SayingItem> viewModelItems = null;
        com.solrobex.share.pages.setting.custom.ViewModel viewModel = mViewModel;
        int viewModelItemsSize = 0;

        // 0x7 covers items (0x1), viewModel (0x2) and full refresh (0x4), so every change
        // recomputes everything below.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // With a null view model, null is registered, which drops any listener left on a
                // previous items list.
                updateRegistration(0, viewModelItems);


                // Example: a list of 3 items gives size 3, so the LinearLayout becomes GONE; null
                // items or an empty list leave size 0 and make it VISIBLE.
                if (viewModelItems != null) {
                    // read viewModel.items.size()
                    viewModelItemsSize = viewModelItems.size();
                }


                // read viewModel.items.size() > 0
                viewModelItemsSizeGtInt0 = (viewModelItemsSize) > (0);
            // Branch bits 0x8 and 0x10 are set only on the local copy and never reach mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelItemsSizeGtInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.items.size() > 0 ? View.GONE : View.VISIBLE
                viewModelItemsSizeGtInt0ViewGONEViewVISIBLE = ((viewModelItemsSizeGtInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(viewModelItemsSizeGtInt0ViewGONEViewVISIBLE);
            // Called on every matching pass with the current item binding and list; the remaining
            // four arguments are always null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null
                    , null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.items.size() > 0 ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.items.size() > 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
