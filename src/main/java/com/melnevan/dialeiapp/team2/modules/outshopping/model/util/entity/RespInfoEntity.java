package com.melnevan.dialeiapp.team2.modules.outshopping.model.util.entity;

import com.melnevan.dialeiapp.team2.modules.inshopping.model.utils.entity.RespInShopEntity;

/**
 * 海购网络请求数据实体类，结构与内购相同
 */
public class RespInfoEntity extends RespInShopEntity {
}
