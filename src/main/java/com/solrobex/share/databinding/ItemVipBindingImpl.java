/*
 * Holds a ProductItem and an OnItemClickListener. It shows the item's content, price string and
 * name in three WeightTextViews, and its selected state as the stroke color of a RoundView. Each
 * setter records what changed as a bit in mDirtyFlags (0x1 item, 0x2 listener, 0x4 full refresh)
 * and requests a rebind. executeBindings later takes and clears those bits and updates only the
 * views they cover. Clicks on mboundView0 go through mCallback15 to _internalCallbackOnClick,
 * which reads the current item and listener when the click happens, so a newly set listener works
 * without any rebind.
 */
package com.solrobex.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrobex.share.R;

public class ItemVipBindingImpl extends ItemVipBinding implements com.solrobex.share.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both stay null because there are no included layouts and no views found by id only;
        // mapBindings locates the four views from their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.solrobex.share.widget.RoundView mboundView0;
    @NonNull
    private final com.solrobex.share.widget.WeightTextView mboundView1;
    @NonNull
    private final com.solrobex.share.widget.WeightTextView mboundView2;
    @NonNull
    private final com.solrobex.share.widget.WeightTextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ItemVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is how many views mapBindings collects; the private constructor then reads them as
        // bindings[0] to bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.solrobex.share.widget.RoundView) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the view no longer carries
        // the binding marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.solrobex.share.widget.WeightTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.solrobex.share.widget.WeightTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.solrobex.share.widget.WeightTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.solrobex.share.generated.callback.OnClickListener(this, 1);
        // Marks a full refresh so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x4 already covers whatever 0x1 or 0x2 was
                // pending; it also replaces the all-ones starting value of the field.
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
        if (com.solrobex.share.BR.item == variableId) {
            setItem((com.solrobex.share.entitys.ProductItem) variable);
        }
        else if (com.solrobex.share.BR.listener == variableId) {
            setListener((com.solrobex.share.entitys.OnItemClickListener) variable);
        }
        else {
            // An unknown id returns false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.solrobex.share.entitys.ProductItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: setItem while nothing is pending leaves 0x1. executeBindings then redraws
            // the texts and stroke because 0x1 & 0x5 != 0, and skips the click listener because
            // 0x1 & 0x4 == 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solrobex.share.BR.item);
        super.requestRebind();
    }
    public void setListener(@Nullable com.solrobex.share.entitys.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Setting only the listener leaves 0x2, which matches neither 0x5 nor 0x4, so
            // executeBindings changes no view; the click path reads mListener directly instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solrobex.share.BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the same lock the setters use, so a setter running
        // during binding leaves fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solrobex.share.entitys.ProductItem item = mItem;
        com.solrobex.share.entitys.OnItemClickListener listener = mListener;

        int color = 0;
        java.lang.String itemPriceStr = null;
        java.lang.String itemContent = null;
        boolean itemIsSelected = false;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every value keeps its default: the three texts are set to null
                // and the stroke takes the unselected color.
                if (item != null) {
                    // read item name
                    itemName = item.getName();
                    // read item priceStr
                    itemPriceStr = item.getPriceStr();
                    // read item content
                    itemContent = item.getContent();
                    // read item isSelected
                    itemIsSelected = item.getSelected();
                }
            // A selected item gets R.color.gray_34 as its stroke color and any other gets
            // R.color.color_968d73_a15, both resolved through mboundView0's resources.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                        // read item.isSelected? @color/gray_34 : @color/color_968d73_a15
                        color = ((itemIsSelected) ? (getColorFromResource(mboundView0, R.color.gray_34)) : (getColorFromResource(mboundView0, R.color.color_968d73_a15)));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setStrokeColor(color);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemPriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemName);
        }
        // The click listener is attached only on a full refresh; mCallback15 is final, so there is
        // never a different one to swap in.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.solrobex.share.entitys.ProductItem item = mItem;
        // listener
        com.solrobex.share.entitys.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerOnItemClickJavaLangObjectNull = false;



        // With no listener a click does nothing; when a listener is present it receives mItem even
        // if that is null.
        listenerOnItemClickJavaLangObjectNull = (listener) != (null);
        if (listenerOnItemClickJavaLangObjectNull) {


            listener.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
