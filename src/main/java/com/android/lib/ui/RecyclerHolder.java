/*
 * Wraps one row view and remembers each child view it finds by id, so repeated binds of a recycled
 * row skip findViewById. setText and setImage look views up through getView and return the holder,
 * so calls can be chained.
 */
package com.android.lib.ui;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.android.lib.realize.ScaleDraweeController;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Description 列表行: caches the views it looks up.
 */
public class RecyclerHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public RecyclerHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A lookup that finds nothing is stored as null, and SparseArray.get then returns
            // null, so that id is searched again next time.
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException at
        // the caller's assignment, not here.
        return (V) view;
    }

    public RecyclerHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * Shows the image at url; with autoScale the view takes the image's aspect ratio.
     */
    public RecyclerHolder setImage(int viewId, String url, boolean autoScale) {
        SimpleDraweeView draweeView = getView(viewId);
        Uri uri = url == null ? null : Uri.parse(url);
        if (autoScale) {
            // The old controller is handed over so Fresco can reuse it when the row is recycled; a
            // null url gives a null Uri here too.
            draweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setOldController(draweeView.getController())
                    .setControllerListener(new ScaleDraweeController(draweeView))
                    .build());
        } else {
            draweeView.setImageURI(uri);
        }
        return this;
    }
}
