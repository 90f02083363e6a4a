/*
 * Keeps the favourites layout and its view model in step in both directions. setViewModel and
 * changes to the two observed fields set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings then takes and clears those bits and updates only the views they affect.
 * Edits typed into searchInput flow back through the inverse listener into viewModel.searchText,
 * and the views are taken once from the mapBindings array in the constructor.
 */
package com.solrobex.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the favourites screen. searchText is two-way bound to searchInput, and the model's items
 * feed the list. Dirty bits: 0x1 searchText, 0x2 items, 0x4 a new view model, 0x8 full rebind.
 */
public class ActivityFavoriteBindingImpl extends ActivityFavoriteBinding  {

    /**
     * Both are null because the layout has no included layouts and no extra id-only views for
     * mapBindings to record.
     */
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
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher that executeBindings installs on searchInput. It copies the
        // field's current text into viewModel.searchText and does nothing when the model or that
        // field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.get()
            //         is viewModel.searchText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchText
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // viewModel
            com.solrobex.share.pages.setting.favorite.ViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchText = viewModel.getSearchText();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    // set notifies the field's observers, which reaches onFieldChange case 0 and
                    // sets bit 0x1, so the next pass writes the same text back into searchInput.
                    viewModelSearchText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, searchInput at 1 and the list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: searchText at 0 and items at 1.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags used while mapping from the bound views; setRootTag then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8 set, so the first executeBindings reads every value and installs the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: any bits already set are replaced by the
                // full-rebind bit, which covers them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from a field, the model or a full
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel (4) is accepted. Any other id, such as BR.item (1), leaves the binding
        // unchanged and returns false.
        if (com.solrobex.share.BR.viewModel == variableId) {
            setViewModel((com.solrobex.share.pages.setting.favorite.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solrobex.share.pages.setting.favorite.ViewModel ViewModel) {
        // The model is stored before the lock and bit 0x4 is ORed in, so a pending 0x1 or 0x2
        // survives. notifyPropertyChanged tells listeners of this binding that viewModel changed
        // before the rebind is requested.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.solrobex.share.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for searchText and 1 for items.
        // Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.solrobex.share.entitys.LikeItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchText, int fieldId) {
        // Only a change reported as BR._all (0) sets the bit and returns true; any other id is
        // ignored and causes no rebind.
        if (fieldId == com.solrobex.share.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.solrobex.share.entitys.LikeItem> ViewModelItems, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so a change arriving during
            // the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        java.lang.String viewModelSearchTextGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.solrobex.share.entitys.LikeItem> viewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.solrobex.share.entitys.LikeItem> viewModelItems = null;
        com.solrobex.share.pages.setting.favorite.ViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = searchText 0x1 | viewModel 0x4 | full 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.getSearchText();
                    }
                    // Re-registers slot 0 on the current field, or on null when there is no model,
                    // so a replaced model's searchText no longer marks bit 0x1.
                    updateRegistration(0, viewModelSearchText);


                    if (viewModelSearchText != null) {
                        // read viewModel.searchText.get()
                        viewModelSearchTextGet = viewModelSearchText.get();
                    }
            }
            // 0xe = items 0x2 | viewModel 0x4 | full 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Does the same for slot 1 and the items list, which drives bit 0x2.
                    updateRegistration(1, viewModelItems);
            }
        }
        // Example: after only a typed edit the bits are 0x1. Since 0x1 & 0xd is nonzero the text
        // is set, and since 0x1 & 0xe is 0 the list adapter is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelSearchTextGet);
        }
        // The text watcher depends on nothing observable, so it is set only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Gives the RecyclerView the model's item binding and list. After setViewModel alone
            // (0x4), both 0xd and 0xe match, so the text and the list are refreshed but the
            // watcher is not reinstalled.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchText
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
