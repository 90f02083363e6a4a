/*
 * Binds a view model's VIP state, agreement flag and product list onto a dialog layout, and routes
 * six clicks back to that view model. Each change is recorded as a bit in mDirtyFlags by
 * setViewModel, invalidateAll or the onChange handlers. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. The three observables are watched
 * through slots 0 to 2 via updateRegistration, so a new view model moves those watches on the next
 * pass. Clicks reach _internalCallbackOnClick through OnClickListener objects tagged 1 to 6, and
 * the method dispatches on that tag.
 */
package com.solrobex.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrobex.share.generated.callback.OnClickListener;

public class DialogVipBindingImpl extends DialogVipBinding implements com.solrobex.share.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so the layout has no included layouts and no views found by id alone;
     * mapBindings finds all 13 views through their tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Title text; executeBindings writes one of two fixed strings here, chosen by isVip.
     */
    @NonNull
    private final com.solrobex.share.widget.WeightTextView mboundView1;
    @NonNull
    private final com.solrobex.share.widget.WeightTextView mboundView10;
    @NonNull
    private final com.solrobex.share.widget.WeightTextView mboundView11;
    @NonNull
    private final com.solrobex.share.widget.WeightTextView mboundView12;
    /**
     * Shown only when isVip is true; every other visibility-bound view in this dialog uses the
     * opposite rule.
     */
    @NonNull
    private final com.solrobex.share.widget.WeightTextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Starts payment on click (tag 1) and is hidden for VIP users.
     */
    @NonNull
    private final com.solrobex.share.widget.RoundView mboundView5;
    /**
     * Its selected state mirrors agreement, a click toggles it (tag 2), and it is hidden for VIP
     * users.
     */
    @NonNull
    private final com.solrobex.share.widget.StateImageView mboundView6;
    @NonNull
    private final com.solrobex.share.widget.WeightTextView mboundView7;
    @NonNull
    private final com.solrobex.share.widget.WeightTextView mboundView8;
    @NonNull
    private final com.solrobex.share.widget.WeightTextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * The numbers in these field names do not match the click tags (mCallback45 carries tag 4,
     * which calls onAgreementClick(1)), so go by the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    /**
     * mapBindings gathers 13 views of root into an array indexed by binding position, and the
     * private constructor unpacks it.
     */
    public DialogVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots (0 isVip, 1 agreement, 2 items) used by
        // updateRegistration and onFieldChange; index 4 is the RecyclerView the base class keeps
        // as recyclerView.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view is captured, so the markers mapBindings matched on do
        // not stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.solrobex.share.widget.WeightTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.solrobex.share.widget.WeightTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.solrobex.share.widget.WeightTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.solrobex.share.widget.WeightTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (com.solrobex.share.widget.WeightTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.solrobex.share.widget.RoundView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.solrobex.share.widget.StateImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.solrobex.share.widget.WeightTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.solrobex.share.widget.WeightTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.solrobex.share.widget.WeightTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 6);
        // Each listener calls back into _internalCallbackOnClick with its tag; they are built once
        // here and attached only on a pass that carries the 0x10 bit.
        mCallback45 = new OnClickListener(this, 4);
        mCallback46 = new OnClickListener(this, 5);
        mCallback43 = new OnClickListener(this, 2);
        mCallback44 = new OnClickListener(this, 3);
        mCallback42 = new OnClickListener(this, 1);
        // Sets 0x10 so the first pass runs every branch, including attaching the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is enough because every branch mask in
                // executeBindings (0x19, 0x1a, 0x1c and 0x10) includes 0x10.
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
            setViewModel((com.solrobex.share.dialogs.vip.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solrobex.share.dialogs.vip.ViewModel ViewModel) {
        // The field is written outside the lock; the 0x8 bit, present in each of 0x19, 0x1a and
        // 0x1c, makes the next pass reread isVip, agreement and items from the new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.solrobex.share.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAgreement((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.solrobex.share.entitys.ProductItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsVip(androidx.databinding.ObservableBoolean ViewModelIsVip, int fieldId) {
        // Only whole-object notifications (BR._all) set the bit; returning true lets the base
        // class schedule a rebind, while any other field id is ignored.
        if (fieldId == com.solrobex.share.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreement(androidx.databinding.ObservableBoolean ViewModelAgreement, int fieldId) {
        if (fieldId == com.solrobex.share.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same rule applies to the list: only BR._all sets 0x4, which reruns just the adapter
     * branch.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.solrobex.share.entitys.ProductItem> ViewModelItems, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a change that arrives mid-pass sets a fresh bit
        // for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIsVipTitle = null;
        boolean viewModelIsVipGet = false;
        androidx.databinding.ObservableBoolean viewModelIsVip = null;
        boolean viewModelAgreementGet = false;
        com.solrobex.share.dialogs.vip.ViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.solrobex.share.entitys.ProductItem> viewModelItemBinding = null;
        int viewModelIsVipViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableArrayList<com.solrobex.share.entitys.ProductItem> viewModelItems = null;
        androidx.databinding.ObservableBoolean viewModelAgreement = null;
        int viewModelIsVipViewGONEViewVISIBLE = 0;

        // 0x1f covers bits 0x1 to 0x10; each branch mask adds the view-model bit 0x8 and the
        // full-refresh bit 0x10 to its own observable bit.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                // With a null view model, isVip stays null, slot 0 stops watching, and
                // viewModelIsVipGet stays false, which gives the non-VIP layout.
                if (viewModel != null) {
                    // read viewModel.isVip
                    viewModelIsVip = viewModel.isVip();
                }
                // Points slot 0 at the current ObservableBoolean so its later set() calls reach
                // onChangeViewModelIsVip; the watch on an earlier view model's observable is
                // replaced.
                updateRegistration(0, viewModelIsVip);


                if (viewModelIsVip != null) {
                    // read viewModel.isVip.get()
                    viewModelIsVipGet = viewModelIsVip.get();
                }
                if(viewModelIsVipGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }

                // read viewModel.isVip ? View.VISIBLE : View.GONE
                viewModelIsVipViewVISIBLEViewGONE = ((viewModelIsVipGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isVip ? "玄日 PRO" : "加入 玄日 PRO"
                viewModelIsVipTitle = ((viewModelIsVipGet) ? ("玄日 PRO") : ("加入 玄日 PRO"));
                // read viewModel.isVip ? View.GONE : View.VISIBLE
                viewModelIsVipViewGONEViewVISIBLE = ((viewModelIsVipGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Example: a list notification sets only 0x4; 0x4 & 0x19 and 0x4 & 0x1a are both 0, so
            // only this branch and the adapter update run.
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getItemBinding()
                            viewModelItemBinding = viewModel.getItemBinding();
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                // Slot 2 tracks the current list; a null view model passes null and drops the
                // watch.
                updateRegistration(2, viewModelItems);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.agreement
                            viewModelAgreement = viewModel.getAgreement();
                        }
                // Slot 1 tracks the agreement observable in the same way.
                updateRegistration(1, viewModelAgreement);


                // With no agreement observable, viewModelAgreementGet stays false and mboundView6
                // shows as unselected.
                if (viewModelAgreement != null) {
                    // read viewModel.agreement.get()
                    viewModelAgreementGet = viewModelAgreement.get();
                }
            }
        }
        // Example: isVip true sets the first title, makes mboundView2 VISIBLE and hides
        // mboundView11, 3, 5, 6 and 9; false gives the reverse.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelIsVipTitle);
            this.mboundView11.setVisibility(viewModelIsVipViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelIsVipViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelIsVipViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(viewModelIsVipViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelIsVipViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(viewModelIsVipViewGONEViewVISIBLE);
        }
        // Listeners are attached only when 0x10 is set, which invalidateAll does; the listener
        // objects never change, so other passes skip this.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView10.setOnClickListener(mCallback46);
            this.mboundView12.setOnClickListener(mCallback47);
            this.mboundView5.setOnClickListener(mCallback42);
            this.mboundView6.setOnClickListener(mCallback43);
            this.mboundView7.setOnClickListener(mCallback44);
            this.mboundView8.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Agreement is shown through selected state, not visibility; a click on this view
            // calls switchAgreement.
            this.mboundView6.setSelected(viewModelAgreementGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs when the view model or the list changes and passes the item binding and list,
            // with null for the remaining adapter options; both are null when there is no view
            // model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.solrobex.share.dialogs.vip.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNonNull = false;



        // Tag 1 (mboundView5) calls onStartPay and tag 2 (mboundView6) calls switchAgreement; tags
        // 3 to 6 (mboundView7, 8, 10 and 12) call onAgreementClick with 0 to 3. Any other tag has
        // no effect.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {

                    // viewModel.onStartPay()
                    viewModel.onStartPay();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {

                    // viewModel.switchAgreement()
                    viewModel.switchAgreement();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {

                    // viewModel.onAgreementClick(0)
                    viewModel.onAgreementClick(0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {

                    // viewModel.onAgreementClick(1)
                    viewModel.onAgreementClick(1);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {

                    // viewModel.onAgreementClick(2)
                    viewModel.onAgreementClick(2);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {

                    // viewModel.onAgreementClick(3)
                    viewModel.onAgreementClick(3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
