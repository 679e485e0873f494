/*
 * Sets IMReportActivity's userIMID from the "userIMID" string extra of its launching intent when
 * ARouter injection runs for that activity. Injection also fetches ARouter's SerializationService.
 */
package com.yl.lovestudy.mvp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class IMReportActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IMReportActivity substitute = (IMReportActivity)target;
    substitute.userIMID = substitute.getIntent().getStringExtra("userIMID");
  }
}
