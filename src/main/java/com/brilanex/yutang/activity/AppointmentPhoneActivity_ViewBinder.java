/*
 * Butter Knife view binder for AppointmentPhoneActivity: bind does no view lookups itself and
 * hands target, finder and source to a new AppointmentPhoneActivityUnbinder.
 */
package com.brilanex.yutang.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 游戏预约填写手机号View绑定器。
 */
public final class AppointmentPhoneActivity_ViewBinder implements ViewBinder<AppointmentPhoneActivity> {
    @Override
    public Unbinder bind(Finder finder, AppointmentPhoneActivity target, Object source) {
        return new AppointmentPhoneActivityUnbinder<>(target, finder, source);
    }
}
