/*
 * Shows a full-width popup that dims the host window while open and can slide its content in and
 * out with bottom push animations. Each show method lowers the host window's alpha to 0.5, and the
 * dismiss listener set in init restores it to 1.0. With animation on, dismiss plays the out
 * animation first and only then closes the window through the handler. The handler calls the
 * superclass dismiss, so the override is not entered again.
 */
package com.norbeto.yungou.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.norbeto.yungou.R;

@SuppressLint("HandlerLeak")
public class PopupWindows extends PopupWindow {
    
    private Context mContext;

    private Window window;

    private View contentView;

    private boolean showAnimation = false;

    private Animation in;

    private Animation out;

    /**
     * Message 0 closes the popup through PopupWindow.dismiss directly; calling this.dismiss here
     * would start the out animation again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    PopupWindows.super.dismiss();
                    break;
            }
        }
    };

    public PopupWindows(Context context, Window window, View contentView, boolean showAnimation) {
        super(context);
        this.mContext = context;
        this.window = window;
        this.contentView = contentView;
        this.showAnimation = showAnimation;
        init();
    }

    private void init() {
        this.setTouchable(true);
        this.setFocusable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        // PopupWindow relies on a non-null background for outside-touch and back-key dismissal, so
        // an empty drawable is set.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setContentView(contentView);

        // Restores full opacity on every dismissal; calling setOnDismissListener again would
        // replace this listener and skip the restore.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        update();

        // in and out stay null unless animation is on or setIn and setOut supply them.
        if (showAnimation) {
            in = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in);
            out = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_out);
        }
    }

    public Animation getOut() {
        return out;
    }

    public void setOut(Animation out) {
        this.out = out;
    }

    public Animation getIn() {
        return in;
    }

    public void setIn(Animation in) {
        this.in = in;
    }

    public void showPopupBottom() {
        setBackgroundAlpha(0.5f);
        // Placed against the decor view at the bottom edge with no offset, matching the slide-up
        // animation.
        this.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
        if (showAnimation) {
            contentView.startAnimation(in);
        }
        update();
    }

    public void showPopupTop(View anchor) {
        setBackgroundAlpha(0.5f);
        this.showAsDropDown(anchor);
        if (showAnimation) {
            contentView.startAnimation(in);
        }
        update();
    }

    public void showPopupLocation(View anchor) {
        setBackgroundAlpha(0.5f);
        this.showAsDropDown(anchor);
        if (showAnimation) {
            contentView.startAnimation(in);
        }
        update();
    }

    @Override
    public void dismiss() {
        if (showAnimation) {
            contentView.startAnimation(out);
            // The listener is attached after startAnimation but before the animation ends, so
            // onAnimationEnd still fires and posts message 0.
            out.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    handler.sendEmptyMessage(0);
                }
            });
        } else {
            super.dismiss();
        }
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        // Window alpha applies to the whole host window; FLAG_DIM_BEHIND is added on every call
        // and is not cleared here.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }
}
