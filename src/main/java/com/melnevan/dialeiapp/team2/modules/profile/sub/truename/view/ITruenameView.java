/*
 * View contract for a true-name entry screen: report a result, clear, validate and read the input.
 */
package com.melnevan.dialeiapp.team2.modules.profile.sub.truename.view;

import com.dalnotra.easyuse.base.IView;

public interface ITruenameView extends IView {

  /** 设置结果 */
  void setResult(int resultCode, String msg);

  /** 清空输入框 */
  void clearEdittext();

  /** 判断输入框输入正确与否 */
  void judgeEditText();

  /** 获取用户输入 */
  String getTruename();
}
