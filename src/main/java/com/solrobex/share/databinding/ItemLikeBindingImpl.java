/*
 * Binds the two WeightTextViews of item_like to a LikeItem's content and date string, and routes
 * clicks on the inner LinearLayout to an OnItemClickListener. Setters record change bits in
 * mDirtyFlags and request a rebind. executeBindings copies and resets those bits under a lock and
 * touches only the views whose inputs are marked. Clicks go through mCallback9, which calls back
 * into _internalCallbackOnClick with the current item and listener.
 */
package com.solrobex.share.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLikeBindingImpl extends ItemLikeBinding implements com.solrobex.share.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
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
    private final android.widget.LinearLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ItemLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 4 tagged views in slot order, which the private constructor then
        // casts to LinearLayout and WeightTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: item and listener are plain references, so only their setters can
        // mark the binding dirty.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.solrobex.share.widget.WeightTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.solrobex.share.widget.WeightTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.solrobex.share.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit means a full refresh. Because 0x4 & 0x5 = 0x4, both texts are set,
                // and 0x4 & 0x4 attaches the click listener.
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
        // Ids come from the BR class. Any id other than item or listener is left unset and
        // reported as false.
        if (com.solrobex.share.BR.item == variableId) {
            setItem((com.solrobex.share.entitys.LikeItem) variable);
        }
        else if (com.solrobex.share.BR.listener == variableId) {
            setListener((com.solrobex.share.entitys.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.solrobex.share.entitys.LikeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solrobex.share.BR.item);
        super.requestRebind();
    }
    public void setListener(@Nullable com.solrobex.share.entitys.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x2; the click handler reads mListener at click
            // time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solrobex.share.BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable is registered, so no field notice can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags together under the lock keeps bits set by a concurrent
            // setter for the next pass.
            mDirtyFlags = 0;
        }
        com.solrobex.share.entitys.LikeItem item = mItem;
        com.solrobex.share.entitys.OnItemClickListener listener = mListener;
        java.lang.String itemDateStr = null;
        java.lang.String itemContent = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // Both strings stay null for a null item, so the text views are emptied rather
                // than keeping stale text.
                if (item != null) {
                    // read item.dateStr
                    itemDateStr = item.getDateStr();
                    // read item.content
                    itemContent = item.getContent();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDateStr);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once per full refresh, because mCallback9 never changes.
            this.mboundView3.setOnClickListener(mCallback9);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.solrobex.share.entitys.LikeItem item = mItem;
        // listener
        com.solrobex.share.entitys.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // A click with no listener does nothing. Otherwise the listener gets mItem as it is now,
        // even if it is null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
