/*
 * Shows a URL in a web view under a toolbar title. onCreate reads the URL and title from the
 * arguments and appends tracking parameters, then onCreateView configures the web view and calls
 * loadUrl. loadUrl takes one of three paths: a URL containing the SSO placeholder has an encoded
 * token substituted in, after a token refresh if the current token is invalid; a PDF URL is
 * wrapped in an embedded viewer address; any other URL loads directly. The url field is shared and
 * rewritten by both onCreate and the SSO path.
 */
package com.galrero.contractor.ui.webview

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar

import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.R
import com.galrero.contractor.analytics.TrackableFragment
import com.galrero.contractor.auth.managers.AuthManager
import com.galrero.contractor.auth.models.AccessTokenResponse
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import retrofit2.Response

class UrlViewFragment : TrackableFragment() {
    @Inject
    lateinit var authManager: AuthManager

    override fun getTrackingTag(): String = TAG

    private var webView: CustomWebView? = null
    private var title: String? = null
    private var url: String? = null
    private var tokenRefresh: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContractorApplication.getComponent().inject(this)
        // The !! throws if the fragment was built without arguments, so it should be created
        // through newInstance; a missing key only gives null.
        url = arguments!!.getString(ARG_URL)
        title = arguments!!.getString(ARG_TITLE)
        if (url != null && !url!!.contains(EXCLUDED_UTM_URL)) {
            url = urlWithQueryParameters(url!!, UTM_SOURCE)
            url = urlWithQueryParameters(url!!, UTM_MEDIUM)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Prefers a toolbar with this id in the host activity. When there is none, it falls back
        // to the support action bar, and the cast then requires an AppCompatActivity.
        val toolbar = activity
                ?.findViewById(R.id.action_bar_toolbar) as Toolbar?

        if (toolbar == null) {
            val actionBar = (activity as AppCompatActivity).supportActionBar
            actionBar?.title = title
        } else {
            toolbar.title = title
        }

        val view = inflater.inflate(R.layout.fragment_web_view, container, false)
        val progress = view.findViewById(R.id.web_progress) as ProgressBar
        webView = view.findViewById(R.id.web_view) as CustomWebView
        // The progress bar is hidden and the web view shown only once a page finishes loading.
        webView!!.setWebViewClient(object : WebViewClientCompat() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                progress.visibility = View.GONE
                webView?.visibility = View.VISIBLE
            }
        })
        webView!!.settings.javaScriptEnabled = true
        webView!!.settings.javaScriptCanOpenWindowsAutomatically = true
        webView!!.settings.domStorageEnabled = true
        loadUrl()
        return view
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onDestroy() {
        // Disposing first stops a token refresh that finishes late from loading into a destroyed
        // web view.
        tokenRefresh?.dispose()
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    private fun loadUrl() {
        if (url != null && url!!.contains(SSO_TOKEN_URL_KEY)) {
            // With an invalid token, the page load waits until the refresh emits; with a valid
            // token, the page loads at once.
            if (!authManager.isTokenValid) {
                tokenRefresh = authManager.refreshToken().subscribe({ response -> loadSSOPage(response) }, { handleError(it) })
            } else {
                loadSSOPage(null)
            }
        } else if (url != null && url!!.contains(PDF_EXTENSION)) {
            // The original URL is appended to the viewer address without encoding; the field keeps
            // the original, so a recreated view loads the same address.
            webView?.loadUrl(PDF_VIEWER_HOST + url)
        } else {
            webView?.loadUrl(url)
        }
    }

    /**
     * Joins with '&' when the URL already has a query, and otherwise starts one with '?'.
     */
    private fun urlWithQueryParameters(inUrl: String, queryParameter: String): String {
        return if (inUrl.contains("?")) {
            "$inUrl&$queryParameter"
        } else {
            "$inUrl?$queryParameter"
        }
    }

    private fun loadSSOPage(accessTokenResponse: Response<AccessTokenResponse>?) {
        // Client id and access token, Base64-encoded, replace the SSO placeholder in the URL
        val timeToken = "YOUR_API_CLIENT_ID" + "____" + authManager.accessToken
        // Base64.DEFAULT output can contain '+', '/', '=' and a trailing newline, so the result is
        // percent-encoded before it goes into the URL.
        var b64TimeToken = Base64.encodeToString(timeToken.toByteArray(), Base64.DEFAULT)
        b64TimeToken = Uri.encode(b64TimeToken)
        // The placeholder is replaced in the field itself, so a later loadUrl on this instance no
        // longer takes the SSO path and reuses the same token.
        url = url?.replace(SSO_TOKEN_URL_KEY, b64TimeToken)
        webView?.loadUrl(url)
    }

    companion object {
        private const val ARG_URL = "ARG_URL"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val TAG = "UrlViewFragment"
        private const val PDF_EXTENSION = ".pdf"
        private const val PDF_VIEWER_HOST = "http://docs.google.com/viewer?embedded=true&url="
        private const val UTM_SOURCE = "utm_source=ruudapp"
        private const val UTM_MEDIUM = "utm_medium=android"
        private const val EXCLUDED_UTM_URL = "parts.galrero.com"
        const val SSO_TOKEN_URL_KEY = "__SSOTOKEN__"

        fun newInstance(url: String, title: String?): UrlViewFragment {
            val bundle = Bundle()
            bundle.putString(ARG_URL, url)
            bundle.putString(ARG_TITLE, title)
            val urlViewFragment = UrlViewFragment()
            urlViewFragment.arguments = bundle
            return urlViewFragment
        }
    }
}
