/*
 * Shows one saying as a page. The item arrives as JSON under "data" in the arguments or the saved
 * state. setup inflates a template layout, chosen from the user's style code, into contentView,
 * fills its title view with the localized content and the date text, and tints the menus and the
 * date icon. Menu and date clicks are not handled here but posted on the default EventBus as
 * HomeItemEvent types 1 to 5. The inflated template is also exposed for screenshots through
 * getTemplateView and shotPage.
 */
package com.solrobex.share.pages.main

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.solrobex.share.R
import com.solrobex.share.databinding.FragmentItemBinding
import com.solrobex.share.entitys.HomeItemEvent
import com.solrobex.share.entitys.SayingItem
import com.solrobex.share.models.StyleModel
import com.solrobex.share.models.UserModel
import com.solrobex.share.utils.LanguageUtil
import com.solrobex.share.utils.TemplateUtil
import com.solrobex.share.widget.VerticalText
import org.greenrobot.eventbus.EventBus

class ItemFragment : Fragment() {

    private val binding by lazy {
        FragmentItemBinding.inflate(layoutInflater)
    }


    var item:SayingItem? = null

    private var templateId:Int? = null
    private var templateView:ViewGroup? = null
    private val TAG = "ItemFragment"

    /**
     * Arguments are read after the saved state, so when both hold "data" the argument copy wins.
     * An item assigned directly by the adapter is replaced only if one of them has it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate"+savedInstanceState)
        savedInstanceState?.let{
            it.getString("data")?.let{
                item = Gson().fromJson(it, SayingItem::class.java)
            }
        }
        this.arguments?.let{
            it.getString("data")?.let{
                item = Gson().fromJson(it, SayingItem::class.java)
            }
        }
    }

    /**
     * The item is stored as JSON so it survives recreation even when it was assigned directly
     * rather than through arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        item?.let{
            outState.putString("data", Gson().toJson(it))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "创建fragment_item")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.menuView1.setOnClickListener {
            onEvent(1)
        }
        binding.menuView2.setOnClickListener {
            onEvent(2)
        }
        binding.menuView3.setOnClickListener {
            onEvent(3)
        }
        binding.menuView4.setOnClickListener {
            onEvent(4)
        }
        binding.dateView.setOnClickListener {
            onEvent(5)
        }
        // Without an item the template is never inflated, so getTemplateView and shotPage return
        // null.
        item?.let{
            setup(it)
        }
    }

    fun getTemplateView() : View? {
        return this.templateView
    }

    private fun onEvent(type:Int){
        EventBus.getDefault().post(HomeItemEvent(type))
    }

    /**
     * Turns on the template's drawing cache and returns its bitmap; returns null when no template
     * has been inflated yet.
     */
    fun shotPage():Bitmap?{
        templateView?.let {
            it.setDrawingCacheEnabled(true);
            it.buildDrawingCache();
            return it.drawingCache
        }
        return null
    }

    /**
     * bg also puts the style's background image into the template's image_view; without it the
     * layout's own image stays.
     */
    fun setup(item:SayingItem?, bg: Boolean = false) {
        Log.d(TAG, "设置ITEM")
        if (item == null) return;
        val style = UserModel.getInstance().styleCode
        // reloadView skips inflating when the template id has not changed, so repeated setup calls
        // reuse the existing view.
        reloadView(TemplateUtil.getTemplateId(style))
        var titleView:View? = null;
        this.templateView?.let{
            if (bg){
                it.findViewById<ImageView>(R.id.image_view)?.apply {
                    setImageResource(StyleModel.getImageResId(style))
                }
            }
            titleView = it.findViewById<View?>(R.id.title_text)
        }
        val content = LanguageUtil.getStr(item.content) ?: ""
        // A TextView title means a horizontal template, and a VerticalText gets the same content
        // through its own setter; any other title view is left empty.
        val isHorizontal = titleView is TextView
        if (isHorizontal){
            (titleView as TextView).text = content.toString()
        } else if (titleView is VerticalText){
            (titleView as VerticalText).setText(content.toString())
        }
        binding.dateText.text = item.dateStr ?: ""

        updateLike(item.like == true)
        // White is kept for every style except STYLE_1, which recolors the title, date, menu
        // strokes and labels with its own palette.
        var color = Color.WHITE
        if (style == "STYLE_1"){
            color = Color.parseColor("#BF902B2B")
            val strokeColor = Color.parseColor("#80902B2B")
            val bgColor = Color.parseColor("#33902B2B")
            val textColor = Color.parseColor("#343434")
            if (isHorizontal){
                (titleView as TextView).setTextColor(textColor)
            } else if (titleView is VerticalText){
                (titleView as VerticalText).setTextColor(textColor)
            }
            binding.dateText.setTextColor(color)
            binding.menuView1.setStrokeColor(strokeColor)
            binding.menuView2.setStrokeColor(strokeColor)
            binding.menuView3.setStrokeColor(strokeColor)
            binding.menuView4.setStrokeColor(strokeColor)
            binding.textView1.setTextColor(color)
            binding.textView2.setTextColor(color)
            binding.textView3.setTextColor(color)
            binding.textView4.setTextColor(color)
        }
        // The date icon is tinted with SRC_ATOP, so its shape keeps its alpha while taking the
        // chosen color.
        binding.dateImage.drawable.let{
            it.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            binding.dateImage.setImageDrawable(it)
        }

    }

    fun updateLike(like:Boolean){
        // 33FFFFFF is white at about 20% opacity. Transparent clears the background.
        binding.menuView1.setBgColor(if (like) Color.parseColor("#33FFFFFF") else Color.TRANSPARENT)
    }

    private fun removeView(){
        this.templateView?.let{
            binding.contentView.removeView(it)
            this.templateView = null
        }
    }
    /**
     * Id 1 inflates template 1 and any other id inflates template 2. The layout is inflated
     * without a parent, so its size comes from the MATCH_PARENT params given when it is added.
     */
    private fun reloadView(id:Int){
        if (templateId == id) return;
        templateId = id;
        removeView()
        val layoutId = if (id == 1) R.layout.fragment_template_1 else R.layout.fragment_template_2
        val layout = LayoutInflater.from(requireContext()).inflate(layoutId, null)
        templateView = layout as ViewGroup
        binding.contentView.addView(layout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }
}
