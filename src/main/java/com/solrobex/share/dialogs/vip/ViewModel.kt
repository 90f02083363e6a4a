/*
 * Backs the VIP purchase dialog by loading products into an observable list, tracking one selected
 * product and an agreement checkbox, and starting login, agreement pages or an Alipay payment.
 * fetchData fills items and auto-selects the first record through the same click listener the rows
 * use, so selected and each item's selected flag stay in step. onStartPay reads that state and
 * passes the chosen product id to ProductModel, then hands the returned info to AlipayModel. The
 * Context is held weakly, so every navigation or toast is skipped once it is gone.
 */
package com.solrobex.share.dialogs.vip

import android.content.Context
import android.content.Intent

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

import com.solrobex.share.BR
import com.solrobex.share.R
import com.solrobex.share.entitys.OnItemClickListener
import com.solrobex.share.entitys.ProductItem
import com.solrobex.share.models.AlipayModel
import com.solrobex.share.models.ProductModel
import com.solrobex.share.models.UserModel
import com.solrobex.share.pages.agreement.PrivacyAgreementActivity
import com.solrobex.share.pages.agreement.RenewAgreementActivity
import com.solrobex.share.pages.agreement.UserAgreementActivity
import com.solrobex.share.pages.agreement.VipAgreementActivity
import com.solrobex.share.pages.login.LoginActivity
import com.solrobex.share.utils.LanguageUtil
import com.solrobex.share.utils.ToastUtil

import java.lang.ref.WeakReference

import me.tatarka.bindingcollectionadapter2.ItemBinding

class ViewModel(var ctx: WeakReference<Context?>) {
    val isVip = ObservableBoolean(false)
    val model = ProductModel()
    val agreement = ObservableBoolean(false)
    var selected: ProductItem? = null

    /**
     * Stores the tapped item in the selected property, then sets each row's flag to whether it
     * equals the tapped item. Rows whose flag already matches are left alone. Non-ProductItem
     * arguments are ignored. It reads items only when called, so the later declaration order is
     * fine.
     */
    private val onItemClick: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClick(item: Any?) {
            if (item is ProductItem) {
                selected = item
                for (index in items.indices) {
                    // This local shadows the selected property and holds only the per-row match
                    // result.
                    val selected = item == items[index]
                    if (selected != items[index].selected) {
                        items[index].selected = selected
                        // re-set the item so the observable list reports the change
                        items[index] = items[index]
                    }
                }
            }

        }
    }
    val items = ObservableArrayList<ProductItem>()

    /**
     * Each row gets the item and the shared onItemClick listener, so row taps go through the same
     * selection path as fetchData.
     */
    val itemBinding = ItemBinding.of<ProductItem>(BR.item, R.layout.item_vip)
        .bindExtra(
            BR.listener,
            onItemClick
        )

    /**
     * The VIP flag is read once here, not observed.
     */
    fun fetchData() {
        isVip.set(UserModel.getInstance().isVip)
        model.fetchData(false) { success, data, error ->
            items.clear()
            val records: List<ProductItem>? = data?.page?.records
            if (records != null) {
                items.addAll(records)
                if (records.isNotEmpty()) {
                    // Auto-selects the first product so a purchase can start without a tap.
                    onItemClick.onItemClick(records[0])
                }
            }
        }
    }


    /**
     * Types 0, 1 and 2 map to the user, privacy and renew pages, and any other value opens the VIP
     * agreement.
     */
    fun onAgreementClick(type: Int) {
        ctx?.get()?.let {
            var target: Class<*> = when (type) {
                0 -> UserAgreementActivity::class.java
                1 -> PrivacyAgreementActivity::class.java
                2 -> RenewAgreementActivity::class.java
                else -> VipAgreementActivity::class.java
            }
            var intent = Intent(it, target)
            it.startActivity(intent)
        }
    }


    fun switchAgreement() {
        agreement.set(!agreement.get())
    }

    /**
     * Opens the login screen when not logged in and returns false, so the caller stops. The screen
     * opens only if the Context is still alive.
     */
    private fun checkLogin(): Boolean {
        if (!UserModel.getInstance().isLogined) {
            ctx.get()?.let {
                it.startActivity(Intent(it, LoginActivity::class.java))
            }
            return false
        }
        return true
    }

    /**
     * Checks run in a fixed order: login, agreement accepted, then a selected product with an id.
     * No request is made unless all three pass.
     */
    fun onStartPay() {
        if (!checkLogin()) return
        if (agreement.get().not()) {
            showToast("请先同意协议")
            return
        }
        if (selected?.id != null) {
            // Products with isForever() == 1 use fetchAliPaySdkInfo and the SDK flow; all others
            // use the plain Alipay flow.
            var isForever = selected != null && selected!!.isForever() == 1
            if (isForever) {
                // This SDK path has no exception handling, unlike the plain flow below.
                model.fetchAliPaySdkInfo(true, selected!!.id!!) { success, info, error ->
                    info?.let {
                        ctx.get()?.let {
                            val alipay = AlipayModel.getInstance()
                            alipay.startPlayWithSDK(it, info)
                        }
                    }
                }
            } else {
                model.fetchAliPayInfo(true, selected!!.id!!) { success, info, error ->
                    info?.let {

                        ctx.get()?.let {
                            try {
                                val alipay = AlipayModel.getInstance()
                                alipay.startAliPay(it, info)
                            } catch (e: Exception) {
                                showToast(
                                    LanguageUtil.getStr(
                                        "尚未安装支付宝，请下载后重试"
                                    ).toString()
                                )
                            }
                        }

                    }
                }
            }

        }
    }

    fun showToast(msg: String) {
        // ctx.get() may be null here once the Context is collected.
        ToastUtil.show(ctx.get(), msg)
    }

}
