/*
 * Shows a modal agreement dialog whose body text turns the user-agreement and privacy-policy
 * phrases into black, tappable links that open their activities. It also reports the user's choice
 * through the inherited callback, with 0 for cancel and 1 for accept, and dismisses afterwards.
 * onCreate builds the text with setSpan, then installs LinkMovementMethod so the spans receive
 * taps.
 */
package com.solrobex.share.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.solrobex.share.R
import com.solrobex.share.databinding.DialogPrivacyPolicyBinding
import com.solrobex.share.pages.agreement.PrivacyAgreementActivity
import com.solrobex.share.pages.agreement.UserAgreementActivity

class PrivacyPolicyDialog(context: Context) : BaseDialog(context, null, dimAmount = 0.5f) {

    lateinit var binding: DialogPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Touch-outside and back are both disabled, so the dialog closes only through the two
        // buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val userPolicyStr = context.resources.getString(R.string.user_agreement)
        val privacyPolicyStr = context.resources.getString(R.string.privacy_policy)

        val agreementStr = context.resources.getString(R.string.agreement_text)
        // A mutable builder lets setSpan attach spans in place before the text is assigned.
        val spannableString = SpannableStringBuilder(agreementStr)
        setSpan(spannableString, userPolicyStr, object : ClickableSpan() {
            override fun onClick(widget: View) {
                context.startActivity(Intent(context, UserAgreementActivity::class.java))
            }
        })
        setSpan(spannableString,privacyPolicyStr,object :ClickableSpan(){
            override fun onClick(widget: View) {
                context.startActivity(Intent(context,PrivacyAgreementActivity::class.java))
            }
        })
        // Without this movement method the ClickableSpan onClick handlers would never be called on
        // tap.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.contentText.text = spannableString

        binding.btnCancel.setOnClickListener {
            callback?.invoke(0, null)
            dismiss()
        }
        binding.btnOk.setOnClickListener {
            callback?.invoke(1, null)
            dismiss()
        }
    }

    /**
     * Only the first occurrence of flag is marked, and if flag is absent the text is left
     * unchanged. For example, in "Read A and B" the flag "A" gives pos 5 and a span over 5 to 6.
     * EXCLUSIVE_EXCLUSIVE means text inserted at either edge is not covered.
     */
    fun setSpan(span: SpannableStringBuilder, flag: String, click: ClickableSpan) {
        val content = span.toString()
        val pos = content.indexOf(flag)
        if (pos != -1) {
            span.setSpan(click,pos,pos + flag.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The same range also gets the black colour, so the linked phrase is drawn in that
            // colour.
            val fgSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.black))
            span.setSpan(fgSpan,pos,pos + flag.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

}
