/*
 * Turns a click on a brand cell in the category grid into a goods search. It first closes any
 * search result screens already on the activity stack. It then opens a new one, passing the brand
 * code, the level-1 category id from the owning fragment's arguments, and the brand name.
 */
package com.dalbelix.brands;

import android.content.Intent;
import android.os.Bundle;

import com.dalbelix.activity.SearchGoodsListActivity;
import com.dalbelix.adapter.BrandsAdapter;
import com.dalbelix.util.ActivityStack;
import com.sybeVo.service.bean.brands.CategoryBrandsItem;
import com.sybeVo.service.bean.goods.search.Level1Classify;

final class BrandClickListener implements BrandsAdapter.OnItemClickListener {

    final BrandsCategoryLevel2Fragment fragment;

    BrandClickListener(final BrandsCategoryLevel2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object item) {
        if (item instanceof CategoryBrandsItem) {
            CategoryBrandsItem brand = (CategoryBrandsItem) item;
            // Walks the stack from the top down, so if finishing entry i takes it out of the
            // stack, the indexes still to be visited are not shifted.
            for (int i = ActivityStack.getInstance().getActivityStack().size() - 1; i >= 0; i--) {
                if (ActivityStack.getInstance().getActivityStack().get(i) instanceof SearchGoodsListActivity) {
                    ActivityStack.getInstance().finishActivity(i);
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("bc", brand.getBrandCode());
            // Reads the Level1Classify that newInstance stored under this key, so the fragment
            // must have been built through newInstance.
            bundle.putString("cid", ((Level1Classify)fragment.getArguments().getSerializable("level1classify")).getProductCategoryId());
            bundle.putString("cname", brand.getBrandName());
            Intent intent = new Intent(fragment.getActivity(), SearchGoodsListActivity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }
    }
}
