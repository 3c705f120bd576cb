/*
 * Shows a ViewPager with a bottom-aligned row of dot buttons that mark the current page, and can
 * loop pages endlessly and advance them on a timer. setViewPagerAdapter builds one dot per page.
 * In infinite mode it also wraps the adapter so that page positions fold back onto real pages by
 * modulo. The pager reports page changes to this view, which moves the selected dot and forwards
 * each event to an optional outside listener. setInfiniteRoll and setIndicatorRes must be called
 * before setViewPagerAdapter, because that call reads both; startRoll and stopRoll control a task
 * on a Handler that reschedules itself.
 */
package com.norbeto.yungou.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.lib.utils.DisplayUtil;
import com.norbeto.yungou.R;

public class IndicatePager extends RelativeLayout implements OnPageChangeListener {

    private ViewPager mViewPager;

    private Context mContext;

    private LinearLayout indicateView;

    private PagerAdapter mPagerAdapter;

    /**
     * Page count of the wrapped adapter, used as the modulo in infinite mode; it stays 0 until a
     * non-empty adapter is set.
     */
    private int size;

    private OnPageChangeListener onPageChangeListener;

    private Handler handler = new Handler();

    private int autoRollTime = 3000;

    private int indicatorSelectedRes = 0;

    private int indicatorRes = 0;

    private boolean infiniteRoll = false;

    /**
     * Moves one page forward and posts itself again after autoRollTime ms, so it repeats until
     * stopRoll removes it from the handler.
     */
    private Runnable autoRoll = new Runnable() {

        @Override
        public void run() {
            int page = mViewPager.getCurrentItem();
            if (page + 1 > Integer.MAX_VALUE) {
                mViewPager.setCurrentItem(0);
            } else {
                mViewPager.setCurrentItem(page + 1);
            }
            handler.postDelayed(autoRoll, autoRollTime);
        }

    };

    /**
     * Reports Integer.MAX_VALUE pages and maps each position to a real page: with 3 real pages,
     * position 300001 becomes page 300001 % 3 = 1. isViewFromObject compares by identity, so the
     * wrapped adapter's instantiateItem must return the View it added, and destroyItem removes
     * that view itself instead of delegating.
     */
    private class InfiniteRollAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return mPagerAdapter.instantiateItem(container, position % mPagerAdapter.getCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public IndicatePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IndicatePager(Context context) {
        super(context);
        init(context);
    }

    public IndicatePager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public OnPageChangeListener getOnPageChangeListener() {
		return onPageChangeListener;
	}

	public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
		this.onPageChangeListener = onPageChangeListener;
	}

	private void init(Context context) {
        mContext = context;
        mViewPager = createViewPager(mContext);
        indicateView = createIndicateView(mContext);
        setGravity(Gravity.BOTTOM);
        // The pager is added before the dot row, so the dots, added later, draw over its bottom
        // edge.
        addView(mViewPager);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Default dot drawables; they affect only dots built by a later setViewPagerAdapter call.
        setIndicatorRes(R.drawable.dot_gray, R.drawable.dot_orange);
        addView(indicateView, params);
    }

    private ViewPager createViewPager(Context context) {
        return new ViewPager(context);
    }

    private LinearLayout createIndicateView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        int dp = DisplayUtil.dp2px(mContext, 4);
        layout.setPadding(dp, dp, dp, dp);
        return layout;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public LinearLayout getIndicateView() {
        return indicateView;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // The inner pager gets the same width and height as this view; these are RelativeLayout
        // parameters, since LayoutParams here resolves to the enclosing class's type.
        mViewPager.setLayoutParams(new LayoutParams(params.width, params.height));
    }

    /**
     * 设置ViewPager的适配器，开启循环滚动时包装为无限循环的适配器
     */
    public void setViewPagerAdapter(PagerAdapter adapter) {
        // A null or empty adapter is ignored and leaves the previous adapter and dots in place.
        if (adapter != null && adapter.getCount() != 0) {
            this.size = adapter.getCount();
            this.mPagerAdapter = adapter;
            this.createIndicators(size);
            if (infiniteRoll) {
                mViewPager.setAdapter(new InfiniteRollAdapter());
                // Starting deep inside the huge range lets the user swipe backward. With 3 pages
                // the start item is 300000 and the selected dot is 150000 % 3 = 0. size * 100000
                // stays within int only while size is below 21475.
                mViewPager.setCurrentItem(size * 100000);
                this.selectIndicator((size * 100000 / 2) % size);
            } else {
                mViewPager.setAdapter(adapter);
                this.selectIndicator(0);
            }
            mViewPager.setOnPageChangeListener(this);
        }
    }

    private void createIndicators(int size) {
        indicateView.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageButton ib = new ImageButton(mContext);
            // Each dot's id is its page index, and every dot starts with the unselected drawable.
            ib.setId(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ib.setLayoutParams(params);
            ib.setBackgroundColor(Color.TRANSPARENT);
            int pix = DisplayUtil.dp2px(mContext, 2);
            ib.setPadding(pix, pix, pix, pix);
            ib.setImageResource(indicatorRes);
            indicateView.addView(ib);
        }
    }

    private void selectIndicator(int index) {
        int count = indicateView.getChildCount();
        // All dots are reset before the chosen one is set, so an index outside 0 to count-1 leaves
        // no dot selected.
        for (int i = 0; i < count; i += 1) {
            ((ImageButton) indicateView.getChildAt(i)).setImageResource(indicatorRes);
            if (i == index) {
                ((ImageButton) indicateView.getChildAt(i)).setImageResource(indicatorSelectedRes);
            }
        }
    }

    public void setIndicatorRes(int indicator, int indicatorSelected) {
        this.indicatorSelectedRes = indicatorSelected;
        this.indicatorRes = indicator;
    }

    public void setInfiniteRoll(boolean infiniteRoll) {
        this.infiniteRoll = infiniteRoll;
    }

    public void setIndicatorVisibility(boolean visible) {
        if (visible) {
            indicateView.setVisibility(VISIBLE);
        } else {
            indicateView.setVisibility(GONE);
        }
    }

    public void startRoll() {
        // Only infinite mode with an adapter can roll; any pending run is removed first, so
        // repeated calls don't stack two loops.
        if (mViewPager.getAdapter() != null && infiniteRoll) {
            handler.removeCallbacks(autoRoll);
            handler.postDelayed(autoRoll, autoRollTime);
        }
    }

    public void stopRoll() {
        handler.removeCallbacks(autoRoll);
    }

    public void setAutoRollTime(int time) {
        this.autoRollTime = time;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (infiniteRoll) {
            // The listener below still receives the raw position, which in infinite mode is a
            // large wrapped index rather than the real page.
            this.selectIndicator(position % size);
        } else {
            this.selectIndicator(position);
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
