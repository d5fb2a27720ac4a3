/*
 * Adds nothing to TBaseModel; every behaviour of this model is inherited from it.
 */
package com.melnevan.dialeiapp.team2.modules.test.model;

import com.melnevan.dialeiapp.team2.base.TBaseModel;

public class SearchModel extends TBaseModel {

}
