/*
 * Hosts a WebView under a title bar, set up once in onCreate, and lets subclasses show either an
 * HTML fragment or a URL. loadHtml passes the text through LanguageUtil.getStr, appends a fixed
 * style block and loads the result as data, while loadUrl loads the address directly. In both
 * cases evaluateJS restyles the page. loadUrl runs it right after starting the load, and the
 * chrome client runs it again whenever progress reaches 100.
 */
package com.solrobex.share.pages.base

import android.os.Bundle
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import com.solrobex.share.databinding.ActivityWebviewBinding
import com.solrobex.share.utils.LanguageUtil

open class BaseWebViewActivity : FullScreenActivity() {

  /**
   * Inflated on first use, which onCreate triggers through setContentView; setTitle, loadHtml and
   * loadUrl only affect the visible page once onCreate has run.
   */
  private val binding : ActivityWebviewBinding by lazy {
    ActivityWebviewBinding.inflate(layoutInflater)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    binding.webview.isVerticalScrollBarEnabled = false

    setupWebView()
  }

  fun setTitle(text:String){
    binding.titleBar.text = text
  }

  fun loadHtml(html: String?) {
    // If getStr returns null, nothing is loaded and the previous page stays.
    LanguageUtil.getStr(html)?.also {
      // The style block goes after the content, so it applies to the whole fragment: wrapped
      // words, 13px grey text and justified paragraphs.
      val inner = "$it<style>body {word-wrap:break-word; font-size: 13px; color: #343434BF; line-height: 22px;} p { text-align:justify; text-justify:inter-ideograph; }</style>"
      Log.d("BaseWebViewActivity",inner)
      // With a null base URL, the fragment is loaded as UTF-8 HTML with no origin to resolve
      // relative links against.
      binding.webview.loadDataWithBaseURL(null, inner , "text/html", "utf-8", null)
    }
  }

  fun loadUrl(url: String?) {
    url?.also {
      binding.webview.loadUrl(it)
      // This first run may hit a page that is still loading; the progress callback below repeats
      // it once loading reports 100.
      evaluateJS()
    }
  }

  private var settings: WebSettings? = null
  private fun setupWebView() {
    settings = binding.webview.settings
    settings?.also {
      settings?.javaScriptCanOpenWindowsAutomatically = true
      settings?.useWideViewPort = true
      settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
      settings?.displayZoomControls = false
      settings?.javaScriptEnabled = true
      settings?.allowFileAccess = true
      settings?.builtInZoomControls = true
      settings?.setSupportZoom(false)
      settings?.loadWithOverviewMode = true
    }

    // Progress callbacks are the only trigger for restyling pages that finish loading later,
    // including loadHtml content.
    binding.webview.webChromeClient = object : WebChromeClient() {
      override fun onProgressChanged(view: WebView, progress: Int) {
        if (progress == 100) {
          evaluateJS()
        }
      }

    }
  }

  private fun evaluateJS() {
    // Sets the background colour, adds a viewport meta tag that disables user scaling, stretches
    // every img to full width and scrolls to the top.
    val statement = "document.body.style.backgroundColor=\"#F8F7F3\";" +
        "var script = document.createElement('meta');" +
        "script.name = 'viewport';" +
        "script.content=\"width=device-width, user-scalable=no\";" +
        "document.getElementsByTagName('head')[0].appendChild(script);" +
        "var imgs = document.getElementsByTagName('img');" +
        "for (var i = 0; i < imgs.length; ++i) {" +
            "var img = imgs[i];" +
            "img.style.width = \"100%\";" +
        "}" +
        "document.body.scrollTop=0;"
    binding.webview.evaluateJavascript(statement,null)
  }

  override fun onDestroy() {
    super.onDestroy()
  }
}
