/*
 * Lets the user pick a region from a three-level tree read from the JSON string resource
 * R.string.area, and reports the chosen name and id to a registered listener. showAreaPopup parses
 * that resource into three parallel nested lists: provinces, their cities, and the districts of
 * each city. It then opens a bottom popup whose three scroller wheels are kept in step through
 * shared position fields. showSpacePopup shows the same wheels but joins the names with spaces,
 * and showPopup2 shows a two-column list dropdown with a "全部" entry at the top of each level. Both
 * read the lists built by showAreaPopup, so that method must have run first on the same instance.
 */
package com.norbeto.yungou.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.Area1;
import com.norbeto.yungou.model.bean.Area2;
import com.norbeto.yungou.model.bean.Area3;
import com.norbeto.yungou.model.bean.CommonArea;
import com.norbeto.yungou.model.bean.CommonAreaResult;
import com.norbeto.yungou.widget.PopupWindows;
import com.norbeto.yungou.widget.ScrollerNumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the picker state for one instance; both wheel popups write into the same position fields
 * and lists, and the listeners registered here receive the results.
 */
public class AreaHelper {

    private Context mContext;
    private Activity mActivity;
    private PopupWindows mPopupWindows;
    private PopupWindow mPopupWindow;
    private ScrollerNumberPicker snpArea1, snpArea2, snpArea3;
    /**
     * Indices of the current province, city and district rows. They address mArea1List, mArea2List
     * and mArea3List together, so mArea2Position only has meaning inside the province at
     * mArea1Position.
     */
    private int mArea1Position;
    private int mArea2Position;
    private int mArea3Position;
    private View vAnchor;
    private TextView tvDisplay;
    private OnOkListener mListener;
    private OnOkSpaceListener mSpaceListener;
    private OnOkListener2 mListener2;
    private OnCancelListener cListener;

    /**
     * Parallel trees: mArea1List.get(i) is a province, mArea2List.get(i) holds its cities, and
     * mArea3List.get(i).get(j) holds the districts of city j. The same i and j must index all
     * three lists.
     */
    private ArrayList<CommonArea> mArea1List = null;
    private ArrayList<ArrayList<CommonArea>> mArea2List = null;
    private ArrayList<ArrayList<ArrayList<CommonArea>>> mArea3List = null;

    /**
     * Lists for the dropdown in showPopup2, each level with a leading "全部" row, so a province sits
     * one index higher here than in mArea1List.
     */
    private ArrayList<CommonArea> mArea1List2 = null;
    private ArrayList<ArrayList<CommonArea>> mArea2List2 = null;
    /**
     * Selected row in each dropdown column; mArea2Position2 counts the leading "全部" row of its
     * city list.
     */
    private int mArea1Position2;
    private int mArea2Position2;

    public AreaHelper(Context context) {
        mContext = context;
        // The cast means the context passed in must be an Activity, or this throws
        // ClassCastException. The Activity supplies the window, the current focus and the string
        // resource used later.
        mActivity = (Activity) mContext;
    }

    /**
     * 显示地区选择框
     *
     */
    public void showAreaPopup() {
        // Parses the whole region tree on every call and rebuilds the lists from scratch, so blank
        // padding or "全部" rows added to earlier lists are dropped.
        CommonAreaResult areaObjectResult = JsonUtil.jsonObjToJava(mActivity.getString(R.string.area),
                CommonAreaResult.class);
        mArea1List = new ArrayList<>();
        mArea2List = new ArrayList<>();
        mArea3List = new ArrayList<>();
        CommonArea commonArea1;
        ArrayList<CommonArea> area2TempList;
        ArrayList<ArrayList<CommonArea>> area3_1TempList;
        ArrayList<CommonArea> area3_2TempList;
        CommonArea commonArea2;
        CommonArea commonArea3;
        // getData yields the provinces; each Area1 carries its cities through getCity, and each
        // Area2 carries its districts through getDistrict.
        List<Area1> area1ArrayList = areaObjectResult.getData();
        for (Area1 area1 : area1ArrayList) {
            commonArea1 = new CommonArea(area1.getArea_id(), area1.getArea_name(), area1.getArea_parent_id());
            ArrayList<Area2> area2ArrayList = area1.getCity();
            area2TempList = new ArrayList<>();
            area3_1TempList = new ArrayList<>();
            // area2TempList and area3_1TempList grow in lock step, one entry per city, so city j
            // and its district list share index j.
            for (Area2 area2 : area2ArrayList) {
                commonArea2 = new CommonArea(area2.getArea_id(), area2.getArea_name(), area2.getArea_parent_id());
                area2TempList.add(commonArea2);
                ArrayList<Area3> area3ArrayList = area2.getDistrict();
                area3_2TempList = new ArrayList<>();
                for (Area3 area3 : area3ArrayList) {
                    commonArea3 = new CommonArea(area3.getArea_id(), area3.getArea_name(), area3.getArea_parent_id());
                    area3_2TempList.add(commonArea3);
                }
                area3_1TempList.add(area3_2TempList);
            }
            // The three adds happen together, which keeps province i, its cities and its districts
            // at the same outer index i.
            mArea1List.add(commonArea1);
            mArea2List.add(area2TempList);
            mArea3List.add(area3_1TempList);
        }

        // 显示
        showPopup();
    }

