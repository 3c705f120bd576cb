/*
 * Load-more footer with a progress bar and a line of text, driven through WrapRecyclerView's
 * setState. onLoadMore shows the bar with a loading message, onEnd hides the bar and shows an
 * all-loaded message, and onNormal hides the whole footer.
 */
package com.android.lib.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.lib.R;

public class DefaultLoadMoreView extends LoadMoreView {

    private ProgressBar loadingProgressbar;

    private TextView loadingText;


    public DefaultLoadMoreView(Context context) {
        super(context);
    }

    public DefaultLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views are looked up only after inflation, and every callback uses these
        // fields, so this view has to be built from a layout.
        loadingProgressbar = (ProgressBar) findViewById(R.id.loading_progressbar);
        loadingText = (TextView) findViewById(R.id.loading_text);
    }

    @Override
    public void onLoadMore() {
        loadingProgressbar.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        loadingText.setText("加载中...");
    }

    @Override
    public void onNormal() {
        setVisibility(GONE);
    }

    @Override
    public void onEnd() {
        loadingProgressbar.setVisibility(GONE);
        setVisibility(VISIBLE);
        loadingText.setText("已加载全部");
    }
}
