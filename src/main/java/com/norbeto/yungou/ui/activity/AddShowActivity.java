/*
 * Lets the user compose a show post with a title, text and up to three images, then hands it to
 * AddShowPresenter. Images come either from the camera, which writes into a file uri created
 * beforehand, or from the gallery picker; each resulting path is appended to imageList and the
 * grid adapter is rebuilt. The presenter pulls title, content, image paths and the id extra
 * through the IAddShowView getters, and on success the screen closes and posts SHOW_SUCCEED
 * through Notify.
 */
package com.norbeto.yungou.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.android.lib.observer.Notify;
import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.RecyclerHolder;
import com.android.lib.utils.DisplayUtil;
import com.android.lib.utils.ToastUtil;
import com.android.lib.widget.recyclerview.GridLayoutManager;
import com.norbeto.yungou.EventType;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.AddShowPresenter;
import com.norbeto.yungou.ui.view.IAddShowView;
import com.norbeto.yungou.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_add_show)
public class AddShowActivity extends AppBaseActivity implements IAddShowView {

    @ViewById(R.id.title)
    EditText titleView;
    @ViewById(R.id.content)
    EditText contentTextView;
    @ViewById(R.id.image_layout)
    RecyclerView imageLayoutView;
    @ViewById(R.id.add_image)
    ImageButton addImageView;
    @ViewById(R.id.save)
    Button saveButton;
    @Extra
    String id;

    /**
     * Local file paths of chosen images, in the order picked; getImage hands this same list to the
     * presenter.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Target of the pending camera capture: set just before launching the camera and read back
     * when result code 1 arrives.
     */
    private Uri uri;

    @AfterViews
    protected void init() {
        // Three columns, matching the three-image cap and the one-third screen width each cell is
        // given.
        imageLayoutView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Click
    protected void addImage() {
        // Checked on every tap: with three paths already held, a toast is shown and no dialog
        // opens.
        if (imageList.size() >= 3) {
            ToastUtil.show("最多添加3张图片");
        } else {
            final LinearLayout selectImageView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_select_image, null);
            final AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                    .setTitle("添加图片")
                    .setView(selectImageView)
                    .setNegativeButton("取消", null)
                    .create();
            alertDialog.show();
            selectImageView.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The uri is kept in a field because a capture with EXTRA_OUTPUT writes to
                    // that file instead of returning the image in the result intent, so
                    // onActivityResult reads this uri.
                    uri = Uri.fromFile(StringUtil.getOutputMediaFile("jpg"));
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // Request code 1 marks a camera result and 2 a gallery pick; onActivityResult
                    // tells them apart by these values.
                    startActivityForResult(intent, 1);
                    alertDialog.dismiss();
                }
            });

            selectImageView.findViewById(R.id.photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 2);
                    alertDialog.dismiss();
                }
            });
        }
    }

    @Click
    protected void save() {
        getPresenter(AddShowPresenter.class).addShowImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results rely on the stored uri, so the returned intent is not checked; gallery
        // results need a non-null intent and data uri. Cancelled results add nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            imageList.add(StringUtil.uri2Path(getContext(), uri));
            setImageAdapter();
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageList.add(StringUtil.uri2Path(getContext(), data.getData()));
            setImageAdapter();
        }
    }

    private void setImageAdapter() {
        // A new adapter is built after each added image, so the grid always reflects the full
        // current list.
        imageLayoutView.setAdapter(new BaseRecyclerAdapter<String>(getContext(), imageList, R.layout.item_image) {
            @Override
            public void convert(RecyclerHolder holder, String path, int position) {
                SimpleDraweeView draweeView = holder.getView(R.id.image);
                ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();
                // Each cell is made square at a third of the screen width; if DisplayUtil reports
                // 1080 pixels, cells are 360 by 360.
                layoutParams.width = layoutParams.height = DisplayUtil.getWidth(getContext()) / 3;
                // Stored values are plain paths, so the file scheme is prefixed before handing
                // them to the image view.
                draweeView.setImageURI(Uri.parse("file://" + path));
            }
        });
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getShowTitle() {
        return titleView.getText().toString();
    }

    @Override
    public String getShowContent() {
        return contentTextView.getText().toString();
    }

    @Override
    public List<String> getImage() {
        return imageList;
    }

    @Override
    public void onSaveSucceed() {
        finish();
        Notify.getInstance().notifyEvent(EventType.SHOW_SUCCEED, null);
    }
}
