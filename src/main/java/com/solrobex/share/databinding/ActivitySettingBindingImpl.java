/*
 * Connects a settings screen layout of seventeen views to a ViewModel. It reads five observable
 * values (custom count, email flag, VIP flag, like count, info text) into views and routes eleven
 * clicks back to the ViewModel. A long bit set, mDirtyFlags, records what changed: setViewModel,
 * invalidateAll and the onChange handlers set bits under a lock, then executeBindings takes and
 * clears the set and refreshes only the views whose mask matches. Each observable read is
 * registered again through updateRegistration under the index that onFieldChange switches on, so
 * later changes return as bits, while clicks arrive in _internalCallbackOnClick keyed by the
 * source id given to each listener.
 */
package com.solrobex.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrobex.share.BR;
import com.solrobex.share.R;

/**
 * Implements the generated callback listener so each OnClickListener built below can call back
 * into _internalCallbackOnClick with its own source id.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.solrobex.share.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no id-only views, so both tables stay null and mapBindings
     * gathers just the bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.solrobex.share.widget.WeightTextView mboundView2;
    @NonNull
    private final com.solrobex.share.widget.WeightTextView mboundView3;
    @NonNull
    private final com.solrobex.share.widget.WeightTextView mboundView4;
    @NonNull
    private final com.solrobex.share.widget.SelectItemView mboundView5;
    @NonNull
    private final com.solrobex.share.widget.SelectItemView mboundView6;
    @NonNull
    private final com.solrobex.share.widget.SelectItemView mboundView7;
    @NonNull
    private final com.solrobex.share.widget.SelectItemView mboundView8;
    @NonNull
    private final com.solrobex.share.widget.SelectItemView mboundView9;
    @NonNull
    private final com.solrobex.share.widget.SelectItemView mboundView10;
    @NonNull
    private final com.solrobex.share.widget.SelectItemView mboundView11;
    @NonNull
    private final com.solrobex.share.widget.SelectItemView mboundView12;
    @NonNull
    private final com.solrobex.share.widget.SelectItemView mboundView13;
    @NonNull
    private final com.solrobex.share.widget.SelectItemView mboundView14;
    @NonNull
    private final com.solrobex.share.widget.WeightTextView mboundView15;
    @NonNull
    private final com.solrobex.share.widget.WeightTextView mboundView16;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 17 is the count of bound views, indices 0 to 16, which mapBindings collects into the array
     * that the private constructor casts.
     */
    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 tells the base class how many observables can be registered, matching the indices 0 to
        // 4 passed to updateRegistration.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is captured, and setRootTag afterwards ties the
        // root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.solrobex.share.widget.SelectItemView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.solrobex.share.widget.SelectItemView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.solrobex.share.widget.SelectItemView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.solrobex.share.widget.SelectItemView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.solrobex.share.widget.SelectItemView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.solrobex.share.widget.WeightTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.solrobex.share.widget.WeightTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (com.solrobex.share.widget.WeightTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.solrobex.share.widget.WeightTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.solrobex.share.widget.WeightTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.solrobex.share.widget.SelectItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.solrobex.share.widget.SelectItemView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.solrobex.share.widget.SelectItemView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.solrobex.share.widget.SelectItemView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.solrobex.share.widget.SelectItemView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.solrobex.share.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.solrobex.share.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.solrobex.share.generated.callback.OnClickListener(this, 1);
        mCallback33 = new com.solrobex.share.generated.callback.OnClickListener(this, 11);
        mCallback29 = new com.solrobex.share.generated.callback.OnClickListener(this, 7);
        mCallback30 = new com.solrobex.share.generated.callback.OnClickListener(this, 8);
        mCallback28 = new com.solrobex.share.generated.callback.OnClickListener(this, 6);
        mCallback26 = new com.solrobex.share.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.solrobex.share.generated.callback.OnClickListener(this, 2);
        mCallback32 = new com.solrobex.share.generated.callback.OnClickListener(this, 10);
        mCallback31 = new com.solrobex.share.generated.callback.OnClickListener(this, 9);
        // Runs last so the first rebind finds every view and listener already assigned.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0x40 alone, a bit that only this path sets. Every refresh mask
     * in executeBindings includes 0x40, so the next pass rereads all values and also attaches the
     * click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including bits set after the last executeBindings began.
     */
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
        // Only the viewModel variable id is handled; any other id leaves state alone and returns
        // false, and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.solrobex.share.pages.setting.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solrobex.share.pages.setting.ViewModel ViewModel) {
        // The field is written before the lock and bit 0x20 is set after. Every value mask
        // includes 0x20, so a new or null ViewModel rereads all five values, but the listeners,
        // bound only on 0x40, are left as they are.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the index passed to updateRegistration: 0 customCount, 1 showEmail, 2 isVip,
     * 3 likeCount, 4 info, marking bits 0x1, 0x2, 0x4, 0x8 and 0x10 in that order; any other index
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCustomCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowEmail((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsVip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLikeCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCustomCount(androidx.databinding.ObservableField<java.lang.String> ViewModelCustomCount, int fieldId) {
        // Only a BR._all notification marks the value dirty; any other field id returns false, so
        // the base class sees no change and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmail(androidx.databinding.ObservableInt ViewModelShowEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVip(androidx.databinding.ObservableBoolean ViewModelIsVip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikeCount(androidx.databinding.ObservableField<java.lang.String> ViewModelLikeCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags in one locked step, so a change arriving during the pass sets
     * fresh bits and leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCustomCountGet = null;
        int viewModelShowEmailViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt viewModelShowEmail = null;
        int viewModelIsVipMboundView2Gray37MboundView2White = 0;
        int viewModelShowEmailGet = 0;
        java.lang.String viewModelInfoGet = null;
        androidx.databinding.ObservableBoolean viewModelIsVip = null;
        java.lang.String viewModelLikeCountGet = null;
        android.graphics.drawable.Drawable viewModelIsVipMboundView1AndroidDrawableSettingVipBgMboundView1AndroidDrawableSettingNormalBg = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCustomCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLikeCount = null;
        int viewModelIsVipViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelInfo = null;
        int viewModelIsVipMboundView4OrangeAca181MboundView4OrangeBeb59b = 0;
        java.lang.String viewModelIsVipTipText = null;
        // Read once so every branch below uses the same ViewModel reference.
        com.solrobex.share.pages.setting.ViewModel viewModel = mViewModel;
        boolean viewModelIsVipGet = false;

        // 0x7f covers the five value bits plus 0x20 and 0x40; when none is set, no value is read
        // and the locals keep their defaults.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the customCount bit 0x1 plus 0x20 and 0x40. With a null ViewModel the
            // observable stays null, updateRegistration(0, null) drops any earlier registration,
            // and the title becomes null.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.customCount
                    viewModelCustomCount = viewModel.getCustomCount();
                }
                updateRegistration(0, viewModelCustomCount);


                if (viewModelCustomCount != null) {
                    // read viewModel.customCount.get()
                    viewModelCustomCountGet = viewModelCustomCount.get();
                }
            }
            // Only a value of exactly 1 shows mboundView15; 0, 2 or a missing ObservableInt, which
            // reads as 0, hide it with GONE.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showEmail
                    viewModelShowEmail = viewModel.getShowEmail();
                }
                updateRegistration(1, viewModelShowEmail);


                if (viewModelShowEmail != null) {
                    // read viewModel.showEmail.get()
                    viewModelShowEmailGet = viewModelShowEmail.get();
                }


                // read viewModel.showEmail.get() == 1
                boolean viewModelShowEmailInt1 = (viewModelShowEmailGet) == (1);
                // Records the chosen branch in bit 0x40000 or 0x20000 of the local copy only; the
                // visibility value itself is computed just after.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelShowEmailInt1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read viewModel.showEmail.get() == 1 ? View.VISIBLE : View.GONE
                viewModelShowEmailViewVISIBLEViewGONE = ((viewModelShowEmailInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A missing isVip observable reads as false, so a null ViewModel gets the non-VIP
            // look: white text on mboundView2, the normal background on mboundView1, mboundView3
            // visible, and the beb59b color with the second tip string on mboundView4.
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isVip
                    viewModelIsVip = viewModel.isVip();
                }
                updateRegistration(2, viewModelIsVip);


                if (viewModelIsVip != null) {
                    // read viewModel.isVip.get()
                    viewModelIsVipGet = viewModelIsVip.get();
                }
            // Each branch sets five bits, one per derived value below, marking the VIP or non-VIP
            // side, again in the local copy only.
            if((dirtyFlags & 0x64L) != 0) {
                if(viewModelIsVipGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read viewModel.isVip.get() ? @color/gray_37 : @color/white
                viewModelIsVipMboundView2Gray37MboundView2White = ((viewModelIsVipGet) ? (getColorFromResource(mboundView2, R.color.gray_37)) : (getColorFromResource(mboundView2, R.color.white)));
                // read viewModel.isVip.get() ? @drawable/setting_vip_bg : @drawable/setting_normal_bg
                viewModelIsVipMboundView1AndroidDrawableSettingVipBgMboundView1AndroidDrawableSettingNormalBg = ((viewModelIsVipGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.setting_vip_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.setting_normal_bg)));
                // read viewModel.isVip.get() ? View.GONE : View.VISIBLE
                viewModelIsVipViewGONEViewVISIBLE = ((viewModelIsVipGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isVip.get() ? @color/orange_aca181 : @color/orange_beb59b
                viewModelIsVipMboundView4OrangeAca181MboundView4OrangeBeb59b = ((viewModelIsVipGet) ? (getColorFromResource(mboundView4, R.color.orange_aca181)) : (getColorFromResource(mboundView4, R.color.orange_beb59b)));
                // read viewModel.isVip.get() ? "你已获得财运桃花运事业运全部加成" : "解锁全部功能，拥抱更多可能"
                viewModelIsVipTipText = ((viewModelIsVipGet) ? ("你已获得财运桃花运事业运全部加成") : ("解锁全部功能，拥抱更多可能"));
            }
            // 0x68 is the likeCount bit 0x8 plus 0x20 and 0x40; the value becomes mboundView6's
            // right title.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.likeCount
                    viewModelLikeCount = viewModel.getLikeCount();
                }
                updateRegistration(3, viewModelLikeCount);


                if (viewModelLikeCount != null) {
                    // read viewModel.likeCount.get()
                    viewModelLikeCountGet = viewModelLikeCount.get();
                }
            }
            // 0x70 is the info bit 0x10 plus 0x20 and 0x40; the string becomes mboundView16's
            // text.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }
                updateRegistration(4, viewModelInfo);


                if (viewModelInfo != null) {
                    // read viewModel.info.get()
                    viewModelInfoGet = viewModelInfo.get();
                }
            }
        }
        // View writes run after all reads and reuse the same masks, so a change to likeCount alone
        // (flags 0x8) skips this block and touches only mboundView6.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelIsVipMboundView1AndroidDrawableSettingVipBgMboundView1AndroidDrawableSettingNormalBg);
            this.mboundView2.setTextColor(viewModelIsVipMboundView2Gray37MboundView2White);
            this.mboundView3.setVisibility(viewModelIsVipViewGONEViewVISIBLE);
            this.mboundView4.setTextColor(viewModelIsVipMboundView4OrangeAca181MboundView4OrangeBeb59b);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelIsVipTipText);
        }
        // Listeners are attached only after invalidateAll. They look up mViewModel when clicked,
        // so swapping the ViewModel needs no new listeners.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback23);
            this.mboundView10.setOnClickListener(mCallback29);
            this.mboundView11.setOnClickListener(mCallback30);
            this.mboundView12.setOnClickListener(mCallback31);
            this.mboundView13.setOnClickListener(mCallback32);
            this.mboundView14.setOnClickListener(mCallback33);
            this.mboundView5.setOnClickListener(mCallback24);
            this.mboundView6.setOnClickListener(mCallback25);
            this.mboundView7.setOnClickListener(mCallback26);
            this.mboundView8.setOnClickListener(mCallback27);
            this.mboundView9.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView15.setVisibility(viewModelShowEmailViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelInfoGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView6.setRightTitle(viewModelLikeCountGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView7.setRightTitle(viewModelCustomCountGet);
        }
    }
    /**
     * Dispatches on the source id fixed in the constructor; each case rechecks the ViewModel for
     * null, so a click before a ViewModel is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.solrobex.share.pages.setting.ViewModel viewModel = mViewModel;



        // Example: a click on mboundView8 carries id 5 and calls onItemClicke(3); ids 2 to 11 pass
        // the id minus 2, giving item indices 0 to 9.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 1 belongs to the mboundView1 container, whose background also switches
                    // with the VIP flag.
                    viewModel.onVipClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onItemClicke(0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onItemClicke(1);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onItemClicke(2);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onItemClicke(3);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onItemClicke(4);
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onItemClicke(5);
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onItemClicke(6);
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onItemClicke(7);
                }
                break;
            }
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onItemClicke(8);
                }
                break;
            }
            case 11: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onItemClicke(9);
                }
                break;
            }
        }
    }
}
