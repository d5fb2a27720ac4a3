/*
 * Looks up the view's search key on a remote encyclopedia card API and shows the result text and
 * image in the view. search() shows loading, builds the request URL from the key and hands it to
 * the model with a callback. Both callback paths hide loading: success passes the entity to
 * bindData, and failure shows a fixed "empty!" message.
 */
package com.melnevan.dialeiapp.team2.modules.test.presenter;

import android.net.Uri;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.melnevan.dialeiapp.team2.base.TBasePresenter;
import com.melnevan.dialeiapp.team2.modules.test.model.SearchEntity;
import com.melnevan.dialeiapp.team2.modules.test.model.SearchModel;
import com.melnevan.dialeiapp.team2.modules.test.view.ISearchView;

public class SearchPresenter extends TBasePresenter {

    private ISearchView mView;
    private SearchModel mModel = new SearchModel();

    public SearchPresenter(ISearchView view) {
        this.mView = view;
    }

    public void search() {
        mView.showLoading();
        // Uri.encode escapes the key so spaces or non-ASCII text cannot break the query string;
        // for example "a b" becomes "a%20b".
        String url = "http://baike.baidu.com/api/openapi/BaikeLemmaCardApi?scope=103&format=json&appid=YOUR_APP_ID&bk_key="
                 + Uri.encode(mView.getSearchKey()) +"&bk_length=600";
        mModel.getEntity(url, SearchEntity.class, new EntityCallback<SearchEntity>() {
            @Override
            public void onSuccess(SearchEntity data) {
                // The callback runs after the request finishes, so the view is checked again
                // before it is used.
                if (mView != null) {
                    mView.hideLoading();
                    bindData(data);
                }
            }

            @Override
            public void onFailure(Object error) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.setSearchContent("empty!");
                }
            }
        });
    }

    //显示搜索结果
    private void bindData(SearchEntity data) {
        if (mView != null && data != null) {
            // Description and abstract are joined with a full-width comma into one text.
            mView.setSearchContent(data.desc + "，"+ data.getAbstractX());
            mView.setSearchImage(data.image);
        }
    }


}
