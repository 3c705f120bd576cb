/*
 * Displays one show post, picked by the id fragment argument, and lets the user send a reply to
 * it. On creation it asks ShowDetailsPresenter for the details. The presenter fills the screen
 * through the IShowDetailsView setters, which wrap raw values in fixed Chinese labels, and can
 * read the reply text and show id back through getReply and getShowId. Images go to an
 * auto-rolling pager and replies go to a vertical list.
 */
package com.norbeto.yungou.ui.fragment;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.lib.widget.recyclerview.LinearLayoutManager;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.ShowDetailsPresenter;
import com.norbeto.yungou.ui.view.IShowDetailsView;
import com.norbeto.yungou.widget.IndicatePager;
import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_show_details)
public class ShowDetailsFragment extends AppBaseFragment implements IShowDetailsView {

    @ViewById(R.id.show_images)
    IndicatePager showImagesView;

    @ViewById(R.id.image)
    SimpleDraweeView imageView;
    @ViewById(R.id.title)
    TextView titleView;
    @ViewById(R.id.period)
    TextView periodView;
    @ViewById(R.id.header)
    SimpleDraweeView headerView;
    @ViewById(R.id.prize_winner)
    TextView prizeWinnerView;
    @ViewById(R.id.person_time)
    TextView personTimeView;
    @ViewById(R.id.winner_code)
    TextView winnerCodeView;
    @ViewById(R.id.time)
    TextView timeView;
    @ViewById(R.id.reply)
    EditText replyView;
    @ViewById(R.id.reply_layout)
    RecyclerView replyLayout;

    /**
     * Supplied through the fragment arguments and returned unchanged by getShowId. It is null if
     * the caller did not set it.
     */
    @FragmentArg
    String id;

    private ShowDetailsPresenter showDetailsPresenter;

    @AfterViews
    protected void init(){
        showDetailsPresenter=getPresenter(ShowDetailsPresenter.class);
        showDetailsPresenter.getDetails();
    }

    /**
     * With no id given, the click is bound to the view whose id matches the method name,
     * R.id.send.
     */
    @Click
    protected void send(){
        showDetailsPresenter.send();
    }


    @Override
    public void setImageAdapter(PagerAdapter adapter) {
        // Infinite rolling is switched on before the adapter is attached, and rolling starts only
        // once the adapter is in place.
        showImagesView.setInfiniteRoll(true);
        showImagesView.setViewPagerAdapter(adapter);
        showImagesView.startRoll();
    }

    @Override
    public void setImage(String url) {
        // Uri.parse throws on a null url, so the presenter must pass a string.
        imageView.setImageURI(Uri.parse(url));
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setPeriod(String period) {
        // For example "12" is shown as 第12期.
        periodView.setText("第"+period+"期");
    }

    @Override
    public void setHeader(String url) {
        headerView.setImageURI(Uri.parse(url));
    }

    @Override
    public void setName(String name) {
        prizeWinnerView.setText("幸运获得者："+name);
    }

    @Override
    public void setPersonTime(String personTime) {
        // For example "5" becomes 总共闪购：5次.
        personTimeView.setText("总共闪购："+personTime+"次");
    }

    @Override
    public void setCode(String code) {
        winnerCodeView.setText("幸运闪购码："+code);
    }

    @Override
    public void setTime(String time) {
        timeView.setText("揭晓时间："+time);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // A new LinearLayoutManager is created on each call and replaces any earlier one.
        replyLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        replyLayout.setAdapter(adapter);
    }

    @Override
    public void setReply(String reply) {
        replyView.setText(reply);
    }

    @Override
    public String getReply() {
        return replyView.getText().toString();
    }

    @Override
    public String getShowId() {
        return id;
    }
}
