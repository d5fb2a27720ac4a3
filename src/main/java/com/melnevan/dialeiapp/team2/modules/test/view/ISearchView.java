/*
 * View contract for a search screen: it supplies the search key and accepts an image URL and
 * content text to show.
 */
package com.melnevan.dialeiapp.team2.modules.test.view;

import com.dalnotra.easyuse.base.IView;

public interface ISearchView extends IView {

	String getSearchKey();

	void setSearchImage(String url);

	void setSearchContent(String content);
}
