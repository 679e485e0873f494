package com.yl.lovestudy.mvp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;

import template.AutowiredInjector;

import router.Router;

public class IMReportActivity$$ARouter$$Autowired implements AutowiredInjector {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    IMReportActivity substitute = (IMReportActivity)target;
    // Only "userIMID" is read; a missing extra leaves the field null.
    substitute.userIMID = substitute.getIntent().getStringExtra("userIMID");
  }
}
