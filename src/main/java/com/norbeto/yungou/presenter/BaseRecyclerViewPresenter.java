/*
 * Base for paged list screens: on attach it asks the subclass for an adapter and installs it in
 * the view, and subclasses implement getData to issue a request with a ListModelCallback. That
 * callback records the server total and puts the page into the adapter. It tells the view when the
 * adapter holds the total, and reports completion with a first-page flag.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.IView;
import com.norbeto.yungou.model.bean.ListResult;
import com.norbeto.yungou.model.callback.ModelCallback;
import com.norbeto.yungou.ui.view.IRecyclerView;

public abstract class BaseRecyclerViewPresenter<T extends IRecyclerView> extends AppBasePresenter<T> {

    private BaseRecyclerAdapter adapter;
    /**
     * Item total from the latest successful response, compared against the adapter size.
     */
    private int totalCount;

    public BaseRecyclerViewPresenter() {

    }

    @Override
    public void onAttachView(IView view) {
        super.onAttachView(view);
        adapter = initAdapter();
        getView().setAdapter(adapter);
    }

    public abstract BaseRecyclerAdapter initAdapter();

    public abstract void getData(boolean isRefresh);

    /**
     * Page 1 replaces the list and later pages append; with a total of 25 and pages of 10, the
     * third page brings the count to 25 and onEnd fires.
     */
    protected void setAdapter(int page, ListResult bean) {
        if (page == 1) {
            adapter.setData(bean.getData());
        } else {
            adapter.addData(bean.getData());
        }
        if (adapter.getItemCount() == totalCount) {
            getView().onEnd();
        }
    }

    protected void onLoadComplete(int page, boolean success) {
        getView().onLoadComplete(page == 1, success);
    }


    class ListModelCallback<R extends ListResult> extends ModelCallback<R> {

        private int page;

        public ListModelCallback(int page) {
            this.page = page;
        }

        @Override
        public void onSucceed(R bean) {
            super.onSucceed(bean);
            // Set before setAdapter because its end check reads this value.
            totalCount = bean.getDataTotal();
            setAdapter(page, bean);
            onLoadComplete(page, true);
        }

        @Override
        public void onFailure(int code, String message) {
            super.onFailure(code, message);
            // Failure still reports completion, with success false and the same first-page flag.
            onLoadComplete(page, false);
        }
    }

    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