    /**
     * 显示地区选择框
     */
    private void showPopup() {
        // Inflates a new view on every call, so the wheel fields and click handlers below always
        // belong to the latest popup.
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_choose_area, null);
        mPopupWindows = new PopupWindows(mContext, mActivity.getWindow(), view, true);
        mPopupWindows.setOutsideTouchable(false);
        mPopupWindows.showPopupBottom();
        // getCurrentFocus returns null when no view has focus; the soft keyboard is hidden only
        // when a focused view exists.
        View focus = mActivity.getCurrentFocus();
        if(null != focus) {
            StringUtil.hideInputMethod(mContext, focus);
        }

        Button cancel = (Button) view.findViewById(R.id.choose_area_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Dismisses first and then tells cListener; if no cancel listener is set, the
                // popup simply closes.
                mPopupWindows.dismiss();
                if (null != cListener) {
                    cListener.onCancel();
                }
            }
        });

        Button ok = (Button) view.findViewById(R.id.choose_area_ok);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup closes even when no OK listener is set, and the selection is then
                // discarded.
                mPopupWindows.dismiss();
                if (null != mListener) {
                    // Names are joined with no separator. Example: province A, city B and district
                    // C give "ABC"; a blank padding district adds an empty name and gives "AB".
                    String areaName = mArea1List.get(mArea1Position).getArea_name() +
                            mArea2List.get(mArea1Position).get(mArea2Position).getArea_name() +
                            mArea3List.get(mArea1Position).get(mArea2Position).get(mArea3Position).getArea_name();
                    String area_id_1 = mArea2List.get(mArea1Position).get(mArea2Position).getArea_id();
                    String area_id_2 = mArea3List.get(mArea1Position).get(mArea2Position).get(mArea3Position).getArea_id();
                    String area_id;
                    // Prefers the district id and falls back to the city id when the district id
                    // is null or empty, as with the blank rows added below, whose ids are "".
                    // Example: city id X with a blank district reports X.
                    if (null == area_id_2 || area_id_2.length() <= 0) {
                        area_id = area_id_1;
                    } else {
                        area_id = area_id_2;
                    }
                    // 区域信息
                    mListener.onOk(areaName, area_id);
                }
            }
        });

        snpArea1 = (ScrollerNumberPicker) view.findViewById(R.id.choose_area_area_1);
        snpArea2 = (ScrollerNumberPicker) view.findViewById(R.id.choose_area_area_2);
        snpArea3 = (ScrollerNumberPicker) view.findViewById(R.id.choose_area_area_3);

        // Positions reset to zero on each show, so the wheels open on the first province, its
        // first city and that city's first district; those lists must therefore be non-empty.
        mArea1Position = 0;
        mArea2Position = 0;
        mArea3Position = 0;

        snpArea1.setData(mArea1List);
        snpArea1.setDefault(mArea1Position);
        snpArea2.setData(mArea2List.get(mArea1Position));
        snpArea2.setDefault(mArea2Position);
        snpArea3.setData(mArea3List.get(mArea1Position).get(mArea2Position));
        snpArea3.setDefault(mArea3Position);

        // Province wheel: picking a province resets city and district to their first rows and
        // refills both lower wheels from the parallel lists.
        snpArea1.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void selecting(int index, String text, String area_id) {

            }

            @Override
            public void endSelect(int index, String text, String area_id) {
                // Selections whose text is null or empty are ignored, and the previous positions
                // stay in effect.
                if (text != null && text.length() > 0) {
                    // The picked row's index is also its index into mArea1List and mArea2List.
                    mArea1Position = index;
                    mArea2Position = 0;
                    mArea3Position = 0;

                    ArrayList<CommonArea> area2List = mArea2List.get(mArea1Position);
                    // A province with no cities gets 30 blank rows. The list object belongs to
                    // mArea2List, so the padding persists, and the size check skips it the next
                    // time this province is picked.
                    if (null == area2List || area2List.size() <= 0) {
                        for (int i = 0; i < 30; i ++) {
                            CommonArea commonArea = new CommonArea();
                            commonArea.setArea_id("");
                            commonArea.setArea_name("");
                            commonArea.setArea_parent_id("");
                            area2List.add(commonArea);
                            // Each blank city gets an empty district list, padded below.
                            mArea3List.get(mArea1Position).add(new ArrayList<CommonArea>());
                        }
                    }
                    snpArea2.setData(area2List);
                    snpArea2.setDefault(mArea2Position);

                    ArrayList<CommonArea> area3List = mArea3List.get(mArea1Position).get(mArea2Position);
                    // A city with no districts is padded the same way, and the rows go into the
                    // shared list inside mArea3List.
                    if (null == area3List || area3List.size() <= 0) {
                        for (int i = 0; i < 30; i ++) {
                            CommonArea commonArea = new CommonArea();
                            commonArea.setArea_id("");
                            commonArea.setArea_name("");
                            commonArea.setArea_parent_id("");
                            area3List.add(commonArea);
                        }
                    }
                    // The district picker is refilled after the city picker, because area3List is
                    // looked up with the freshly reset mArea2Position.
                    snpArea3.setData(area3List);
                    snpArea3.setDefault(mArea3Position);
                }
            }
        });

        // City wheel: picking a city keeps the province, resets the district to its first row and
        // refills the district wheel through the same parallel indices.
        snpArea2.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void selecting(int index, String text, String area_id) {

            }

            @Override
            public void endSelect(int index, String text, String area_id) {
                if (text != null && text.length() > 0) {
                    mArea2Position = index;
                    mArea3Position = 0;

                    // Looked up with both mArea1Position and the new mArea2Position; the province
                    // position already matches the wheel, because the province listener keeps it
                    // current.
                    ArrayList<CommonArea> area3List = mArea3List.get(mArea1Position).get(mArea2Position);
                    if (null == area3List || area3List.size() <= 0) {
                        for (int i = 0; i < 30; i ++) {
                            CommonArea commonArea = new CommonArea();
                            commonArea.setArea_id("");
                            commonArea.setArea_name("");
                            commonArea.setArea_parent_id("");
                            area3List.add(commonArea);
                        }
                    }
                    snpArea3.setData(area3List);
                    snpArea3.setDefault(mArea3Position);
                }
            }
        });

        // The district wheel only records its index; the OK handler reads it when the user
        // confirms.
        snpArea3.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void selecting(int index, String text, String area_id) {

            }

            @Override
            public void endSelect(int index, String text, String area_id) {
                if (text != null && text.length() > 0) {
                    mArea3Position = index;
                }
            }
        });
    }

    /**
     * 显示地区选择框
     *
     */
    private void showSpacePopup() {
        // Same wheel popup as showPopup, built on the lists from showAreaPopup; it differs only in
        // how the OK handler formats the name and which listener it calls.
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_choose_area, null);
        mPopupWindows = new PopupWindows(mContext, mActivity.getWindow(), view, true);
        mPopupWindows.setOutsideTouchable(false);
        mPopupWindows.showPopupBottom();
        View focus = mActivity.getCurrentFocus();
        if (null != focus) {
            StringUtil.hideInputMethod(mContext, focus);
        }

        Button cancel = (Button) view.findViewById(R.id.choose_area_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mPopupWindows.dismiss();
                if (null != cListener) {
                    cListener.onCancel();
                }
            }
        });

        Button ok = (Button) view.findViewById(R.id.choose_area_ok);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindows.dismiss();
                if (null != mSpaceListener) {
                    // Names are joined with single spaces. Example: A, B and C give "A B C"; a
                    // blank district gives "A B " with a trailing space.
                    String areaName = mArea1List.get(mArea1Position).getArea_name() + " " +
                            mArea2List.get(mArea1Position).get(mArea2Position).getArea_name() + " " +
                            mArea3List.get(mArea1Position).get(mArea2Position).get(mArea3Position).getArea_name();
                    String area_id_1 = mArea2List.get(mArea1Position).get(mArea2Position).getArea_id();
                    String area_id_2 = mArea3List.get(mArea1Position).get(mArea2Position).get(mArea3Position).getArea_id();
                    String area_id;
                    // Same fallback as in showPopup: an empty district id makes the city id the
                    // reported id.
                    if (null == area_id_2 || area_id_2.length() <= 0) {
                        area_id = area_id_1;
                    } else {
                        area_id = area_id_2;
                    }
                    // 区域信息
                    mSpaceListener.onOkSpace(areaName, area_id);
                }
            }
        });

        snpArea1 = (ScrollerNumberPicker) view.findViewById(R.id.choose_area_area_1);
        snpArea2 = (ScrollerNumberPicker) view.findViewById(R.id.choose_area_area_2);
        snpArea3 = (ScrollerNumberPicker) view.findViewById(R.id.choose_area_area_3);

        // Reset so the wheels start on their first rows; the first province and its first city
        // must have entries.
        mArea1Position = 0;
        mArea2Position = 0;
        mArea3Position = 0;

        snpArea1.setData(mArea1List);
        snpArea1.setDefault(mArea1Position);
        snpArea2.setData(mArea2List.get(mArea1Position));
        snpArea2.setDefault(mArea2Position);
        snpArea3.setData(mArea3List.get(mArea1Position).get(mArea2Position));
        snpArea3.setDefault(mArea3Position);

        snpArea1.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void selecting(int index, String text, String area_id) {

            }

            @Override
            public void endSelect(int index, String text, String area_id) {
                if (text != null && text.length() > 0) {
                    mArea1Position = index;
                    mArea2Position = 0;
                    mArea3Position = 0;

                    ArrayList<CommonArea> area2List = mArea2List.get(mArea1Position);
                    // The 30 parallel empty district lists keep
                    // mArea3List.get(mArea1Position).get(mArea2Position) valid for any city row
                    // from 0 to 29.
                    if (null == area2List || area2List.size() <= 0) {
                        for (int i = 0; i < 30; i ++) {
                            CommonArea commonArea = new CommonArea();
                            commonArea.setArea_id("");
                            commonArea.setArea_name("");
                            commonArea.setArea_parent_id("");
                            area2List.add(commonArea);
                            // Each blank city gets an empty district list, padded below.
                            mArea3List.get(mArea1Position).add(new ArrayList<CommonArea>());
                        }
                    }
                    snpArea2.setData(area2List);
                    snpArea2.setDefault(mArea2Position);

                    ArrayList<CommonArea> area3List = mArea3List.get(mArea1Position).get(mArea2Position);
                    if (null == area3List || area3List.size() <= 0) {
                        for (int i = 0; i < 30; i ++) {
                            CommonArea commonArea = new CommonArea();
                            commonArea.setArea_id("");
                            commonArea.setArea_name("");
                            commonArea.setArea_parent_id("");
                            area3List.add(commonArea);
                        }
                    }
                    snpArea3.setData(area3List);
                    snpArea3.setDefault(mArea3Position);
                }
            }
        });

        snpArea2.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void selecting(int index, String text, String area_id) {

            }

            @Override
            public void endSelect(int index, String text, String area_id) {
                if (text != null && text.length() > 0) {
                    mArea2Position = index;
                    mArea3Position = 0;

                    ArrayList<CommonArea> area3List = mArea3List.get(mArea1Position).get(mArea2Position);
                    // This padding fills only the district list of the chosen city; other cities
                    // keep their own lists.
                    if (null == area3List || area3List.size() <= 0) {
                        for (int i = 0; i < 30; i ++) {
                            CommonArea commonArea = new CommonArea();
                            commonArea.setArea_id("");
                            commonArea.setArea_name("");
                            commonArea.setArea_parent_id("");
                            area3List.add(commonArea);
                        }
                    }
                    snpArea3.setData(area3List);
                    snpArea3.setDefault(mArea3Position);
                }
            }
        });

        snpArea3.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void selecting(int index, String text, String area_id) {

            }

            @Override
            public void endSelect(int index, String text, String area_id) {
                if (text != null && text.length() > 0) {
                    mArea3Position = index;
                }
            }
        });
    }

    /**
     * 显示地区选择框
     */
    private void showPopup2() {
        /**
         * 数据
         */
        CommonArea commonArea1 = new CommonArea();
        // The top-level "全部" row has an empty id, so choosing it reports the id "".
        commonArea1.setArea_id("");
        commonArea1.setArea_name("全部");
        commonArea1.setArea_parent_id("");
        mArea1List2 = new ArrayList<>();
        mArea1List2.add(commonArea1);
        // addAll copies references, so mArea1List2 holds the same CommonArea objects as
        // mArea1List, shifted down by one.
        mArea1List2.addAll(mArea1List);

        ArrayList<CommonArea> listTemp2_1 = new ArrayList<>();
        CommonArea commonArea2 = new CommonArea();
        commonArea2.setArea_id("");
        commonArea2.setArea_name("全部");
        commonArea2.setArea_parent_id("");
        // The "全部" province gets a one-row city list that holds only its own "全部" row.
        listTemp2_1.add(commonArea2);
        mArea2List2 = new ArrayList<>();
        mArea2List2.add(listTemp2_1);
        // The inner city lists are the same objects held by mArea2List, not copies, so the inserts
        // below also change those lists.
        mArea2List2.addAll(mArea2List);
        // Starts at 1 to skip the added "全部" province. Each real province gains a leading "全部"
        // city whose id is the province id, read from the parent id of its first city, so every
        // province needs at least one city. Example: [B(parent P), C] becomes [全部(id P), B, C].
        for (int i = 1; i < mArea2List2.size(); i ++) {
            ArrayList<CommonArea> listTemp2_2 = mArea2List2.get(i);
            CommonArea commonAreaTemp = listTemp2_2.get(0);
            String area1_Id = commonAreaTemp.getArea_parent_id();
            CommonArea commonArea3 = new CommonArea();
            commonArea3.setArea_id(area1_Id);
            commonArea3.setArea_name("全部");
            commonArea3.setArea_parent_id(area1_Id);
            listTemp2_2.add(0, commonArea3);
        }

        /**
         * 显示UI
         */
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_part_filter_area, null);

        // The first column lists provinces; the second lists the cities of the highlighted
        // province.
        ListView lvArea1 = (ListView) view.findViewById(R.id.part_filter_area1);
        ListView lvArea2 = (ListView) view.findViewById(R.id.part_filter_area2);

        // The PopupWindows instance is kept in a PopupWindow field and shown as a dropdown below
        // vAnchor, unlike the bottom popups of the wheel methods.
        mPopupWindow = new PopupWindows(mContext, mActivity.getWindow(), view, false);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.showAsDropDown(vAnchor);

        View focus = mActivity.getCurrentFocus();
        if(null != focus) {
            StringUtil.hideInputMethod(mContext, focus);
        }

        // On dismiss, tvDisplay returns to the primary text color and the gray down arrow.
        // setBounds is required because setCompoundDrawables draws with the drawable's current
        // bounds.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvDisplay.setTextColor(mContext.getResources().getColor(R.color.textColorPrimary));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.commodity_dowm_gray_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvDisplay.setCompoundDrawables(null, null, drawable, null);
            }
        });

        // Each show starts on the "全部" province, whose city column holds only its own "全部" row.
        mArea1Position2 = 0;
        mArea2Position2 = 0;

        // Neither adapter holds data; both read the shared fields directly, so a click only has to
        // update an index and notify.
        final Area1Adapter adapter1 = new Area1Adapter();
        final Area2Adapter adapter2 = new Area2Adapter();
        lvArea1.setAdapter(adapter1);
        lvArea1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the index changes here. Area2Adapter reads mArea1Position2 in getCount and
                // getView, so notifying it swaps the second column to the new province's cities.
                mArea1Position2 = position;
                adapter1.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
            }
        });
        lvArea2.setAdapter(adapter2);
        lvArea2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A city click completes the choice at once; this dropdown has no OK button.
                mArea2Position2 = position;

                String area1_name = mArea1List2.get(mArea1Position2).getArea_name();
                String area2_name = mArea2List2.get(mArea1Position2).get(mArea2Position2).getArea_name();
                String area_name;
                // A "全部" city stands for its whole province, so the province name is reported.
                // Example: province P reports P's name with P's id, and the top "全部" row reports
                // "全部" with an empty id.
                if (area2_name.equals("全部")) {
                    area_name = area1_name;
                } else {
                    area_name = area2_name;
                }

                // The id always comes from the city row; for a "全部" row that is the province id
                // set above, or "" for the top row.
                String area_id = mArea2List2.get(mArea1Position2).get(mArea2Position2).getArea_id();

                // mListener2 is called without a null check, so setOnOkListener2 must have been
                // called before any city is clicked.
                mListener2.onOk2(area_name, area_id);

                // Dismissing also runs the dismiss listener set above, which restores the look of
                // tvDisplay.
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Listeners are plain fields read only when a button or row is clicked, so they can be set
     * before or after a popup is shown, as long as that happens before the click.
     */
    public void setOnOkListener(OnOkListener listener){
        mListener = listener;
    }

    public void setOnOkSpaceListener(OnOkSpaceListener listener){
        mSpaceListener = listener;
    }

    public void setOnOkListener2(OnOkListener2 listener2){
        mListener2 = listener2;
    }

    public void setOnCancelListener(OnCancelListener listener){
        cListener = listener;
    }

    /**
     * onOk receives the names joined without a separator, and the district id, or the city id when
     * the district id is empty.
     */
    public interface OnOkListener{
        void onOk(String area_name, String area_id);
    }

    /**
     * onOkSpace receives the same id as onOk, but the names are separated by single spaces.
     */
    public interface OnOkSpaceListener{
        void onOkSpace(String area_name, String area_id);
    }

    /**
     * onOk2 receives the province name for a "全部" city and the city name otherwise, together with
     * that city row's id.
     */
    public interface OnOkListener2{
        void onOk2(String area_name, String area_id);
    }

    public interface OnCancelListener{
        void onCancel();
    }

    /**
     * Returns the last wheel popup built by showPopup or showSpacePopup, or null before any was
     * shown; the dropdown from showPopup2 is held in a separate field.
     */
    public PopupWindows getWindow() {
        return mPopupWindows;
    }

    private class Area1Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mArea1List2.size();
        }

        @Override
        public Object getItem(int position) {
            return mArea1List2.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflating with a null parent means the root layout params from the row XML are
                // not applied.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_part_filter_area, null);
                holder = new ViewHolder();
                holder.tvArea = (TextView) convertView.findViewById(R.id.part_filter_area_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Only the selected province row gets the background color and all others are white,
            // so the highlight moves after notifyDataSetChanged.
            if (mArea1Position2 == position) {
                holder.tvArea.setBackgroundResource(R.color.background);
            } else {
                holder.tvArea.setBackgroundResource(R.color.white);
            }
            holder.tvArea.setText(mArea1List2.get(position).getArea_name());

            return convertView;
        }

        private class ViewHolder {

            private TextView tvArea;

        }
    }

    /**
     * Second column of the dropdown. Its rows are the cities of the province at mArea1Position2.
     */
    private class Area2Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count depends on the selected province. The adapter must be notified
            // whenever mArea1Position2 changes.
            return mArea2List2.get(mArea1Position2).size();
        }

        @Override
        public Object getItem(int position) {
            return mArea2List2.get(mArea1Position2).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_part_filter_area, null);
                holder = new ViewHolder();
                holder.tvArea = (TextView) convertView.findViewById(R.id.part_filter_area_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvArea.setText(mArea2List2.get(mArea1Position2).get(position).getArea_name());
            // Every city row uses the same background and no selected city is highlighted; a city
            // click closes the dropdown.
            holder.tvArea.setBackgroundResource(R.color.background);
            return convertView;
        }

        private class ViewHolder {

            private TextView tvArea;

        }
    }
}
