package com.norbeto.yungou.ui.fragment;

import android.webkit.WebView;

import com.norbeto.yungou.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * The "图文详情" tab: shows the HTML description passed in as content. A null content shows an
 * empty page.
 */
@EFragment(R.layout.layout_web_details)
public class CommodityWebDetailsFragment extends AppBaseFragment {
    @ViewById(R.id.web_view)
    WebView webView;

    @FragmentArg
    String content;

    @AfterViews
    protected void init() {
        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
    }
}
