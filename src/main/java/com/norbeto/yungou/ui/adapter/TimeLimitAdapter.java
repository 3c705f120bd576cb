/*
 * Shows timed Commodity entries, each with a live countdown to its xsjx time. A self-reposting
 * Runnable on a Handler calls notifyDataSetChanged once a second, so every bind recomputes the
 * remaining time through time(). start() begins this loop and stop() ends it. A tap parses the
 * same time again and opens AnnounceActivity once that time has passed, or CommodityActivity
 * before then.
 */
package com.norbeto.yungou.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.RecyclerHolder;
import com.android.lib.utils.LogUtil;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.Commodity;
import com.norbeto.yungou.ui.activity.AnnounceActivity_;
import com.norbeto.yungou.ui.activity.CommodityActivity_;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TimeLimitAdapter extends BaseRecyclerAdapter<Commodity> {

    /**
     * Each run rebinds all rows and then queues itself again one second later, so the loop runs
     * until stop() removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            notifyDataSetChanged();
            handler.postDelayed(runnable, 1000);
        }
    };

    /**
     * The Handler is built in the constructor with no looper argument, so it posts to the looper
     * of the thread that creates the adapter.
     */
    private Handler handler;

    public TimeLimitAdapter(Context context, List<Commodity> list) {
        super(context, list, R.layout.item_time_limit);
        handler = new Handler();
    }

    @Override
    public void convert(RecyclerHolder holder, final Commodity item, int position) {

        holder.setImage(R.id.image, item.getThumb(), true);
        holder.setText(R.id.title, item.getTitle());

        ProgressBar progressBar = holder.getView(R.id.progress);

        // Both counts must parse as integers. Here they only set the bar; no percentage is shown.
        int max = Integer.parseInt(item.getZongrenshu());
        int progress = Integer.parseInt(item.getCanyurenshu());
        progressBar.setMax(max);
        progressBar.setProgress(progress);

        holder.setText(R.id.money, "￥" + item.getYunjiage());
        holder.setText(R.id.participation, item.getCanyurenshu());
        holder.setText(R.id.total_need, item.getZongrenshu());
        holder.setText(R.id.residue, item.getShenyurenshu());
        // time() returns null when the date string fails to parse.
        holder.setText(R.id.time, time(item));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String timeText = item.getXsjx_time();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = null;
                try {
                    date = sdf.parse(timeText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A parse failure leaves date null, and the tap then does nothing.
                if (date != null) {
                    long limitTime = date.getTime();
                    long nowTime = System.currentTimeMillis();
                    // A time exactly equal to now counts as not yet passed and opens the commodity
                    // screen.
                    if (limitTime < nowTime) {
                        AnnounceActivity_.intent(getContext()).id(item.getId()).start();
                    } else {
                        CommodityActivity_.intent(getContext()).id(item.getId()).start();
                    }
                }
            }
        });
    }

    /**
     * Parses the yyyy-MM-dd HH:mm:ss string in the device's default time zone. It returns null if
     * parsing fails, a fixed label once the time has passed, and otherwise a label followed by the
     * remaining hours, minutes and seconds.
     */
    private String time(Commodity commodity) {

        String timeText = commodity.getXsjx_time();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(timeText);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date == null) {
            return null;
        }

        long limitTime = date.getTime();
        long nowTime = System.currentTimeMillis();

        if(limitTime < nowTime){
            return "已揭晓";
        }

        long time = limitTime - nowTime;
        LogUtil.d("http", time + "");

        DecimalFormat df = new DecimalFormat("00");

        // Hours, minutes and seconds are split off in turn, each step subtracting what was already
        // counted. For example, 3,723,000 ms gives h = 1 and leaves 123,000; that gives m = 2 and
        // leaves 3,000; that gives s = 3, shown as 01:02:03. Hours are not wrapped at 24.
        long lh = time / (1000 * 3600);
        int h = Integer.parseInt(df.format(lh));

        long timeH = time - 1000 * 3600 * h;
        long mh = timeH / (1000 * 60);
        int m = Integer.parseInt(df.format(mh));

        long timeM = timeH - 1000 * 60 * m;
        long sh = timeM / 1000;
        int s = Integer.parseInt(df.format(sh));

        return "揭晓倒计时：" + df.format(h) + ":" + df.format(m) + ":" + df.format(s);
    }

    /**
     * Each call posts another copy of the runnable, so calling start twice without stop runs two
     * refresh chains. stop removes every pending post of it.
     */
    public void start() {
        handler.postDelayed(runnable, 1000);
    }

    public void stop() {
        handler.removeCallbacks(runnable);
    }
}
