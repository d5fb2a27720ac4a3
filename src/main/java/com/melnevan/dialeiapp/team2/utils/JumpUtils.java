/*
 * Starts activities from a class, a link string, a phone number or a content entity. Entities are
 * routed by a numeric type: 1 opens goods detail with an id, 2 opens the web view, 3 and 4 open
 * the goods category list flagged as inner or aboard, and any other type starts nothing. Entity
 * jumps take their context from ContextUtils and add FLAG_ACTIVITY_NEW_TASK.
 */
package com.melnevan.dialeiapp.team2.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalnotra.easyuse.util.ContextUtils;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.PicInfoEntity;
import com.melnevan.dialeiapp.team2.modules.sub.SubGoodsActivity;
import com.melnevan.dialeiapp.team2.modules.sub.constant.ActivityConstant;
import com.melnevan.dialeiapp.view.shop.ShopDetailActivity;
import com.raltenia.core.ui.activity.WebViewActivity;

public final class JumpUtils {
    // 跳转类型：1 商品id，2 网页地址，3 自营分类id，4 海购分类id
    private static final int TYPE_GOODS = 1;
    private static final int TYPE_URL = 2;
    private static final int TYPE_INNER_CLASS = 3;
    private static final int TYPE_ABOARD_CLASS = 4;

    private JumpUtils() {
    }

    public static void open(Context context, Class<?> target) {
        context.startActivity(new Intent(context, target));
    }

    /**
     * 打开一个跳转地址：网页或应用内的 scheme
     */
    public static void open(Context context, String scheme) {
        // Any string starting with http, which includes https, opens in the web view with an empty
        // title. Other strings go to whatever handles ACTION_VIEW for that URI.
        context.startActivity(scheme.startsWith("http") ? web(context, scheme, "")
                : new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)));
    }

    public static void call(Context context, String phone) {
        // ACTION_DIAL puts the number into the dialer without placing the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void jump(PicInfoEntity entity) {
        jump(entity.type, entity.value, entity.name);
    }

    public static void jump(GoodsEntity entity) {
        // Navigation entries keep their own type and use classId, while ordinary goods are forced
        // to type 1 and use commodityId.
        if (entity.isNav) {
            jump(entity.type, entity.classId, entity.commodityName);
        } else {
            jump(TYPE_GOODS, entity.commodityId, entity.commodityName);
        }
    }

    private static void jump(int type, String value, String name) {
        Context context = ContextUtils.getContext();
        Intent intent;
        switch (type) {
            case TYPE_GOODS:
                intent = new Intent(context, ShopDetailActivity.class).putExtra("id", value);
                break;
            case TYPE_URL:
                intent = web(context, value, name);
                break;
            case TYPE_INNER_CLASS:
            case TYPE_ABOARD_CLASS:
                intent = new Intent(context, SubGoodsActivity.class)
                        .putExtra(ActivityConstant.PARAMS_CLASS_ID_STRING, value)
                        .putExtra(ActivityConstant.PARAMS_CLASS_NAME_STRING, name)
                        .putExtra(ActivityConstant.PARAMS_FROM, TYPE_INNER_CLASS == type
                                ? ActivityConstant.FROM_INNER : ActivityConstant.FROM_ABOARD);
                break;
            default:
                return;
        }
        // The new-task flag is added once here for all three branches, and the default case
        // returns before this point, so an unknown type starts nothing.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static Intent web(Context context, String url, String title) {
        return new Intent(context, WebViewActivity.class).putExtra("url", url).putExtra("title", title);
    }
}
