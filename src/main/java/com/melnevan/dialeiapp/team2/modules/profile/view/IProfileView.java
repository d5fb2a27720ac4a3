/*
 * View contract for a profile screen; each setter pushes one profile field, such as avatar URL,
 * names, contact details, level, sex, birthday or ID card, into the display.
 */
package com.melnevan.dialeiapp.team2.modules.profile.view;

import com.dalnotra.easyuse.base.IView;

public interface IProfileView extends IView {

  void setAvator(String avatorUrl);

  void setNickName(String name);

  void setMail(String mail);

  void setPhone(String phone);

  void setLevel(int level);

  void setSex(int sex);

  void setBirthday(String birthday);

  void setTrueName(String truename);

  void setIdCard(String idcard);
}
