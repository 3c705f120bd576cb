/*
 * Builds styled label text for the UI, placing fixed Chinese captions around values from the
 * caller and coloring the parts that should stand out. Colors are resource ids, resolved through
 * the application context from BaseApp each time a span is built, so that context must exist
 * before any method runs. getColorSpan is the shared building block. The SpannableStringBuilder
 * methods append plain captions and colored pieces in order, and each span keeps its range when
 * the pieces are joined.
 */
package com.norbeto.yungou.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.android.lib.app.BaseApp;
import com.norbeto.yungou.R;

public class TextUtil {

    /**
     * 期数冠名
     */
    public static SpannableString getPeriodTitle(String period, String title) {
        // Only the bracketed period prefix is colored: for period "12" the prefix "【第12期】" has
        // length 6, so chars 0 to 6 get the smoke color and the title after it keeps the default
        // color.
        String prefix = "【第" + period + "期】";
        String text = prefix + title;
        ForegroundColorSpan span = new ForegroundColorSpan(BaseApp.getAppContext().getResources().getColor(R.color.smoke));
        SpannableString ss = new SpannableString(text);
        ss.setSpan(span, 0, prefix.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 参与人次
     */
    public static SpannableString getPersonTime(String personTime) {
        String prefix = "本期参与：";
        String suffix = "人次";
        String text = prefix + personTime + suffix;
        ForegroundColorSpan span = new ForegroundColorSpan(BaseApp.getAppContext().getResources().getColor(R.color.orange));
        SpannableString ss = new SpannableString(text);
        // The span covers only the count between caption and unit: with "本期参与：" (5 chars),
        // personTime "30" and "人次" (2 chars), the text has length 9 and the span runs from 5 to 7.
        ss.setSpan(span, prefix.length(), text.length() - suffix.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
    
    public static SpannableStringBuilder getInviteExplain() {
        // Two numbered lines joined by a newline; the numbers and the amounts 50 and 6% are
        // highlighted in orange.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getColorSpan("1.", R.color.orange));
        ssb.append("您每邀请一位好友成功参与闪购即可获得");
        ssb.append(getColorSpan("50", R.color.orange));
        ssb.append("福分");
        ssb.append("\n");
        ssb.append(getColorSpan("2.", R.color.orange));
        ssb.append("经您邀请的所有好友，成功参与闪购后，您都可以获取");
        ssb.append(getColorSpan("6%", R.color.orange));
        ssb.append("的现金赏，并且永久有效");
        return ssb;
    }
    
    public static SpannableStringBuilder getBuyMoney(String money) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("闪购金额：");
        ssb.append(getColorSpan(money, R.color.orange));
        ssb.append("元");
        return ssb;
    }
    
    public static SpannableStringBuilder getCommission(String money) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("佣金：");
        ssb.append(getColorSpan(money, R.color.orange));
        ssb.append("元");
        return ssb;
    }
    
    public static SpannableStringBuilder getAccountRechargeTotalMoney(String money) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("当前可充值余额：");
        ssb.append(getColorSpan(money, R.color.orange));
        ssb.append("元");
        return ssb;
    }
    
    public static SpannableStringBuilder getWithdrawRecordMoney(String money, String poundage) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The amount and its trailing space stay unstyled; the fee text gets the smaller gray
        // style from getSpan.
        ssb.append("-" + money + " ");
        ssb.append(getSpan("手续费：" + poundage + "元"));
        return ssb;
    }
    
    public static SpannableStringBuilder getAccountMoney(String money) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("可用余额为：");
        ssb.append(getColorSpan(money, R.color.orange));
        ssb.append("元");
        return ssb;
    }
    
    public static SpannableStringBuilder getAnnouncePersonTime(String personTime) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("总共闪购");
        ssb.append(getColorSpan(personTime, R.color.orange));
        ssb.append("人次");
        return ssb;
    }
    
    public static SpannableStringBuilder getLuckyCode(String luckyCode) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("幸运闪购码：");
        ssb.append(getColorSpan(luckyCode, R.color.orange));
        return ssb;
    }
    
    public static SpannableStringBuilder getObtainedCommodityPersonTime(String period, String personTime) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // An empty title makes getPeriodTitle return only the colored prefix, which is followed by
        // the person-time text, each keeping its own span.
        ssb.append(TextUtil.getPeriodTitle(period, ""));
        ssb.append(getPersonTime(personTime));
        return ssb;
    }
    
    /**
     * color is a color resource id, not an ARGB value, because it is passed to getColor; str must
     * be non-null because its length sets the span end.
     */
    public static SpannableString getColorSpan(String str, int color) {
        ForegroundColorSpan span = new ForegroundColorSpan(BaseApp.getAppContext().getResources().getColor(color));
        SpannableString ss = new SpannableString(str);
        ss.setSpan(span, 0, str.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
    
    private static SpannableString getSpan(String poundage) {
        ForegroundColorSpan span = new ForegroundColorSpan(BaseApp.getAppContext().getResources().getColor(R.color.textColorTertiary));
        // true makes 12 a size in density-independent pixels rather than raw pixels; both spans
        // cover the whole string.
        AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(12, true);
        SpannableString ss = new SpannableString(poundage);
        ss.setSpan(span, 0, poundage.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(spanSize, 0, poundage.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
