package com.melnevan.dialeiapp.team2.modules.category;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.modules.category.adapter.CategoryListAdapterNew;
import com.melnevan.dialeiapp.team2.modules.category.adapter.RootCategoryAdapter;
import com.melnevan.dialeiapp.team2.modules.category.block.SubCategoryLineBlock;
import com.melnevan.dialeiapp.team2.modules.category.model.CategoryModel;
import com.melnevan.dialeiapp.team2.modules.category.model.entity.CategoryEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CategoryModelTest {
    private final List<List<CategoryEntity>> answers = new ArrayList<>();

    @Before
    public void setUp() {
        Backend.start();
    }

    private List<CategoryEntity> categories(String classId) {
        final int before = answers.size();
        new CategoryModel().getCategories(classId, new EntityCallback<List<CategoryEntity>>() {
            @Override
            public void onSuccess(List<CategoryEntity> data) {
                answers.add(data);
            }

            @Override
            public void onFailure(Object error) {
            }
        });
        Backend.waitFor(() -> answers.size() > before);
        return answers.get(before);
    }

    @Test
    public void rootCategoriesAndChildrenShownAndSubCategoryClickReported() {
        List<CategoryEntity> roots = categories("0");
        assertEquals(3, roots.size());
        assertEquals("食品生鲜", roots.get(0).className);
        assertEquals(2, roots.get(0).childrenEntities.size());
        assertEquals("坚果炒货", roots.get(0).childrenEntities.get(0).childrenEntities.get(0).className);
        List<CategoryEntity> drinks = categories("2");
        assertEquals("茶叶", drinks.get(0).className);
        assertEquals(0, categories("111").size());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView menu = new ListView(activity);
        RootCategoryAdapter menuAdapter = new RootCategoryAdapter(activity, R.layout.item_view_category_menu);
        menu.setAdapter(menuAdapter);
        roots.get(1).selected = true;
        menuAdapter.setData(roots);
        TextView second = menuAdapter.getView(1, null, menu).findViewById(R.id.icm_name);
        assertEquals("酒水茶饮", second.getText().toString());
        assertTrue(second.isSelected());

        CategoryListAdapterNew detail = new CategoryListAdapterNew(activity);
        final List<CategoryEntity> clicked = new ArrayList<>();
        detail.setOnItemClickedListener(new SubCategoryLineBlock.OnSubCategoryClickListener() {
            @Override
            public void onItemClicked(CategoryEntity item) {
                clicked.add(item);
            }
        });
        List<CategoryEntity> leaves = new ArrayList<>(roots.get(0).childrenEntities.get(0).childrenEntities);
        leaves.addAll(roots.get(0).childrenEntities.get(1).childrenEntities);
        detail.setData(leaves);
        // 4 sub-categories: a line of 3 and a line of 1
        assertEquals(2, detail.getCount());
        LinearLayout line = detail.getView(1, null, menu).findViewById(R.id.line_root);
        assertEquals(View.VISIBLE, line.getChildAt(0).getVisibility());
        assertEquals(View.INVISIBLE, line.getChildAt(1).getVisibility());
        assertEquals("米面粮油", ((TextView) line.getChildAt(0).findViewById(R.id.item_category_name)).getText().toString());
        line.getChildAt(0).performClick();
        assertEquals(122, clicked.get(0).classId);
    }
}
