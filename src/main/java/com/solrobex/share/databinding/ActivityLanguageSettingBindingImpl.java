/*
 * Mirrors viewModel.selected, an ObservableInt, onto two check-mark images and sends row clicks
 * back to the view model. A change to selected or a new model sets a dirty bit under the lock and
 * requests a rebind. executeBindings then reads selected once, compares it with 0 and 1, and sets
 * each image to VISIBLE or GONE. The click listeners made in the constructor carry source ids that
 * _internalCallbackOnClick turns into row indexes.
 */
package com.solrobex.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrobex.share.generated.callback.OnClickListener;

/**
 * Binds the language screen. Two rows forward clicks with their index, and each row's check mark
 * shows only while selected holds that index. Dirty bits: 0x1 selected, 0x2 a new view model, 0x4
 * full rebind.
 */
public class ActivityLanguageSettingBindingImpl extends ActivityLanguageSettingBinding implements com.solrobex.share.generated.callback.OnClickListener.Listener {

    /**
     * Neither included layouts nor id-only views: all five views are found by their tags.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row for index 0; its check mark is mboundView2.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Row for index 1; its check mark is mboundView4.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Source id 1, set on mboundView1; mCallback18 carries id 2 and is set on mboundView3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ActivityLanguageSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 tagged views, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLanguageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: viewModel.selected, registered as id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so a later bind on it finds the same instance.
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 2);
        mCallback17 = new OnClickListener(this, 1);
        // Marks a full rebind; the first executeBindings attaches both listeners and sets both
        // marks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks tested later, 0x7 and 0x4, so this one bit does all the
                // work and replaces any pending bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from setViewModel, a selected change or invalidateAll until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is a known variable; other ids leave the binding unchanged and return
        // false.
        if (com.solrobex.share.BR.viewModel == variableId) {
            setViewModel((com.solrobex.share.pages.setting.language.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solrobex.share.pages.setting.language.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: a null model leaves selected unread at 0, so row 0's mark shows and row 1's
            // mark hides.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solrobex.share.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, registered on selected, is the only observed field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableInt ViewModelSelected, int fieldId) {
        // A set on the ObservableInt arrives as BR._all and sets 0x1; other ids are ignored.
        if (fieldId == com.solrobex.share.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared in one locked step, so changes made during binding queue a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelSelected = null;
        int viewModelSelectedGet = 0;
        boolean viewModelSelectedInt0 = false;
        boolean viewModelSelectedInt1 = false;
        int viewModelSelectedInt0ViewVISIBLEViewGONE = 0;
        int viewModelSelectedInt1ViewVISIBLEViewGONE = 0;
        com.solrobex.share.pages.setting.language.ViewModel viewModel = mViewModel;

        // Any of the three bits recomputes both visibilities, since both come from the single
        // selected value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
                // Moves the slot 0 listener onto the current selected field, or only drops the old
                // one if the field is null.
                updateRegistration(0, viewModelSelected);


                // A missing field leaves the value at 0, which counts as row 0.
                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }


                // read viewModel.selected.get() == 0
                viewModelSelectedInt0 = (viewModelSelectedGet) == (0);
                // read viewModel.selected.get() == 1
                viewModelSelectedInt1 = (viewModelSelectedGet) == (1);
            // In the local copy only, 0x10 or 0x8 records which branch selected == 0 took and 0x40
            // or 0x20 does the same for == 1; mDirtyFlags is not touched.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.selected.get() == 0 ? View.VISIBLE : View.GONE
                viewModelSelectedInt0ViewVISIBLEViewGONE = ((viewModelSelectedInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.selected.get() == 1 ? View.VISIBLE : View.GONE
                viewModelSelectedInt1ViewVISIBLEViewGONE = ((viewModelSelectedInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners depend on nothing observable, so they are set only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback17);
            this.mboundView3.setOnClickListener(mCallback18);
        }
        // Example: selected = 1 makes mboundView2 GONE and mboundView4 VISIBLE; a value such as 2
        // hides both marks.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(viewModelSelectedInt0ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelSelectedInt1ViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.solrobex.share.pages.setting.language.ViewModel viewModel = mViewModel;



        // Source id 1 is row 0 (简体), 2 is row 1 (繁體). With no view model, the click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flags 3-6 (0x8L-0x40L): branches of viewModel.selected.get() == 0 and == 1
    flag mapping end*/
}
