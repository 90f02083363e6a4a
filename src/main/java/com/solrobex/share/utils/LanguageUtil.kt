/*
 * Applies a Simplified or Traditional Chinese locale to resources and converts text for display in
 * the stored language.
 */
package com.solrobex.share.utils

import android.content.Context
import com.github.houbb.opencc4j.util.ZhConverterUtil
import com.solrobex.share.models.ValueStorageModel
import java.util.Locale

object LanguageUtil {

    private const val TRADITIONAL = "zh-Hant"

    /**
     * Sets the app's resources to the locale of the chosen language: "zh-Hant" is Traditional
     * Chinese, anything else Simplified Chinese.
     */
    fun initAppLanguage(context: Context, language: String?) {
        val locale = if (language == TRADITIONAL) Locale.TRADITIONAL_CHINESE else Locale.SIMPLIFIED_CHINESE
        val resources = context.resources
        val config = resources.configuration
        // The configuration is changed in place and then pushed back to this context's resources.
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * The text in the language stored in ValueStorageModel: converted to Traditional Chinese for
     * "zh-Hant", otherwise returned as it is (spans included). Null stays null.
     */
    fun getStr(text: CharSequence?): CharSequence? {
        if (text.isNullOrEmpty()) return text
        // Reads ValueStorageModel's language, not the value given to initAppLanguage.
        if (ValueStorageModel.instance.language != TRADITIONAL) return text
        // The result is a plain String, so spans are lost after conversion.
        return ZhConverterUtil.toTraditional(text.toString())
    }
}
