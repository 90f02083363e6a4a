/*
 * Drives item_style from three inputs. The StyleItem sets the main image, while the selection
 * field and the item's lock state choose an overlay drawable on the second ImageView. Setters and
 * the watched ObservableField OR bits into mDirtyFlags. executeBindings snapshots and clears them,
 * derives extra bits for the selected and locked branches, and updates only the views whose inputs
 * changed. A click on the root FrameLayout goes through mCallback10 to the listener with the
 * current item.
 */
package com.solrobex.share.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solrobex.share.R;

public class ItemStyleBindingImpl extends ItemStyleBinding implements com.solrobex.share.generated.callback.OnClickListener.Listener {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ItemStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 3 views, the root FrameLayout and two ImageViews, in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is used to observe the selection field.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.solrobex.share.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full refresh. It falls inside both masks 0xb and 0xa, so the
                // first pass loads the image, computes the overlay and attaches the click
                // listener.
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
        if (com.solrobex.share.BR.item == variableId) {
            setItem((com.solrobex.share.entitys.StyleItem) variable);
        }
        else if (com.solrobex.share.BR.listener == variableId) {
            setListener((com.solrobex.share.entitys.OnItemClickListener) variable);
        }
        else if (com.solrobex.share.BR.selected == variableId) {
            setSelected((ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.solrobex.share.entitys.StyleItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 lies in masks 0xa and 0xb, so a new item reloads the image and recomputes the
            // overlay.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solrobex.share.BR.item);
        super.requestRebind();
    }
    public void setListener(@Nullable com.solrobex.share.entitys.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x4 lies outside every mask in executeBindings, so a new listener updates no view;
            // clicks read mListener when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.solrobex.share.BR.listener);
        super.requestRebind();
    }
    public void setSelected(@Nullable ObservableField Selected) {
        // Moves slot 0's change listener from the old field to the new one, so later set calls on
        // the new field mark bit 0x1.
        updateRegistration(0, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solrobex.share.BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so notices for any other slot are ignored.
                return onChangeSelected((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(ObservableField SelectedObj, int fieldId) {
        // BR._all is the notice ObservableField sends when its value is set.
        if (fieldId == com.solrobex.share.BR._all) {
            synchronized(this) {
                    // Returning true after marking 0x1 lets the base class schedule a rebind.
                    // Since 0x1 is outside mask 0xa, only the overlay is recomputed.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solrobex.share.entitys.StyleItem item = mItem;
        com.solrobex.share.entitys.OnItemClickListener listener = mListener;
        java.lang.Object selectedGet = null;
        int imageResId = 0;
        boolean itemIsLock = false;
        boolean selectedGetItem = false;
        androidx.databinding.ObservableField selected = mSelected;

        // 0xb covers selection, item and full refresh, and any of these can change whether the
        // overlay shows.
        if ((dirtyFlags & 0xbL) != 0) {


            // 0xa leaves out the selection bit, so a selection change does not reread imageResId.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (item != null) {
                        // read item.imageResId
                        imageResId = item.getImageResId();
                    }
            }
            if (selected != null) {
                // read selected.get()
                selectedGet = selected.get();
            }
            // read selected.get() == item
            selectedGetItem = (selectedGet) == (item);
            if((dirtyFlags & 0xbL) != 0) {
                if(selectedGetItem) {
                        // 0x20 and 0x10 record which branch was taken. Only 0x10 makes the code
                        // below read the lock state, so a selected item never calls isLock.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        android.graphics.drawable.Drawable overlayDrawable = null;
        android.graphics.drawable.Drawable itemIsLockDrawable = null;

        // Example: the selection holds another item and this item is locked, so 0x10 is set,
        // itemIsLock is true and the overlay becomes select_lock_icon. If the item is unlocked,
        // the overlay stays null.
        if ((dirtyFlags & 0x10L) != 0) {

                if (item != null) {
                    // read item.lock
                    itemIsLock = item.isLock();
                }
            if((dirtyFlags & 0x10L) != 0) {
                if(itemIsLock) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                if (itemIsLock) {
                    itemIsLockDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.select_lock_icon);
                }
                else {
                    itemIsLockDrawable = null;
                }
        }

        if ((dirtyFlags & 0xbL) != 0) {

                if (selectedGetItem) {
                    // Selection wins over lock: a selected item shows select_icon whether or not
                    // it is locked.
                    overlayDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.select_icon);
                }
                else {
                    overlayDrawable = itemIsLockDrawable;
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Passes the resource id and the number 3 unchanged to the project's setImageUrl
            // helper.
            com.solrobex.share.utils.BindingUtilKt.setImageUrl(this.mboundView1, imageResId, 3);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null overlay clears the second ImageView, which happens for an unselected,
            // unlocked item.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, overlayDrawable);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.solrobex.share.entitys.StyleItem item = mItem;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.solrobex.share.entitys.OnItemClickListener listener = mListener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // The listener receives mItem as it stands at click time, possibly null. Clicks with
            // no listener are dropped.
            listener.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): item
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): selected.get() == item is false
        flag 5 (0x20L): selected.get() == item is true
        flag 6 (0x40L): item.lock is false
        flag 7 (0x80L): item.lock is true
    flag mapping end*/
}
