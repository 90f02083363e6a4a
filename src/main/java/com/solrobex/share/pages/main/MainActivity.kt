/*
 * Hosts a ViewPager2 of saying pages fed by ItemFragmentStateAdapter and the shared SayingModel
 * singleton. It turns menu actions posted on EventBus into like, share, edit, settings and
 * date-filter flows. Start-up runs as a chain: the agreement must be accepted, then auto-login
 * must succeed, and only then are the device token, the first-install reset and the notification
 * permission handled. Reloads go through refreshData, which blocks edge loading with two flags
 * until handleRefresh re-enables them. Reaching either end of the pager pulls in another date, and
 * login or payment events re-run auto-login and reload.
 */
package com.solrobex.share.pages.main

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.permissionx.guolindev.PermissionX
import com.umeng.message.PushAgent
import com.solrobex.share.R
import com.solrobex.share.databinding.ActivityMainBinding
import com.solrobex.share.dialogs.AlertDialog
import com.solrobex.share.dialogs.PrivacyPolicyDialog
import com.solrobex.share.dialogs.ShareDialog
import com.solrobex.share.dialogs.datefilt.DateFiltDialog
import com.solrobex.share.dialogs.edit.EditDialog
import com.solrobex.share.dialogs.vip.VipDialog
import com.solrobex.share.entitys.AgreeAgreementEvent
import com.solrobex.share.entitys.CodeItem
import com.solrobex.share.entitys.HomeItemEvent
import com.solrobex.share.entitys.LoginSuccessEvent
import com.solrobex.share.entitys.LogoutSuccessEvent
import com.solrobex.share.entitys.PaySuccessEvent
import com.solrobex.share.entitys.SayingItem
import com.solrobex.share.entitys.StyleItem
import com.solrobex.share.models.LikeModel
import com.solrobex.share.models.SayingModel
import com.solrobex.share.models.StyleModel
import com.solrobex.share.models.UserModel
import com.solrobex.share.models.ValueStorageModel
import com.solrobex.share.pages.base.FullScreenActivity
import com.solrobex.share.pages.login.LoginActivity
import com.solrobex.share.pages.setting.SettingActivity
import com.solrobex.share.utils.BitmapUtil
import com.solrobex.share.utils.DateUtil
import com.solrobex.share.utils.ToolsUtil
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.system.exitProcess
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainActivity : FullScreenActivity() {

  /**
   * Inflated once and shared by onCreate, which sets it as content, and onDestroy, which unbinds
   * it.
   */
  private val binding: ActivityMainBinding by lazy {
    ActivityMainBinding.inflate(layoutInflater)
  }

  /**
   * Returns the activity itself; it is handed to dialogs, intents and the ViewModel.
   */
  val context: MainActivity by lazy {
    this
  }

  /**
   * Holds the activity only through a WeakReference and is bound to the layout in onCreate.
   */
  private val viewModel: ViewModel by lazy {
    ViewModel(WeakReference(context))
  }

  /**
   * Both flags are cleared by refreshData and set back only in handleRefresh, so page-edge loads
   * are ignored while a reload is in flight.
   */
  var canLoadNextDate = true
  var canLoadPreDate = true

  val TAG = "MainActivity"

  /**
   * Its item ids also name the pager's fragments, which are found below by the tag "f" plus the
   * id.
   */
  private val adapter by lazy {
    ItemFragmentStateAdapter(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(binding.root)

    binding.viewModel = viewModel

    // Events are delivered to the @Subscribe methods only while registered; onDestroy unregisters.
    EventBus.getDefault().register(this)

    initViewPager()

    // 优先检查协议, 再检查登录
    checkAgreement {
      // autoLogin invokes this block only on success, so after a failed login the token,
      // first-install and permission steps are skipped.
      autoLogin {
        // 先登录, 再更新token
        updateDeviceToken()

        // 是否第一次安装
        isFirstInstall()

        // 请求推送权限
        requestPushPermission()
      }
    }

    // Shares the pager with the SayingModel singleton; onDestroy clears it so the singleton drops
    // the view.
    SayingModel.getInstance().viewPager = binding.viewPager
  }

  override fun onStart() {
    super.onStart()
    // Rebinds the visible pages every time the activity becomes visible again, for example after
    // LoginActivity or SettingActivity closes.
    refreshViewPage()
  }

  private fun initViewPager() {
    val model = SayingModel.getInstance()

    // Retains six pages on each side of the current one, so their fragments stay attached and
    // findable by tag.
    binding.viewPager.offscreenPageLimit = 6
    binding.viewPager.adapter = adapter
    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Acts only when the pager is settling at selection time; selections in any other scroll
        // state return here.
        if (binding.viewPager.scrollState != ViewPager2.SCROLL_STATE_SETTLING) return
        Log.d(TAG, "onPageSelected: $position")
        // With 6 items, selecting position 5 can load the earlier date and, for a non-VIP user,
        // also shows VipDialog.
        if (position >= adapter.itemCount - 1) {
          if (canLoadPreDate && !model.isLoading && model.hadPreDate) {
            onLoadPreDate()
          }
          if (!UserModel.getInstance().isVip) {
            if (position >= 5) {
              // 没有会员, 只能阅读5个文案
              VipDialog(context).show()
            }
          }
        } else if (position == 0) {
          // At the first page, a later date is requested only if the model reports one and nothing
          // is loading.
          if (canLoadNextDate && !model.isLoading && model.hadNextDate) {
            onLoadNextDate()
          }
        }
      }
    })
  }

  // 刷新数据
  private fun refreshData() {
    // Edge loads stay blocked until the adapter's refresh callback runs handleRefresh.
    canLoadNextDate = false
    canLoadPreDate = false
    adapter.refresh {
      Log.d(TAG, "刷新完成")
      refreshViewPage()

      // 刷新完成方式
      handleRefresh()
    }
    // Runs alongside the adapter refresh, not after it; updateStyle gets null when no entity is
    // returned.
    UserModel.getInstance().fetchUserInfo(false) { success, entity, msg ->
      refreshViewPage()
      updateStyle(entity?.styleCode)
    }
  }

  // 刷新样式, 重置背景
  private fun updateStyle(styleCode: String? , update: Boolean = false) {
    // The resource id is kept in the view's tag, so an unchanged style skips reloading the image
    // and rebuilding the drawing cache that shotBg reads.
    val resId = StyleModel.getImageResId(styleCode)
    if (binding.imageView.tag != resId) {
      println(resId)
      binding.imageView.tag = resId
      binding.imageView.destroyDrawingCache()
      binding.imageView.setImageResource(resId)
      binding.imageView.buildDrawingCache()
    }

    // Only the EditDialog path passes update=true; the chosen code is then saved remotely unless
    // it is null or blank.
    if (update) {
      styleCode?.let {
        if (it.isBlank()) {
          return@let
        }
        UserModel.getInstance().updateStyleCode(false, it) { success, entity, msg ->
          Log.d(TAG, "更新用户风格完成")
        }
      }
    }
  }

  // 刷新完成需要关闭状态
  private fun handleRefresh() {
    canLoadNextDate = true
    canLoadPreDate = true
    val count = SayingModel.getInstance().homeList.size
    // Posted so the page is chosen after the refreshed list is laid out: exactly 5 items or no
    // later date gives page 0; every other case gives page 1.
    binding.viewPager.post {
      if (count == 5) {
        // 只有5条数据, 保持第一页
        selectedItem(0)
      } else if (!SayingModel.getInstance().hadNextDate) {
        // 没有未来时间下滑, 保持第一页
        selectedItem(0)
      } else if (!SayingModel.getInstance().hadPreDate) {
        // 没有更早时间下拉, 保持第二页
        selectedItem(1)
      } else {
        // 其他情况, 保持第二页
        selectedItem(1)
      }
    }
  }

  /**
   * Jumps without animation unless smooth is requested.
   */
  private fun selectedItem(idx: Int, smooth: Boolean = false) {
    binding.viewPager.setCurrentItem(idx, smooth)
  }

  // 刷新前一天
  private fun onLoadPreDate() {
    Log.d(TAG, "加载上一个日期")
    // The completion block is empty, so nothing runs here when loading ends.
    adapter.onPreDate(binding.viewPager) {

    }
  }

  // 刷新后一天
  private fun onLoadNextDate() {
    Log.d(TAG, "加载下一个日期")
    adapter.onNextDate(binding.viewPager) {

    }
  }

  // 显示日期选择框
  private fun showDateFitter() {
    val dialog = DateFiltDialog(context)
    // A picked Date (code 1) only applies for VIP users; others see VipDialog and the filter
    // dialog stays open.
    dialog.setCallBack { code: Int, entity: Any? ->
        if (code == 1 && entity is Date) {
          Log.d(TAG, "日期: $entity")
          if (checkVipAndShowPopup()) {
            dialog.dismiss()
            // The date is stored before refreshData so the reload runs after the change.
            SayingModel.getInstance().curDate = entity
            refreshData()
          }
        }
      }
      .show()
  }

  // 获取当前的Fragment
  private fun getCurFragment(): ItemFragment? {
    val curIdx = binding.viewPager.currentItem
    val id = adapter.getItemId(curIdx)
    // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id; the result
    // is null when that page has no fragment.
    return supportFragmentManager.findFragmentByTag("f$id") as ItemFragment?
  }

  private fun getTemplateView(id: Long): View? {
    // Same tag lookup for any item id, used by shotPage to capture a page other than the current
    // one.
    val fragment = supportFragmentManager.findFragmentByTag("f$id") as ItemFragment?
    return fragment?.getTemplateView()
  }

  fun refreshViewPage() {
    // Posting defers the full rebind until the pager's message queue runs, after any layout in
    // progress.
    binding.viewPager.post {
      Log.d(TAG, "刷新 refreshViewPage")
      adapter.notifyDataSetChanged()
    }
  }

  // 截取指定页面的模板视图
  private fun shotPage(id: Long): Bitmap? {
    // Builds the template view's drawing cache and returns it; null when no fragment exists for
    // id.
    val curView = getTemplateView(id)
    curView?.isDrawingCacheEnabled = true
    curView?.buildDrawingCache()
    return curView?.drawingCache
  }

  // 获取背景图
  private fun shotBg(): Bitmap? {
    // Reads the cache that updateStyle builds; if it is null, the share in onItemEvent produces
    // nothing.
    return binding.imageView.drawingCache
  }

  private fun checkAgreement(cb: () -> Unit) {
    // 没有同意协议, 就弹出
    if (ValueStorageModel.getInstance().agreementStatus.not()) {
      PrivacyPolicyDialog(context)
        .setCallBack { code, entity ->
          if (code == 0) {
            // 不同意, 退出APP
            exitProcess(0)
          }
          // 同意
          ValueStorageModel.getInstance().agreementStatus = true
          EventBus.getDefault().post(AgreeAgreementEvent())
          cb.invoke()
        }
        .show()
    } else {
      cb.invoke()
    }
  }

  // 检查登录
  private fun checkLogin(): Boolean {
    // When not logged in, opens LoginActivity and returns false so the caller drops the action.
    if (UserModel.getInstance().isLogined.not()) {
      val intent = Intent(context, LoginActivity::class.java)
      context.startActivity(intent)
      return false
    }
    return true
  }

  // 检查VIP
  private fun checkVipAndShowPopup(): Boolean {
    if (UserModel.getInstance().isVip.not()) {
      VipDialog(context).show()
      return false
    }
    return true
  }

  private fun autoLogin(cb: () -> Unit) {
    // cb runs only when success is true; a failure ends the chain with no callback.
    UserModel.getInstance().autoLogin { success, msg ->
      if (success) {
        cb.invoke()
      }
    }
  }

  // 更新设备token
  fun updateDeviceToken() {
    // A null or blank registration id means no upload.
    val token = PushAgent.getInstance(this).registrationId
    if (token.isNullOrBlank().not()) {
      Log.d(TAG, "更新设备token")
      UserModel.getInstance().updateDeviceToken(false, token) { success, msg ->
        Log.d(TAG, "updateDeviceToken $token")
      }
    }
  }

  // 是否第一次安装
  fun isFirstInstall() {
    val vsmodel = ValueStorageModel.getInstance()
    // On a first install, the stored login is logged out and cleared locally, then data reloads;
    // success only adds the LogoutSuccessEvent post.
    if (vsmodel?.isFitstInstall == true) {
      ValueStorageModel.getInstance().nonFirstLogin = true

      // 清除用户信息
      UserModel.getInstance().logout(true) { success, errMsg ->
        if (success) {
          // 发布注销事件
          EventBus.getDefault().post(LogoutSuccessEvent())
          // 清楚本地数据库用户信息
          UserModel.getInstance().cleanUserInfo()
          // 重新拉去数据
          refreshData()
        } else {
          // 清楚本地数据库用户信息
          UserModel.getInstance().cleanUserInfo()
          // 重新拉去数据
          refreshData()
        }

        // 已经不是第一次安装
        ValueStorageModel.getInstance()?.isFitstInstall = false
      }
    } else {
      // 不是第一次安装
      ValueStorageModel.getInstance()?.isFitstInstall = false
      // Both branches end in refreshData, so start-up always loads data once auto-login succeeds.
      refreshData()
    }
  }

  // 接收登录成功事件
  @Subscribe
  fun onLoginSuccess(ev: LoginSuccessEvent) {
    Log.d(TAG, "登录成功, 刷新数据")
    // Auto-login runs again before the reload, then the push token is uploaded for the new user.
    onUserChangeAndNeedRefresh()
    updateDeviceToken()
  }

  // 接收购买成功事件
  @Subscribe
  fun onPaySuccess(ev: PaySuccessEvent) {
    Log.d(TAG, "购买成功, 刷新数据")
    // Purchase is handled like login, so the VIP state is refreshed before pages rebind.
    onUserChangeAndNeedRefresh()
  }

  // 用户变化, 需要重新自动登录以及重新刷新数据
  private fun onUserChangeAndNeedRefresh() {
    autoLogin {
      refreshData()
    }
  }

  fun getFragment(): ItemFragment? {
    // Looks up by container id instead of pager tag; null when absent or of another type.
    return supportFragmentManager.findFragmentById(R.id.item_fragment) as? ItemFragment
  }

  // 菜单按钮, 处理点击事件
  @Subscribe
  fun onItemEvent(ev: HomeItemEvent) {
    val idx = binding.viewPager.currentItem
    val id = adapter.getItemId(idx)
    // Every action targets the current page; no item at that position ends handling.
    val item = adapter.getItem(idx) ?: return

    when (ev.type) {
      1 -> {
        // 喜欢
        if (checkLogin()) {
          // 防止多次点击
          if (ToolsUtil.isFastDoubleClick()) {
            return
          }
          val model = LikeModel()
          val ssid = item.id ?: return
          model.like(false, ssid) { success, errMsg ->
            if (success) {
              // Toggles the state, with null counted as not liked, and mirrors it into SayingModel
              // before rebinding.
              val isLike = item.like != true
              item.like = isLike
              SayingModel.getInstance().updateLike(ssid, isLike)
              refreshViewPage()
            }
          }
        }
      }
      2 -> {
        // 分享
        if (ToolsUtil.isFastDoubleClick()) {
          return
        }
        ShareDialog(context, {
          // The image is built only when the dialog asks, from the background plus the capture of
          // the page whose id was read when the event arrived.
          shotBg()?.let { BitmapUtil.makeShare(context, it, shotPage(id), "玄日 App - 官方创作") }
        })
          .setCallBack { code, entity ->
            Log.d(TAG, "分享: $code")
          }
          .show()
      }
      3 -> {
        // 更多
        if (checkLogin().not()) {
          return // 需要登录未登录, return
        }
        // 防止多次点击
        if (ToolsUtil.isFastDoubleClick()) {
          return
        }
        EditDialog(context, item)
          .setCallBack { code: Int, entity: Any? ->
            Log.d(TAG, "更多: $code")
            // Code 1 with a StyleItem swaps and saves the background; code 2 with a CodeItem
            // renders its text, stamped with the current time, into the item_fragment page and
            // shares that capture.
            if (code == 1 && entity is StyleItem) {
              updateStyle(entity.code, true)
              refreshViewPage()
            } else if (code == 2 && entity is CodeItem) {
              // 先设置
              getFragment()?.let { fragment ->
                fragment.setup(
                  SayingItem(content = entity.content, publishTime = DateUtil.getFormatStr(Date())),
                  true
                )
              }
              // 再分享
              ShareDialog(context, {
                // Captures the item_fragment page after setup has filled it with the CodeItem
                // text.
                getFragment()?.shotPage()?.let { bm ->
                  BitmapUtil.makeShare(context, bm, null, "玄日 App - 用户创作")
                }
              }, entity)
                .setCallBack { code2, entity2 ->
                  Log.d(TAG, "分享: $code2")
                }
                .show()
            }
          }
          .show()
      }
      4 -> {
        // 设置
        val intent = Intent(context, SettingActivity::class.java)
        context.startActivity(intent)
      }
      5 -> {
        // 日期筛选
        if (checkLogin()) { }
        else { return }
        showDateFitter()
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()

    // Releases the data binding's references to its variables, including viewModel.
    binding.unbind()

    EventBus.getDefault().unregister(this)

    // Clears the pager reference set in onCreate.
    SayingModel.getInstance().viewPager = null
  }

  fun requestPushPermission() {
    // Android 13 and later ask for the runtime POST_NOTIFICATIONS grant, while older versions only
    // check whether notifications are enabled; either refusal shows the settings prompt.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      PermissionX.init(this)
        .permissions(Manifest.permission.POST_NOTIFICATIONS)
        .request { allGranted, grantedList, deniedList -> if (allGranted) {} else {
          openSetting()
        } }
    } else {
      // 检查权限
      val isOpenNotification = PushAgent.getInstance(this).isNotificationEnabled
      if (isOpenNotification.not()) {
        openSetting()
      }
    }
  }

  private fun openSetting() {
    AlertDialog(context, "提示", "请前往“设置”打开通知", "稍后设置", "前往")
      .setCallBack { code, entity ->
        when (code) {
          // Code 1 opens the notification settings through PushAgent; code 0 does nothing.
          1 -> {
            PushAgent.getInstance(this).openNotificationSettings()
          }
          0 -> {
            // ignore
          }
        }
      }
      .show()
  }
}
