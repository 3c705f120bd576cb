/*
 * Base presenter that, once a view is attached, looks up the shared ProgressViewPresenter and
 * exposes it to subclasses. Its inner ProgressModelCallback wraps model requests: the overlay is
 * shown over the view's content before a request and dismissed after it. The response type is
 * resolved from the anonymous subclass's generic argument.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.presenter.BasePresenter;
import com.android.lib.presenter.ProgressViewPresenter;
import com.android.lib.ui.IView;
import com.norbeto.yungou.model.callback.ModelCallback;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class AppBasePresenter<T extends IView> extends BasePresenter<T> {

    private ProgressViewPresenter progressViewPresenter;

    /**
     * Must run before any ProgressModelCallback is created or fires, since those read the field
     * set here.
     */
    @Override
    public void onAttachView(IView view) {
        super.onAttachView(view);
        progressViewPresenter = getPresenterManager().getPresenter(ProgressViewPresenter.class);
    }

    public ProgressViewPresenter getProgressViewPresenter() {
        return progressViewPresenter;
    }

    class ProgressModelCallback<R> extends ModelCallback<R> {

        public ProgressModelCallback() {
        }

        /**
         * Sets the overlay text at construction, so the progress presenter must already have been
         * looked up.
         */
        public ProgressModelCallback(String progressText) {
            progressViewPresenter.getLoadingProgress().progressText(progressText);
        }

        @Override
        public void onBefore() {
            super.onBefore();
            progressViewPresenter.show(getView().getContentView());
        }

        @Override
        public void onAfter() {
            super.onAfter();
            progressViewPresenter.dismiss();
        }

        /**
         * For new ProgressModelCallback<Result>() {} the generic superclass is
         * ProgressModelCallback<Result>, so Result is returned; a subclass naming no type argument
         * yields a plain Class and throws.
         */
        @Override
        protected Type getSuperclassTypeParameter() {
            Type superclass = getClass().getGenericSuperclass();
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterized = (ParameterizedType) superclass;
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }
    }

}
