/*
 * Drives the edit dialog from its view model in both directions. Changes to page, items and
 * customContent reach onFieldChange through slots 0 to 2 and set the low dirty bits, while
 * setViewModel sets 0x8 and requests a rebind; executeBindings swaps the bits out under the lock,
 * re-reads and re-registers only the observables whose masks are hit, then writes tab colours,
 * panel visibility, the input text and the recycler adapter. Typing flows back through the text
 * watcher into customContent, and five click listeners route by id through
 * _internalCallbackOnClick to the model's page, dismiss, cancel and save actions.
 */
package com.solrobex.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrobex.share.R;
import com.solrobex.share.generated.callback.OnClickListener;

/**
 * Binds an edit ViewModel to the dialog layout. page 2 shows the custom text panel and any other
 * page the style list; the two tabs follow it in colour. customContent is two-way bound to the
 * input. Dirty bits: 0x1 page, 0x2 items, 0x4 customContent, 0x8 a new view model, 0x10 full
 * rebind.
 */
public class DialogEditBindingImpl extends DialogEditBinding implements com.solrobex.share.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so no layouts are included and mapBindings finds every one of the
        // nine views by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.solrobex.share.widget.WeightTextView mboundView1;
    @NonNull
    private final com.solrobex.share.widget.WeightTextView mboundView2;
    @NonNull
    private final com.solrobex.share.widget.WeightTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final com.solrobex.share.widget.RoundView mboundView7;
    @NonNull
    private final com.solrobex.share.widget.RoundView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called after each text change the watcher reports; the EditText's current text is pushed
        // into customContent, and nothing is stored when the model or customContent is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.customContent.get()
            //         is viewModel.customContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customContent
            androidx.databinding.ObservableField<java.lang.String> viewModelCustomContent = null;
            // viewModel.customContent != null
            boolean viewModelCustomContentJavaLangObjectNull = false;
            // viewModel
            com.solrobex.share.dialogs.edit.ViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCustomContent = viewModel.getCustomContent();

                viewModelCustomContentJavaLangObjectNull = (viewModelCustomContent) != (null);
                if (viewModelCustomContentJavaLangObjectNull) {




                    // Setting customContent notifies slot 2, so the next pass calls setText with
                    // the same string; TextViewBindingAdapter.setText leaves the EditText alone
                    // when the content is unchanged, which keeps the cursor where the user typed.
                    viewModelCustomContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public DialogEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds 9 bound views, indexes 0 to 8. Index 4 is the RecyclerView handed to the
        // base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 page, 1 items, 2 customContent.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Index 4 is not cast here because the base class already holds it as recyclerView; each
        // cleared tag is the marker mapBindings used to find that view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.solrobex.share.widget.WeightTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.solrobex.share.widget.WeightTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.solrobex.share.widget.WeightTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.solrobex.share.widget.RoundView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.solrobex.share.widget.RoundView) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new OnClickListener(this, 4);
        mCallback38 = new OnClickListener(this, 2);
        mCallback41 = new OnClickListener(this, 5);
        mCallback39 = new OnClickListener(this, 3);
        mCallback37 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so this one bit rebinds everything.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.solrobex.share.dialogs.edit.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solrobex.share.dialogs.edit.ViewModel ViewModel) {
        // 0x8 falls in the 0x19, 0x1a and 0x1c masks, so all three observables are re-read and
        // re-registered from the new model; the listeners, tied only to 0x10, are not reattached.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.solrobex.share.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot returns false, and the base class then requests no rebind for it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPage((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.solrobex.share.entitys.StyleItem>) object, fieldId);
            case 2 :
                return onChangeViewModelCustomContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPage(androidx.databinding.ObservableInt ViewModelPage, int fieldId) {
        // Any notification other than BR._all is ignored and reported as no change. Example:
        // page.set(2) notifies with BR._all, sets 0x1 and returns true, so the tabs and panels are
        // redrawn.
        if (fieldId == com.solrobex.share.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.solrobex.share.entitys.StyleItem> ViewModelItems, int fieldId) {
        // Only a BR._all fieldId marks the list dirty; any other id leaves the adapter as it is.
        if (fieldId == com.solrobex.share.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomContent(androidx.databinding.ObservableField<java.lang.String> ViewModelCustomContent, int fieldId) {
        if (fieldId == com.solrobex.share.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and zeroed in one locked step, so a change landing mid-pass raises a new
        // bit and a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelPage = null;
        int viewModelPageGet = 0;
        boolean viewModelPageInt2 = false;
        int viewModelPageInt2ViewGONEViewVISIBLE = 0;
        int viewModelPageInt2ViewVISIBLEViewGONE = 0;
        int viewModelPageInt2MboundView1Gray34A30MboundView1Gray34 = 0;
        int viewModelPageInt2MboundView2Gray34MboundView2Gray34A30 = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.solrobex.share.entitys.StyleItem> viewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.solrobex.share.entitys.StyleItem> viewModelItems = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCustomContent = null;
        java.lang.String viewModelCustomContentGet = null;
        com.solrobex.share.dialogs.edit.ViewModel viewModel = mViewModel;

        // 0x1f covers all five bits; when none is set the model is not touched at all.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = 0x10 | 0x8 | 0x1, meaning a full rebind, a new view model, or a page change.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.page
                    viewModelPage = viewModel.getPage();
                }
                // Re-registering on each pass keeps slot 0 on whatever ObservableInt the model
                // returns now; a null, from a missing model, leaves the slot unwatched.
                updateRegistration(0, viewModelPage);


                // Without a model or page the value stays 0, which is not 2, so the dialog falls
                // back to showing the style list.
                if (viewModelPage != null) {
                    // read viewModel.page.get()
                    viewModelPageGet = viewModelPage.get();
                }


                // read viewModel.page.get() == 2
                viewModelPageInt2 = (viewModelPageGet) == (2);
                if(viewModelPageInt2) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }

                // read viewModel.page.get() == 2 ? View.GONE : View.VISIBLE
                viewModelPageInt2ViewGONEViewVISIBLE = ((viewModelPageInt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.page.get() == 2 ? View.VISIBLE : View.GONE
                viewModelPageInt2ViewVISIBLEViewGONE = ((viewModelPageInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.page.get() == 2 ? @color/gray_34_A30 : @color/gray_34
                viewModelPageInt2MboundView1Gray34A30MboundView1Gray34 = ((viewModelPageInt2) ? (getColorFromResource(mboundView1, R.color.gray_34_A30)) : (getColorFromResource(mboundView1, R.color.gray_34)));
                // read viewModel.page.get() == 2 ? @color/gray_34 : @color/gray_34_A30
                viewModelPageInt2MboundView2Gray34MboundView2Gray34A30 = ((viewModelPageInt2) ? (getColorFromResource(mboundView2, R.color.gray_34)) : (getColorFromResource(mboundView2, R.color.gray_34_A30)));
            }
            // 0x1a = 0x10 | 0x8 | 0x2, meaning a full rebind, a new view model, or an items change.
            if ((dirtyFlags & 0x1aL) != 0) {

                        // itemBinding and items are read together, but only items is observable,
                        // so a different itemBinding is picked up only when the list changes, the
                        // model is replaced or the whole binding is refreshed.
                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            viewModelItemBinding = viewModel.getItemBinding();
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                // Slot 1 watches the list; with a null model the adapter call below receives null
                // for both itemBinding and items.
                updateRegistration(1, viewModelItems);
            }
            // 0x1c = 0x10 | 0x8 | 0x4, meaning a full rebind, a new view model, or a customContent
            // change.
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.customContent
                            viewModelCustomContent = viewModel.getCustomContent();
                        }
                updateRegistration(2, viewModelCustomContent);


                // With no model or field the text stays null, and setText receives null.
                if (viewModelCustomContent != null) {
                    // read viewModel.customContent.get()
                    viewModelCustomContentGet = viewModelCustomContent.get();
                }
            }
        }
        // Example: page 2 colours the first tab gray_34_A30 and the second gray_34, shows the
        // custom panel mboundView5 and hides the list; page 1 or 0 swaps both colours, hides the
        // panel and shows the list.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView1.setTextColor(viewModelPageInt2MboundView1Gray34A30MboundView1Gray34);
            this.mboundView2.setTextColor(viewModelPageInt2MboundView2Gray34MboundView2Gray34A30);
            this.mboundView5.setVisibility(viewModelPageInt2ViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelPageInt2ViewGONEViewVISIBLE);
        }
        // The listener objects and the text watcher never change, so they are attached only on a
        // full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback37);
            this.mboundView2.setOnClickListener(mCallback38);
            this.mboundView3.setOnClickListener(mCallback39);
            // Only the inverse listener is supplied; the before, on and after text callbacks are
            // passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback40);
            this.mboundView8.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCustomContentGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Hands itemBinding and the list to the bindingcollectionadapter helper to set up the
            // recycler view's adapter; the remaining optional arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
    }

    /**
     * Reads mViewModel once so the null check and the call use the same object. A click with no
     * view model does nothing. Ids: 1 onPage(1) (mboundView1), 2 onPage(2) (mboundView2), 3
     * onDismiss (mboundView3), 4 onEditCancel (mboundView7), 5 onSave (mboundView8).
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.solrobex.share.dialogs.edit.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNonNull = false;



        // Each case checks the one local read; an id outside 1 to 5 matches no case and the click
        // does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {

                    // viewModel.onPage(1)
                    viewModel.onPage(1);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {

                    // viewModel.onPage(2)
                    viewModel.onPage(2);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {

                    // viewModel.onDismiss()
                    viewModel.onDismiss();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {

                    // viewModel.onEditCancel()
                    viewModel.onEditCancel();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {

                    // viewModel.onSave()
                    viewModel.onSave();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
