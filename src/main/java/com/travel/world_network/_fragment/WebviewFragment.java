/*
 * Shows one web section of the app in a WebView, chosen from the menu code held by the hosting
 * MenuNavigation activity and mapped to an address from setting. The page loads only when
 * DetectConnection reports a connection; otherwise a short offline notice is shown inline. A
 * progress bar follows the load: the chrome client feeds it progress, and the page client shows it
 * on start and hides it when done. Swipe-to-refresh reloads the current page, or rebuilds the
 * fragment when the offline notice is showing.
 */
package com.travel.world_network._fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.travel.argosaritravel.R;
import com.travel.world_network.DetectConnection;
import com.travel.world_network.MenuNavigation;
import com.travel.world_network._config.setting;

@SuppressLint("ValidFragment")
public class WebviewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private WebView webView;
    ProgressBar progressBar;
    /**
     * Stays null if the menu code matches none of "1" to "13", and that null is then passed to
     * loadUrl.
     */
    private String url_web;

    private SwipeRefreshLayout refreshLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.pbProgress);
        webView = (WebView) view.findViewById(R.id.webView);
        // The bar becomes visible when a page starts and is hidden when it finishes; between those
        // calls the chrome client below moves it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100, matching the default ProgressBar maximum.
                progressBar.setProgress(newProgress);
            }
        });
        // menu code chosen in the navigation activity
        String myData = ((MenuNavigation)getActivity()).getMyData();
        // For example, "3" selects VOUCHER_HOTEL and "13" the reseller registration page.
        if (myData.equals("1")) {
            url_web = setting.TIKET_PESAWAT;
        }else if (myData.equals("2")) {
            url_web = setting.TIKET_KERETA;
        }else if (myData.equals("3")){
            url_web = setting.VOUCHER_HOTEL;
        }else if (myData.equals("4")){
            url_web = setting.PAKET_TOUR;
        }else if (myData.equals("5")){
            url_web = setting.RENTAL_CAR;
        }else if (myData.equals("6")){
            url_web = setting.UMROH;
        }else if (myData.equals("7")){
            url_web = setting.PPOB;
        }else if (myData.equals("8")){
            url_web = setting.JUAL_PULSA;
        }else if (myData.equals("9")){
            url_web = setting.TIKET_BUS;
        }else if (myData.equals("10")){
            url_web = setting.URL_ROOT;
        }else if (myData.equals("11")){
            url_web = setting.USAHA;
        }else if (myData.equals("12")){
            url_web = setting.KONTAK;
        }else if (myData.equals("13")){
            url_web = setting.REGISTER_RESELLER;
        }

        //check Connection
        if (DetectConnection.checkInternetConnection(getActivity())) {
            // Clearing cache and history each time the view is built means the page is fetched
            // fresh and Back cannot return to pages from an earlier visit.
            webView.clearCache(true);
            webView.clearHistory();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.loadUrl(url_web);
        } else {
            // This notice page has no network address, which is how onRefresh later tells it apart
            // from a loaded site.
            webView.loadData("Maaf Internet Anda tidak stabil", "text/html", "utf-8");
        }
        refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipeRefresh);
        refreshLayout.setOnRefreshListener(this);
        return  view;
    }
    @Override
    public void onRefresh() {
        if (DetectConnection.checkInternetConnection(getActivity())) {
            // the offline notice has no address to reload: build the page again to load url_web
            if (!URLUtil.isNetworkUrl(webView.getUrl())) {
                // Detaching then attaching the fragment destroys its view and runs onCreateView
                // again, which rereads the menu code and checks the connection again.
                getFragmentManager().beginTransaction().detach(this).attach(this).commit();
            } else { webView.reload(); }
        } else { webView.loadData("Maaf Internet Anda tidak stabil", "text/html", "utf-8"); } refreshLayout.setRefreshing(false);
    }
}
